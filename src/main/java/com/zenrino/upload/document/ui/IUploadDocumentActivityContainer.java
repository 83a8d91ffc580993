package com.zenrino.upload.document.ui;

import com.zenrino.scheme.vo.PortalUploadDocumentDataVo;
import com.zenrino.ui.view.ITopPanelContainerProvider;
import com.zenrino.upload.document.ui.state.IUploadDocumentActivityState;

/**
 * The document upload screen: document type choice, optional comment, file choice and submit,
 * under a top panel.
 */
public interface IUploadDocumentActivityContainer extends ITopPanelContainerProvider {

    /**
     * Shows the document types and options the portal asked for; submits go to the state.
     */
    void attachToState(IUploadDocumentActivityState state, PortalUploadDocumentDataVo uploadDocumentData);

    /**
     * Largest document accepted, in bytes; a larger file is refused before it is sent.
     */
    void setDocumentMaxBytesSize(float maxBytes);
}
