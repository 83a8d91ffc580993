/*
 * Interface with one method, handleServerResponse, which takes the response as a single String.
 */
package com.zenrino.ui;

public interface IPMUJavaScriptWebActivityState {
    public void handleServerResponse(String response);
}
