/*
 * Stand-in for the Salesforce Marketing Cloud SDK's init result (not served by Maven Central).
 */
package com.salesforce.marketingcloud;

public class InitializationStatus {

    private final Throwable error;

    InitializationStatus(Throwable error) {
        this.error = error;
    }

    public boolean isUsable() {
        return error == null;
    }

    public Throwable unrecoverableException() {
        return error;
    }
}
