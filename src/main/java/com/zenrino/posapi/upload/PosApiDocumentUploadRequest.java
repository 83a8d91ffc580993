/*
 * Sends a document upload as a POST to the upload endpoint. The constructor puts the user and
 * session tokens into request headers and copies five fields of the upload value object into a
 * JSON map body. Results go to the listener. A failure callback carrying code 200 is reported as
 * completion, and other failures pass a parsed response only when the server returned a body.
 */
package com.zenrino.posapi.upload;

import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class PosApiDocumentUploadRequest extends PosApiRequest {
    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    private final PosApiDocumentUploadResponseListener listener;

    public PosApiDocumentUploadRequest(String userToken, String sessionToken, PosApiDocumentUploadVo docuVo,
                                       PosApiDocumentUploadResponseListener listener) {
        this.listener = listener;

        // The header map is created fresh for this request, and the token strings are inserted
        // exactly as passed.
        this.httpHeaderParams = new HashMap<String, String>();
        this.httpHeaderParams.put("x-bwin-user-token", userToken);
        this.httpHeaderParams.put("x-bwin-session-token", sessionToken);

        // A HashMap does not keep key order, so the JSON field order is not fixed; Gson leaves out
        // entries whose value is null, for example empty comments.
        HashMap<String, Object> bodyParams = new HashMap<String, Object>();
        bodyParams.put("name", docuVo.getName());
        bodyParams.put("documentTypeId", docuVo.getDocumentTypeId());
        bodyParams.put("source", docuVo.getSource());
        bodyParams.put("comments", docuVo.getComments());
        bodyParams.put("data", docuVo.getData());

        this.jsonBody = new Gson().toJson(bodyParams);
        this.httpMethod = "POST";
    }

    public interface PosApiDocumentUploadResponseListener {
        void posApiDocumentUploadRequestComplete(PosApiDocumentUploadRequest request);

        void posApiDocumentUploadRequestFailed(PosApiDocumentUploadRequest request, Integer failureCode,
                                               PosApiDocumentUploadResponse response);
    }

    @Override
    protected String posapiEndpoint() {
        return "Upload.svc/Document";
    }

    @Override
    protected void onRequestSuccess(String body) {
        listener.posApiDocumentUploadRequestComplete(this);
    }

    @Override
    protected void onRequestFailed(int responseCode, String body) {
        // A 200 that arrives through the failure path is treated like onRequestSuccess, so the
        // listener sees completion either way.
        if (responseCode == 200) {
            listener.posApiDocumentUploadRequestComplete(this);
        } else {
            PosApiDocumentUploadResponse response = null;

            // For a null or empty body no parsing is tried, and the listener receives a null
            // response along with the code.
            if (!StringUtils.isNullOrEmpty(body)) {
                response = PosApiDocumentUploadResponse.build(body);
            }

            listener.posApiDocumentUploadRequestFailed(this, responseCode, response);
        }
    }
}
