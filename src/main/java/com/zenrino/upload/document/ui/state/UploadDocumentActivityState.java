/*
 * Drives a document upload screen from its opening data to the return to a web page. onAttached
 * reads the opening data and builds the helper with the user and session tokens. It then wires the
 * container and top panel and requests upload metadata behind a progress dialog. The metadata
 * result sets the container's size limit; the container's submit callback builds the upload value
 * and sends it. The upload result adds a status to the return URL and opens that page. Helper
 * callbacks post their UI work to the main thread and skip it once onDetached has cleared the
 * fields.
 */
package com.zenrino.upload.document.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.posapi.upload.PosApiDocumentUploadMetadataResponse;
import com.zenrino.posapi.upload.PosApiDocumentUploadVo;
import com.zenrino.scheme.vo.PortalUploadDocumentDataVo;
import com.zenrino.ui.state.GeneralRadiatorWebActivityState;
import com.zenrino.ui.state.GeneralWebActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.state.view.TopPanelState;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.ui.view.ITopPanelState;
import com.zenrino.upload.document.ui.IUploadDocumentActivityContainer;
import com.zenrino.upload.document.ui.state.helper.UploadDocumentHelper;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;
import com.google.common.base.Strings;

@ActivityIdTag("UploadDocumentActivityId")
public class UploadDocumentActivityState extends PokerActivityState implements IUploadDocumentActivityState, UploadDocumentHelper.Listener, ITopPanelEventListener {

    /**
     * Opening data read in onAttached; the outer class reads its private fields directly.
     */
    public static class UploadDocumentOpeningData {

        private final PortalUploadDocumentDataVo uploadDocumentData;
        private final String userToken;
        private final String sessionToken;
        private final String returnUrl;

        public UploadDocumentOpeningData(PortalUploadDocumentDataVo uploadDocumentData, String userToken, String sessionToken, String returnUrl) {
            this.uploadDocumentData = uploadDocumentData;
            this.userToken = userToken;
            this.sessionToken = sessionToken;
            this.returnUrl = returnUrl;
        }
    }

    private ITopPanelState topPanelState = new TopPanelState(this, this);
    private IUploadDocumentActivityContainer container;
    private UploadDocumentHelper uploadDocumentHelper;
    private UploadDocumentOpeningData uploadDocumentData;

    @Override
    protected void onResume() {
        super.onResume();

        topPanelState.onResume();
    }

    @Override
    protected void onPause() {
        // The top panel pauses before super and resumes after it, mirroring each other.
        topPanelState.onPause();
        super.onPause();
    }

    @Override
    public void onAttached() {
        super.onAttached();

        uploadDocumentData = (UploadDocumentOpeningData) getOpeningData();
        uploadDocumentHelper = UploadDocumentHelper.uploadDocumentHelper(this, uploadDocumentData.userToken, uploadDocumentData.sessionToken, this);

        // The container must be set up before the top panel, which takes its panel container from
        // it.
        setupContainer();
        setupTopPanel();

        // Runs last, after the helper and container exist, since its results write to the
        // container.
        getDocumentUploadMetadata();
    }

    @Override
    protected void onDetached() {
        super.onDetached();

        container = null;
        uploadDocumentHelper = null;
        uploadDocumentData = null;
    }

    private void setupContainer() {
        container = (IUploadDocumentActivityContainer) getContainer();
        container.attachToState(this, uploadDocumentData.uploadDocumentData);
    }

    private void setupTopPanel() {
        topPanelState.attachToContainer(container.getTopPanelContainer());
        topPanelState.showBackButton(true);
    }

    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId id) {
        if(id == TopPanelButtonId.BACK_BUTTON) {
            closeActivity();
        }
        // Returns true for every button id, including ones it ignores.
        return true;
    }

    @Override
    protected void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }

    private void getDocumentUploadMetadata() {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                uploadDocumentHelper.getDocumentUploadMetadata();
            }
        });

        // The dialog is shown here while the request itself is posted; either metadata callback
        // hides it.
        showProgressDialog(null);
    }

    @Override
    public void onDocumentUploadMetadataRequestComplete(final PosApiDocumentUploadMetadataResponse documentUploadMetadataResponse) {
        hideProgressDialog();

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                // maxSizePerDocument is scaled by 1024 into bytes, e.g. 2048 becomes 2,097,152.
                container.setDocumentMaxBytesSize(documentUploadMetadataResponse.maxSizePerDocument * 1024);
            }
        });
    }

    @Override
    public void onDocumentUploadMetadataRequestFailed() {
        hideProgressDialog();

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                // use the default of 4 MB (4 * 1024 * 1024 bytes)
                container.setDocumentMaxBytesSize(4194304f);
            }
        });
    }

    @Override
    public void onDocumentReadyToSubmit(final String name, final String documentTypeId, final String source, final String comments, final String data) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                PosApiDocumentUploadVo uploadDocumentVo = new PosApiDocumentUploadVo(name, documentTypeId, source, comments, data);
                uploadDocument(uploadDocumentVo);
            }
        });
    }

    private void uploadDocument(PosApiDocumentUploadVo uploadDocumentVo) {
        uploadDocumentHelper.processUploadDocument(uploadDocumentVo);

        // Shown after the request starts; hidden by either upload callback.
        showProgressDialog(null);
    }

    @Override
    public void onDocumentUploadRequestComplete() {
        hideProgressDialog();

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                sendDocumentUploadingStatusToPortal(true, null);
            }
        });
    }

    @Override
    public void onDocumentUploadRequestFailed(final String errorCode) {
        hideProgressDialog();

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                sendDocumentUploadingStatusToPortal(false, errorCode);
            }
        });
    }

    private void sendDocumentUploadingStatusToPortal(boolean isSuccess, String errorCode) {
        // Back to portal
        if (uploadDocumentData == null) {
            return;
        }
        String returnUrl = uploadDocumentData.returnUrl;
        // With no opening data or an empty return URL nothing is opened, and the screen stays as
        // it is with the dialog already hidden.
        if (Strings.isNullOrEmpty(returnUrl)) {
            return;
        }

        // Example: 'page?a=1' becomes 'page?a=1&doc_upload_status=failed&doc_upload_error=X' for
        // error code X; 'page' on success becomes 'page?doc_upload_status=success'.
        returnUrl += returnUrl.contains("?") ? "&" : "?";
        returnUrl += "doc_upload_status=" + (isSuccess ? "success" : "failed");
        if (!isSuccess && !StringUtils.isNullOrEmpty(errorCode)) {
            returnUrl += "&doc_upload_error=" + errorCode;
        }

        GeneralWebActivityState.DataBundle openingData = new GeneralWebActivityState.DataBundle(returnUrl, "", "document_upload_page");
        // An existing web state is reused or a new one created with the built URL, and this state
        // is then taken off the back stack.
        popToStateOrCreateNew(ActivityStateFactory.stateForBaseClass(GeneralRadiatorWebActivityState.class), openingData);
        removeFromBackstack();
    }
}
