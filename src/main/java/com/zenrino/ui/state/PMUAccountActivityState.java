package com.zenrino.ui.state;

import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.poker.table.ui.radiator.RadiatorViewState;
import com.zenrino.ui.IPMUJavaScriptWebActivityContainer;
import com.zenrino.ui.IPMUJavaScriptWebActivityState;
import com.zenrino.ui.view.ITopPanelTableRadiatorView;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ThreadUtils;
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
import org.xml.sax.InputSource;

@ActivityIdTag("AccountActivityId")
public class PMUAccountActivityState extends PMUGeneralWebActivityState implements IPMUJavaScriptWebActivityState {

	protected RadiatorViewState radiatorViewState;
	private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

	@Override
	protected void onResume() {
		super.onResume();
		if (radiatorViewState != null) {
			radiatorViewState.onResume();
		}
	}

	@Override
	protected void onPause() {
		if (radiatorViewState != null) {
			radiatorViewState.onPause();
		}
		super.onPause();
	}

	@Override
	public void onAttached() {
		if (getContainer() != null) {
			ITopPanelTableRadiatorView container = (ITopPanelTableRadiatorView)getContainer();
			// The radiator state is built before super.onAttached, so it exists before the base
			// class attaches.
			radiatorViewState = new RadiatorViewState(this, container.getRadiatorView());
		}
		super.onAttached();
	}

	@Override
	public boolean webViewShouldOverrideUrlLoading(IGeneralWebActivityContainer container, String url) {
		if (log.isLoggableD()) {
			log.d("PMUAccountActivityState webViewShouldOverrideUrlLoading with url: " + url);
		}
		if ( url.startsWith("app://dummy") ) {
			IPMUJavaScriptWebActivityContainer testcontainer = (IPMUJavaScriptWebActivityContainer) container;
			testcontainer.runJavaScriptToReadData();
			return true;
		}
		return super.webViewShouldOverrideUrlLoading(container, url);
	}

	@Override
	public void handleServerResponse(String data) {
		if(log.isLoggableD()){
			log.d("Got server response: " + data);			
		}
		// XML parsing is only tried when the JSON path did not handle the data.
		if(!handleJSONServerResponse(data)){
			handleXMLServerResponse(data);
		}
	}
	
	/**
	 * Gson maps "action" to actionName and "data" to actionData, whose type field is read under
	 * its own name.
	 */
	private static class JsonVO
	{
        private static class ActionVO
        {
        	protected String type;
        }
        
        @SerializedName("action")
        protected String actionName;
        @SerializedName("data")
        protected ActionVO actionData;

	};
	
	private boolean handleJSONServerResponse(String data){

		try	{
			Gson gson = new Gson();
			JsonVO jsonVO = gson.fromJson(data, JsonVO.class);
			
			// For example, {"action":"openPage","data":{"type":"cashier"}} matches; missing fields
			// or non-JSON text throw, are logged, and give false.
			if (jsonVO.actionName.equals("openPage") && jsonVO.actionData.type.equals("cashier"))
			{
				final String url = PMUWebUrlProvider.buildCashierURL(appContext());
				ThreadUtils.performOnMainThread(new Runnable() {
					@Override
					public void run() {
						loadUrl(url);
					}
				});
				return true;
			}			
		} catch (Exception e){
			if(log.isLoggableE()){
				log.e("handleJSONServerResponse Cashier Failed, " , e);
			}
		}
		
		return false;
	}

	private boolean handleXMLServerResponse(String data){
		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();	
			// reject DOCTYPE declarations to block external entities; not every parser supports this feature
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
			}
			DocumentBuilder db = factory.newDocumentBuilder();
			InputSource inStream = new InputSource();
			// The bytes use the platform default charset.
			inStream.setByteStream(new ByteArrayInputStream(data.getBytes()));
			Document doc = db.parse(inStream);
			// Every descendant element named action is checked, and the first one whose name
			// attribute is openLobby wins; for example, <r><action name="openLobby"/></r>.
			NodeList nodes = doc.getDocumentElement().getElementsByTagName("action");
			for(int i=0; i<nodes.getLength(); i++) {
				Element el = (Element)nodes.item(i);
				Node n = el.getAttributes().getNamedItem("name");  
				if (n != null){ 
					String actionType = n.getNodeValue();
					if("openLobby".equals(actionType))
					{
						ThreadUtils.performOnMainThread(new Runnable() {
							@Override
							public void run() {
								hideProgressDialog();
								finish();
							}
						});
						// True is returned once the close is queued, before it runs on the main
						// thread.
						return true;
					}
				}
			}	
		} catch (Exception e){
			if(log.isLoggableE()){
				log.e("handleXMLServerResponse FAILED, " , e);
			}
		}
		
		return false;
	}
}
