/*
 * Holds a host entry array read from the bundled "hosts.json" asset with Gson, or built directly
 * from an array.
 */
package com.zenrino.config.antiblocking;

import com.zenrino.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class AntiBlockingDnsConfig {

    public AntiBlockingDnsConfig() {
    }

    /**
     * Keeps the caller's array reference as given.
     */
    public AntiBlockingDnsConfig(String[] dsnEntries) {
        this.dsnEntries = dsnEntries;
    }

    public String[] getDsnEntries() {
        return dsnEntries;
    }

    @SerializedName("media.itsfogo.com")
    private String[] dsnEntries;

    /**
     * Returns null when the asset cannot be opened or yields no stream; the reader is closed in
     * finally even when parsing throws, and parse exceptions propagate. Gson returns null for an
     * empty document, so a null result is possible here too.
     */
    public static AntiBlockingDnsConfig readEmbeddedConfig() {
        final InputStream inputStream;
        try {
            inputStream = FileUtils.openAssetStream("hosts.json");
        } catch (Exception e) {
            return null;
        }
        if (inputStream == null) {
            return null;
        }

        final Gson gson = new Gson();
        InputStreamReader reader = new InputStreamReader(inputStream);
        AntiBlockingDnsConfig dnsConfig;
        try {
            dnsConfig = gson.fromJson(reader, AntiBlockingDnsConfig.class);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }

        return dnsConfig;
    }

    /**
     * Same result as the array constructor, built through the no-arg constructor.
     */
    public static AntiBlockingDnsConfig manuallyCreate(String[] dsnEntries) {
        final AntiBlockingDnsConfig config = new AntiBlockingDnsConfig();
        config.dsnEntries = dsnEntries;
        return config;
    }

    @Override
    public String toString() {
        return "{"
                + "dsnEntries=" + Arrays.toString(dsnEntries)
                + '}';
    }
}
