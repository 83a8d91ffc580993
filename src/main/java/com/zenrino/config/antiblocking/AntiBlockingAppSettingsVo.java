package com.zenrino.config.antiblocking;

import java.util.Arrays;

/**
 * Persisted anti-blocking state: the PosApi hosts named by the last downloaded config and the host
 * that delivered it.
 */
public class AntiBlockingAppSettingsVo {
    private String[] downloadedHosts;
    private String lastValidHost;

    public AntiBlockingAppSettingsVo(String[] downloadedHosts, String lastValidHost) {
        this.downloadedHosts = downloadedHosts;
        this.lastValidHost = lastValidHost;
    }

    public String[] getDownloadedHosts() {
        return downloadedHosts;
    }

    public String getLastValidHost() {
        return lastValidHost;
    }

    @Override
    public String toString() {
        return "{downloadedHosts=" + Arrays.toString(downloadedHosts) + ", lastValidHost=" + lastValidHost + '}';
    }
}
