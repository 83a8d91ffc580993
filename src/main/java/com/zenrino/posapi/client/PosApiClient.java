/*
 * Sends PosApiRequest objects over HttpURLConnection on one background thread and hands each
 * outcome back to that request's own callbacks. execute only queues the work. processRequest then
 * builds the URL from the base URL and the request's endpoint, adds the access-id header and the
 * request's own headers, and writes the body for POST and PUT. It reads the status and body and
 * decides which callback to call, so callers never see an exception. Network and timeout errors
 * are reported with REQUEST_FAILED instead.
 */
package com.zenrino.posapi.client;

import com.zenrino.utils.FileUtils;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PosApiClient {

    /**
     * This status code is passed to onRequestFailed when no HTTP status was received.
     */
    public static final int REQUEST_FAILED = -1;

    protected final Executor executor;
    protected final String posApiUrl;
    protected final String accessId;
    protected final String HEADER_ACCESS_ID = "x-bwin-accessId";
    private final String CONTENT_TYPE = "application/json";
    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    public PosApiClient(String posApiUrl, String accessId, boolean isDebug) {
        this.posApiUrl = posApiUrl;
        this.accessId = accessId;
        // A pool of one thread runs queued requests one at a time, in the order they were
        // submitted.
        executor = Executors.newFixedThreadPool(1);
    }

    private void processRequest(PosApiRequest posapiRequest) {


        try {
            String method = posapiRequest.httpMethod;
            // With no method set, a request with a body is sent as POST and one without a body as
            // GET.
            if(method == null){
                if (posapiRequest.jsonBody != null)
                    method = "POST";

                else
                    method = "GET";
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(posApiUrl+ "/V3/" +posapiRequest.posapiEndpoint()).openConnection();
            connection.setConnectTimeout(20 * 1000);
            connection.setReadTimeout(20 * 1000);
            connection.setAllowUserInteraction(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            // The request's own headers are applied after this one, so a request can override the
            // access id by using the same header name.
            connection.setRequestProperty(HEADER_ACCESS_ID, accessId);
            if(posapiRequest.httpHeaderParams!=null){
                for (Map.Entry<String,String> entry: posapiRequest.httpHeaderParams.entrySet()) {
                    connection.setRequestProperty(entry.getKey(),entry.getValue());
                }
            }

            if(method.equals("POST") || method.equals("PUT"))
            {
                connection.setRequestProperty("Content-Type", CONTENT_TYPE);
                byte[] data = null;
                String str = posapiRequest.jsonBody;
                if (str != null) {
                    // getBytes uses the platform default charset, and Content-Length is the byte
                    // count of that encoding, not the character count.
                    data = str.getBytes();
                    connection.setRequestProperty("Content-Length", String.valueOf(data.length));
                    connection.setDoOutput(true);
                    OutputStream os = connection.getOutputStream();
                    try {
                        os.write(data);
                    } finally {
                        os.close();
                    }
                }
            }

            boolean isRequestSuccess = false;
            int responseCode = connection.getResponseCode();

            // A 403 counts as success here, but only if it also carries a non-empty JSON body.
            if (responseCode == 200 || responseCode == 403)
                isRequestSuccess = true;

            boolean isJsonResponse = getContentType(connection.getContentType());

            InputStream is = null;
            // For status codes other than those listed, the stream stays null, so the response
            // text is null and onRequestFailed is called.
            if (responseCode == 200)
                is = connection.getInputStream();

            else if (responseCode == 403 || responseCode == 400 || responseCode == 500 || responseCode == 500)
                is = connection.getErrorStream();

            byte[] data = null;
            if (is != null) {
                data = FileUtils.readBytesFromStream(is);
            }

            String posapiResponse = null;
            if (data != null && data.length > 0)
                posapiResponse = new String(data);


            // Success needs all three conditions. For example, a 200 with a text/html body still
            // goes to onRequestFailed with code 200.
            if (isRequestSuccess && !StringUtils.isNullOrEmpty(posapiResponse) && isJsonResponse)
            {
                posapiRequest.onRequestSuccess(posapiResponse);
            }
            else
            {
                posapiRequest.onRequestFailed(responseCode, posapiResponse);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            posapiRequest.onRequestFailed(REQUEST_FAILED, null);
        } catch (IOException e) {
            e.printStackTrace();
            posapiRequest.onRequestFailed(REQUEST_FAILED, null);
        }
    }

    /**
     * This returns immediately, and the request's callbacks run later on the executor's thread,
     * not on the caller's.
     */
    public void execute(final PosApiRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                processRequest(request);
            }
        });
    }

    /**
     * Returns whether the response is JSON. For example, "application/json; charset=utf-8" matches
     * through contains.
     */
    private boolean getContentType(String responseContentType) {
        // A response without a Content-Type header is not treated as JSON
        if (responseContentType == null)
            return false;

        return responseContentType.contains(CONTENT_TYPE) || responseContentType.equalsIgnoreCase(CONTENT_TYPE);
    }
}
