/*
 * Fetches the remote app config by trying a list of hosts in order and reports the result on the
 * main thread. Download takes its host order from the anti-blocking component and feeds the result
 * back to it; DownloadWithoutAntiBlock uses the dynacon posApiUrls as listed. Each instance owns a
 * lock shared with its MultiDomainAppConfigDownloader, and the downloader field's identity filters
 * callbacks from downloaders that are no longer current. On success the new config replaces the
 * app config before the listener is told; every failure is reported with reason -1.
 */
package com.zenrino.config.utils;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.antiblocking.AntiBlockingComponent;
import com.zenrino.context.AppContext;
import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppConfigDownloader implements IConfigDownloader, MultiDomainAppConfigDownloader.Listener  {
    /**
     * Age limit for a config in shouldRefreshConfig: five minutes.
     */
    public static final long CONFIG_TIME_TO_OUTDATED = TimerUtils.minToMs(5);

    /**
     * True only when a dynacon config exists and passes its sanityCheck.
     */
    public static boolean ableToDownloadDirect(AppContext context) {
        final PosApiDynaconConfig startupConfig = context.startUpConfig().getDynaconConfig();
        if (startupConfig == null) {
            return false;
        }
        return startupConfig.sanityCheck();
    }

    /**
     * Needs both the embedded anti-blocking DNS config and the startup anti-blocking config.
     */
    public static boolean ableToDownloadAntiblocked(AppContext context) {
        return context.appState().getEmbeddedAbDnsConfig() != null && context.startUpConfig().getAbConfig() != null;
    }

    public static interface Listener {
        void onConfigDownloaded(AppConfigDownloader downloader, PokerAppConfig config);
        void onConfigDownloadError(AppConfigDownloader downloader, int reason);
    }
    protected IConfigDownloader downloader;
    protected final Listener listener;
    protected final AppContext appContext;

    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    protected AntiBlockingComponent abManager;
    protected final Object lock;

    /**
     * If obtain yields null, startDownload falls back to the dynacon posApiUrls, like
     * DownloadWithoutAntiBlock.
     */
    public static AppConfigDownloader Download(AppContext appContext, Listener listener) {
        final AntiBlockingComponent abManager = AntiBlockingComponent.obtain(appContext);

        final AppConfigDownloader downloader = new AppConfigDownloader(appContext, abManager, listener);
        downloader.startDownload();
        return downloader;
    }

    public static AppConfigDownloader DownloadWithoutAntiBlock(AppContext appContext, Listener listener) {
        final AppConfigDownloader downloader = new AppConfigDownloader(appContext, null, listener);
        downloader.startDownload();
        return downloader;
    }

    private AppConfigDownloader(AppContext appContext, AntiBlockingComponent abManager, Listener listener) {
        this.appContext = appContext;
        this.listener = listener;
        this.lock = new Object();

        this.abManager = abManager;
    }

    /**
     * Example: a config generated ten minutes ago gives 600000 ms > 300000 ms, so refresh; a
     * timestamp in the future gives a negative delta, which also forces a refresh.
     */
    public static boolean shouldRefreshConfig(PokerAppConfig config) {
        final long timeDelta = TimerUtils.timeStamp() - config.getGeneratedTs();
        final boolean needUpdate = timeDelta < 0 || timeDelta > CONFIG_TIME_TO_OUTDATED;
        return needUpdate;
    }

    @Override
    public void startDownload() {
        synchronized (lock) {
            final Type configType = appContext.factoryClub().configFactory().remoteConfigType();
            List<String> srcList = null;
            if (abManager != null) {
                srcList = abManager.orderedListOfHosts();
            } else if (appContext.posApiDynaconConfig().getPosApiUrls() != null) {
                // Copied into a new ArrayList so the downloader iterates its own list.
                srcList = new ArrayList<String>(Arrays.asList(appContext.posApiDynaconConfig().getPosApiUrls()));
            }
            // No host source is available: the error goes through performOnMainThread, the same
            // path as results.
            if (srcList == null) {
                downloader = null;
                ThreadUtils.performOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConfigDownloadError(AppConfigDownloader.this, -1);
                    }
                });
                return;
            }
            downloader = new MultiDomainAppConfigDownloader(appContext, configType, srcList, lock, this);
            downloader.startDownload();
        }
    }


    @Override
    public void configDownloaderHasFinished(MultiDomainAppConfigDownloader downloader, String domain, final PokerAppConfig config) {
        synchronized (lock) {
            // Stale completion from a replaced downloader; only the current one is handled.
            if (this.downloader != downloader) {
                return;
            }

            this.downloader = null;
        }

        // Logging, the anti-blocking update and the listener post all run after the lock is
        // released.
        if (log.isLoggableI()) {
            if (config != null) {
                log.i("AntiBlockingComponent: downloaded DNS config from " + domain + ", : " + config);
            } else {
                log.i("AntiBlockingComponent: Failed to get any of DNS configs");
            }
        }

        // Lets the component persist the new host list and winning domain; a null config leaves it
        // unchanged there.
        if (abManager != null) {
            abManager.onAppConfigDownloaded(domain, config);
        }

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (config == null) {
                    listener.onConfigDownloadError(AppConfigDownloader.this, -1);
                } else {
                    // The app config is replaced before the listener runs, so the listener sees
                    // the new config through appContext.
                    appContext.app().replaceAppConfig(config);
                    if (config != null) {
                        listener.onConfigDownloaded(AppConfigDownloader.this, config);
                    }
                }
            }
        });
    }
}
