package com.zenrino.config.utils;

/**
 * A config download that is started once and reports to its own listener.
 */
public interface IConfigDownloader {
    void startDownload();
}
