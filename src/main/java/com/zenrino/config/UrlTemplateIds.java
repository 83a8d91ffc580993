/*
 * Holds constant string ids, each a prefix and a name joined by a colon, grouped in nested class
 * portal.
 */
package com.zenrino.config;

public class UrlTemplateIds {

    public static class portal {

        public static final String paypal = "portal:payPalRelease";
        public static final String documentUpload = "portal:document-upload-url";
        public static final String sportsLobby = "sports:lobby-url";
    }
}
