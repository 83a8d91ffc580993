/*
 * Sends a GET for the upload metadata with the user and session tokens as headers, and parses the
 * JSON answer with Gson into PosApiDocumentUploadMetadataResponse. Each outcome leads to exactly
 * one listener callback. The listener gets the parsed response on success. It gets a failure with
 * the HTTP status when the request fails, or with -1 when a successful body cannot be parsed.
 */
package com.zenrino.posapi.upload;

import com.zenrino.posapi.client.PosApiRequest;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Asks the PosApi for the document upload limits, with the user and session tokens as headers.
 */
public class PosApiDocumentUploadMetadataRequest extends PosApiRequest {

    public interface PosApiDocumentUploadMetadataResponseListener {
        void posApiDocumentUploadMetadataRequestComplete(PosApiDocumentUploadMetadataRequest request,
                                                         PosApiDocumentUploadMetadataResponse response);

        void posApiDocumentUploadMetadataRequestFailed(PosApiDocumentUploadMetadataRequest request, Integer failureCode);
    }

    private final PosApiDocumentUploadMetadataResponseListener listener;

    public PosApiDocumentUploadMetadataRequest(String userToken, String sessionToken,
                                               PosApiDocumentUploadMetadataResponseListener listener) {
        this.listener = listener;
        httpHeaderParams = new HashMap<String, String>();
        httpHeaderParams.put("x-bwin-user-token", userToken);
        httpHeaderParams.put("x-bwin-session-token", sessionToken);
        httpMethod = "GET";
    }

    @Override
    protected String posapiEndpoint() {
        return "Upload.svc/Metadata";
    }

    @Override
    protected void onRequestSuccess(String responseString) {
        PosApiDocumentUploadMetadataResponse response = null;
        // Gson throws on malformed JSON and returns null for an empty body, so both cases end up
        // as null here.
        try {
            response = new Gson().fromJson(responseString, PosApiDocumentUploadMetadataResponse.class);
        } catch (Exception e) {
            response = null;
        }
        if (response == null) {
            // -1 marks a parse failure, a value no HTTP status uses; for example, a 200 answer
            // with the body "oops" arrives here as -1.
            listener.posApiDocumentUploadMetadataRequestFailed(this, -1);
        } else {
            listener.posApiDocumentUploadMetadataRequestComplete(this, response);
        }
    }

    @Override
    protected void onRequestFailed(int httpStatusCode, String responseString) {
        listener.posApiDocumentUploadMetadataRequestFailed(this, httpStatusCode);
    }
}
