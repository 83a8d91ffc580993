package com.zenrino.pgbackend.impl;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.IPGBackendConfig;
import com.zenrino.utils.ThreadUtils;

import java.util.Properties;

/**
 * Opens the game-server connection for a login: connects to the first real-money host of the
 * config on a worker thread, waits for the handshake and then reports, on the main thread and so
 * always after connect() has returned, either the ready PGPokerBackend or the failure.
 */
public class PGConnectionOpener {

    public interface Listener {
        void handshakeCompleted(PGConnectionOpener source, PGPokerBackend backend);

        void handshakeFailed(PGConnectionOpener source);
    }

    private PGConnectionOpener() {
    }

    /**
     * Starts the connection; the HELLO announces the device's UCID, the language and the
     * frontend, brand, product and channel ids of the config.
     */
    public static PGConnectionOpener connect(AppContext appContext, IPGBackendConfig config, String ucid,
            String languageId, final Listener listener) {
        final PGConnectionOpener opener = new PGConnectionOpener();
        final Properties hello = new Properties();
        put(hello, "ucid", ucid);
        put(hello, "languageId", languageId);
        put(hello, "frontendId", config.getPgFrontendId());
        put(hello, "brandId", config.getPgBrandId());
        put(hello, "productId", config.getPgProductId());
        put(hello, "channelId", config.getPgChannelId());
        final String host = config.getPgBackendHost()[0];
        final String port = config.getPgBackendPort();
        final AppContext context = appContext;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PGPokerBackend backend = null;
                try {
                    backend = new PGPokerBackend(context, host, Integer.parseInt(port.trim()), hello);
                    if (!backend.open()) backend = null;
                } catch (RuntimeException e) {
                    backend = null;
                }
                final PGPokerBackend result = backend;
                ThreadUtils.performOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.handshakeCompleted(opener, result);
                        } else {
                            listener.handshakeFailed(opener);
                        }
                    }
                });
            }
        }, "PGConnectionOpener").start();
        return opener;
    }

    private static void put(Properties hello, String key, String value) {
        if (value != null) hello.setProperty(key, value);
    }
}
