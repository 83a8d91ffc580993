/*
 * Parses a failed upload's JSON body with Gson. build returns null on malformed JSON instead of
 * throwing, and toString prints both fields.
 */
package com.zenrino.posapi.upload;

import com.google.gson.Gson;

/**
 * Error body of a failed document upload.
 */
public class PosApiDocumentUploadResponse {
    public int errorCode;
    public String message;

    public static PosApiDocumentUploadResponse build(String body) {
        try {
            return new Gson().fromJson(body, PosApiDocumentUploadResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "{errorCode=" + errorCode + ", message=" + message + '}';
    }
}
