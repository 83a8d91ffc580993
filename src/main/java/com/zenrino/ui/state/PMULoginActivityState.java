package com.zenrino.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.ui.IPMUJavaScriptWebActivityContainer;
import com.zenrino.ui.IPMUJavaScriptWebActivityState;
import com.zenrino.utils.LoggerD;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@ActivityIdTag("LoginActivityId")
public class PMULoginActivityState extends PMUGeneralWebActivityState implements IPMUJavaScriptWebActivityState {

    /**
     * Picks the response format: true selects JSON parsing and false selects XML. The value is
     * copied from the opening data.
     */
    boolean      isScreennameMode;
    /**
     * Receives the cancel, fail and register callbacks. It is filled only from the opening data.
     */
    Listener     listener;

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    public interface Listener {
        void pmuLoginActivityDidCancel(PMULoginActivityState activity);
        void pmuLoginActivityDidFail(PMULoginActivityState activity);
        void pmuLoginActivityDidRegisterUser(PMULoginActivityState activity, String username, String password);
    }

    /**
     * Carries the listener and the mode into the state. The title passed to the base bundle is
     * always empty, and the last argument is the page name.
     */
    public static class DataBundle extends GeneralWebActivityState.DataBundle {
        private Listener     listener;
        boolean      isScreennameMode;

        public DataBundle(String url, Listener listener,  boolean isScreennameMode, String activitiName) {
            super(url, "", activitiName);

            this.listener = listener;
            this.isScreennameMode = isScreennameMode;
        }
    }

    @Override
    protected void setupTopPanel() {
        // No top panel for the login page.
    }

    @Override
    protected void closeActivity() {
        // Cancel is reported before the base close runs. It is skipped when no listener was
        // provided.
        if(listener!=null){
            listener.pmuLoginActivityDidCancel(this);
        }
        super.closeActivity();
    }

    private void setMode(boolean screennameMode) {
        this.isScreennameMode = screennameMode;
    }

	@Override
	protected boolean fetchIncomingData() {
		// The base class must accept the opening data first. After that the data must be this
		// DataBundle, and a wrong type ends in a RuntimeException rather than a false return.
		if(!super.fetchIncomingData()){
            return false;
        }
        try {
            DataBundle dataBundle = (DataBundle) getOpeningData();

            this.listener = dataBundle.listener;
            this.isScreennameMode = dataBundle.isScreennameMode;

            return true;
        }catch (Exception ex) {
            throw new RuntimeException("Opening data parsing error");
        }
	}

	@Override
	public boolean webViewShouldOverrideUrlLoading(IGeneralWebActivityContainer container, String urlStr) {
		if(log.isLoggableD()){
			log.d("PMULoginActivityState webViewShouldOverrideUrlLoading with url: "+urlStr);
		}

		if (urlStr.startsWith("app://dummy")) {
    		//Run js extract data and obtain response info from server
			((IPMUJavaScriptWebActivityContainer)container).runJavaScriptToReadData();
    		return true;
		} else {
    		return super.webViewShouldOverrideUrlLoading(container, urlStr);
    	}
	}

    @Override
    public void handleServerResponse(String response) {
        if(log.isLoggableD()){
            log.d("Got server response");
        }

        // Listener callbacks fire inside these handlers, before the dialog is hidden and the state
        // finishes.
        if (isScreennameMode) {
            handleJSONServerResponse(response);
        } else {
            handleXMLServerResponse(response);
        }

        hideProgressDialog();
        finish();
    }

    private void handleXMLServerResponse(String response) {
        try {
            // Build DOM document
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
                // Reject DOCTYPE declarations to keep external entities out
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException pce) {
                // If the parser does not support the DOCTYPE feature, entity reference expansion
                // is turned off instead.
                dbf.setExpandEntityReferences(false);
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            // getBytes encodes the text with the platform default charset.
            ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
            Document dom = db.parse(is);

            // Read executed action
            Element root = dom.getDocumentElement();
            NodeList actions = root.getElementsByTagName("action");
            // Each action not named doLogin reports a failure and the loop moves on, so the
            // listener can receive several failure calls. The first doLogin action decides the
            // outcome and returns. A response with no action elements notifies the listener of
            // nothing.
            for (int i = 0; i < actions.getLength(); i++) {
                Node action = actions.item(i);

                // Check action has ID doLogin
                Node id = action.getAttributes().getNamedItem("name");
                String idValue = (id == null) ? null : id.getNodeValue();
                if ((id == null) || !"doLogin".equals(idValue)) {
                    if(log.isLoggableD()){
                        log.d("handleXMLServerResponse, Unexpected data, closing Login Activity ");
                    }
                    listener.pmuLoginActivityDidFail(this);
                    continue;
                }

                String userNM = null;
                String userPwd = null;
                // Data login response from server.
                NodeList paramsAction = (NodeList) ((Element) action).getElementsByTagName("param");
                // A registration needs both a userName param and a passwd param. For example,
                // params userName=a and passwd=b lead to pmuLoginActivityDidRegisterUser with a
                // and b. A param that lacks a name attribute, or a matching one that lacks a
                // value, throws, and the outer catch reports a failure.
                for (int j = 0; j < paramsAction.getLength(); j++) {
                    // Check data is returned
                    Node param = paramsAction.item(j);
                    if ((null == param.getAttributes())) {
                        listener.pmuLoginActivityDidFail(this);
                        return;
                    }
                    // Read return params
                    if (param.getAttributes().getNamedItem("name").getNodeValue().equals("passwd")) {
                        userPwd = (String) param.getAttributes().getNamedItem("value").getNodeValue();
                    }
                    if (param.getAttributes().getNamedItem("name").getNodeValue().equals("userName")) {
                        userNM = (String) param.getAttributes().getNamedItem("value").getNodeValue();
                    }
                }
                // Notify login
                if (null != userNM && null != userPwd)
                    listener.pmuLoginActivityDidRegisterUser(this, userNM, userPwd);
                else
                    listener.pmuLoginActivityDidFail(this);
                return;
            }
        } catch (Exception e) {
            if(log.isLoggableE()){
                log.e("handleXMLServerResponse FAILED, ", e);
            }
            listener.pmuLoginActivityDidFail(this);
        }
    }

    /**
     * Gson maps the JSON key action to actionName and data to actionData, and the nested fields
     * match username and passwd by name. For example,
     * {"action":"doLogin","data":{"username":"u","passwd":"p"}} registers u with p.
     */
    private static class JsonVO {
        @SerializedName("action")
        protected String actionName;
        @SerializedName("data")
        protected ActionVO actionData;

        private static class ActionVO {
            protected String username;
            protected String passwd;
        }
    }

    private void handleJSONServerResponse(String response) {

        try {
            JsonVO jsonVO = new Gson().fromJson(response, JsonVO.class);

            // Check action has ID doLogin
            String id = jsonVO.actionName;

            // If the action key is missing, id is null and this call throws; the catch turns that
            // into a failure.
            if (!id.equals("doLogin")) {
                if (log.isLoggableD()) {
                    log.d("handleJSONServerResponse, Unexpected data, closing Login Activity ");
                }
                listener.pmuLoginActivityDidFail(this);
                return;
            }

            // Data login response from server.
            String pwd = jsonVO.actionData.passwd;
            String usn = jsonVO.actionData.username;

            // Only the password must be present, and the username is passed on even when null. A
            // missing data object throws and ends in a failure.
            if (pwd != null) {
                listener.pmuLoginActivityDidRegisterUser(this, usn, pwd);
            } else {
                listener.pmuLoginActivityDidFail(this);
            }
        } catch (Exception e) {
            if (log.isLoggableE()) {
                log.e("handleJSONServerResponse FAILED, ", e);
            }
            listener.pmuLoginActivityDidFail(this);
        }
    }
}
