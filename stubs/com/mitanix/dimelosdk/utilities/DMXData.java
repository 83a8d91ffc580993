/*
 * Stand-in for the Mitanix chat SDK's byte helpers (the SDK is not served by any registry): hex
 * encoding and SHA-256, used to turn the API secret into the API key.
 */
package com.mitanix.dimelosdk.utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DMXData {

    public static byte[] MitanixDataWithHexString(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    public static String MitanixHexStringFromData(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] MitanixSHA256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
