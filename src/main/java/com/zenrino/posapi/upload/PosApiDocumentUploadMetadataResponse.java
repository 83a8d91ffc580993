package com.zenrino.posapi.upload;

/**
 * Upload limits; maxSizePerDocument is in kilobytes.
 */
public class PosApiDocumentUploadMetadataResponse {
    public int maxSizePerDocument;
}
