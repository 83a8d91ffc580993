package com.zenrino.config.utils;

import com.zenrino.utils.HttpUtils;
import com.zenrino.utils.LoggerD;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Downloads one JSON document by HTTP GET and reads it into the given type. The listener is called
 * on the main thread, with the downloader itself so callers can drop stale results.
 */
public class BaseConfigDownloader<T> implements IConfigDownloader, HttpUtils.Listener {
    /**
     * The host could not be reached (no HTTP status).
     */
    public static final int CONNECTION_FAILED = -102;
    /**
     * The body was not JSON of the expected type.
     */
    public static final int PARSE_FAILED = -103;

    public interface Listener<T> {
        void onConfigDownloaded(BaseConfigDownloader downloader, T config);

        void onConfigDownloadError(BaseConfigDownloader downloader, int errorCode);
    }

    private final LoggerD.Log log = LoggerD.getLogger(BaseConfigDownloader.class.getSimpleName());
    private final String url;
    private final Type configType;
    private final Listener<T> listener;

    public BaseConfigDownloader(String url, Type configType, Listener<T> listener) {
        this.url = url;
        this.configType = configType;
        this.listener = listener;
    }

    /**
     * Creates a downloader and starts it.
     */
    public static <T> BaseConfigDownloader<T> Download(String url, Type configType, Listener<T> listener) {
        BaseConfigDownloader<T> downloader = new BaseConfigDownloader<T>(url, configType, listener);
        downloader.startDownload();
        return downloader;
    }

    @Override
    public void startDownload() {
        HttpUtils.urlAsBytesAsync(url, this, true);
    }

    @Override
    public void onHttpUtilsRequestComplete(HttpUtils.Request request, byte[] responseBody) {
        T config;
        try {
            config = new Gson().fromJson(new String(responseBody, "UTF-8"), configType);
        } catch (Exception e) {
            if (log.isLoggableE()) {
                log.e("config parse failed: " + url + " " + e);
            }
            listener.onConfigDownloadError(this, PARSE_FAILED);
            return;
        }
        if (config == null) {
            listener.onConfigDownloadError(this, PARSE_FAILED);
        } else {
            listener.onConfigDownloaded(this, config);
        }
    }

    @Override
    public void onHttpUtilsRequestFailed(HttpUtils.Request request, int code, byte[] responseBody) {
        if (log.isLoggableE()) {
            log.e("config download failed: " + url + " code " + code);
        }
        listener.onConfigDownloadError(this, code == HttpUtils.HTTP_REQUEST_FAILED ? CONNECTION_FAILED : code);
    }
}
