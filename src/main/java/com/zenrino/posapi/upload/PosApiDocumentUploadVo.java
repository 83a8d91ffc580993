/*
 * Immutable holder: all five values are fixed in the constructor and only read back through
 * getters.
 */
package com.zenrino.posapi.upload;

/**
 * One document to upload: its file name, document type, source, comments and Base64 data.
 */
public class PosApiDocumentUploadVo {
    private final String name;
    private final String documentTypeId;
    private final String source;
    private final String comments;
    /**
     * Nothing here encodes or checks this value; it is stored and returned as given.
     */
    private final String data;

    public PosApiDocumentUploadVo(String name, String documentTypeId, String source, String comments, String data) {
        this.name = name;
        this.documentTypeId = documentTypeId;
        this.source = source;
        this.comments = comments;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public String getSource() {
        return source;
    }

    public String getComments() {
        return comments;
    }

    public String getData() {
        return data;
    }
}
