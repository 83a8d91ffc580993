/*
 * Interface with one method, runJavaScriptToReadData, for implementing containers to provide.
 */
package com.zenrino.ui;

public interface IPMUJavaScriptWebActivityContainer {
    public void runJavaScriptToReadData();
}
