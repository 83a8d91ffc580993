/*
 * Stand-in for the Salesforce Marketing Cloud SDK's push message (not served by Maven Central).
 */
package com.salesforce.marketingcloud.notifications;

public class NotificationMessage {

    private final String title;
    private final String alert;

    public NotificationMessage(String title, String alert) {
        this.title = title;
        this.alert = alert;
    }

    public String title() {
        return title;
    }

    public String alert() {
        return alert;
    }
}
