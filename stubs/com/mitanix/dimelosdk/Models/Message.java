/*
 * Stand-in for the Mitanix chat SDK's message model (the SDK is not served by any registry):
 * a chat message built from a push notification's extras. Only the members the app's Mitanix
 * class uses.
 */
package com.mitanix.dimelosdk.Models;

import android.os.Bundle;

public class Message {

    /** The message text (the push's "message" extra, else its "alert"). */
    public final String text;
    /** Server id of the message, from the push's app data; null when none. */
    public final String id;
    private final boolean attachments;
    private final boolean truncated;

    public Message(Bundle extras) {
        String t = extras.getString("message");
        text = t != null ? t : extras.getString("alert", "");
        id = extras.getString("messageId");
        attachments = extras.containsKey("attachments");
        truncated = "true".equalsIgnoreCase(extras.getString("truncated"));
    }

    /** A message written on this device. */
    public Message(String text) {
        this.text = text;
        this.id = null;
        this.attachments = false;
        this.truncated = false;
    }

    public boolean hasAttachments() {
        return attachments;
    }

    /** The push carried only the start of a long message. */
    public boolean isTruncated() {
        return truncated;
    }
}
