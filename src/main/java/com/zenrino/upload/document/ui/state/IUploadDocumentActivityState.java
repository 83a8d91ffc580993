package com.zenrino.upload.document.ui.state;

/**
 * The document upload screen as its container sees it: the player has chosen a document and
 * pressed submit.
 */
public interface IUploadDocumentActivityState {

    /**
     * @param name file name of the document
     * @param documentTypeId id of the chosen document type (from the portal's list)
     * @param source the portal's source tag
     * @param comments the player's comment, empty when none
     * @param data the document's bytes, Base64-encoded
     */
    void onDocumentReadyToSubmit(String name, String documentTypeId, String source, String comments, String data);
}
