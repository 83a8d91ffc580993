/*
 * Keeps an ordered list of API hosts for remote config downloads and remembers which host last
 * answered. orderedListOfHosts puts the last valid host first, then the downloaded host list, then
 * the startup-config URLs, each list rotated to resume after the last valid host, and finally a
 * fixed fallback domain when enabled. When a download completes, onAppConfigDownloaded stores the
 * new host list and the winning domain in app settings and in memory. A timer path
 * (scheduleDownload, onTimer, startDownload) runs its own MultiDomainAppConfigDownloader, and
 * timer, downloader and callback state are guarded by one lock object that is also handed to that
 * downloader.
 */
package com.zenrino.config.antiblocking;

import com.zenrino.components.IComponent;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.utils.MultiDomainAppConfigDownloader;
import com.zenrino.context.AppContext;
import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.zenrino.utils.ArrayUtils;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AntiBlockingComponent implements IComponent, TimerUtils.Callback, MultiDomainAppConfigDownloader.Listener {
    public static final String COMPONENT_NAME = "AntiBlockingComponent";

    public static final LoggerD.Log log = LoggerD.getLogger(AntiBlockingComponent.COMPONENT_NAME);
    private final AppContext appContext;
    /**
     * Delay used by scheduleDownload before the next host-list refresh: one minute.
     */
    private static final long LAST_VALID_HOST_TTL = TimerUtils.minToMs(1);
    private final PosApiDynaconConfig startupConfig;

    /**
     * In-memory winner of the latest successful download; when set, it takes precedence over the
     * value persisted in app settings.
     */
    private String lastValidHost;

    /**
     * Passed to each downloader created in startDownload, so its callbacks and this component's
     * timer handling serialize on the same monitor.
     */
    private final Object lock = new Object();

    /**
     * Non-null only while a download started here is running; startDownload uses it to avoid
     * starting a second one, and configDownloaderHasFinished ignores callbacks from any other
     * instance.
     */
    private MultiDomainAppConfigDownloader configDownloader;
    /**
     * Compared by identity in onTimer so a cancelled or replaced timer that still fires does
     * nothing.
     */
    private TimerUtils.Cancelable timerRef;
    private static final String FIRST_AB_DOMAIN = "https://api.first-host.example";

    /**
     * Construction stage.
     */

    private AntiBlockingComponent(AppContext appContext, PosApiDynaconConfig dynaconConfig) {
        this.startupConfig = dynaconConfig;
        this.appContext = appContext;
        if (log.isLoggableI()) {
            final AntiBlockingAppSettingsVo currentSettings = appContext.appSettings().antiBlockingAppSettingsVo();
            log.i("with settings: " + (currentSettings==null? "none" : currentSettings));
        }
    }

    /**
     * Returns null without registering anything when the startup config has no dynacon config, so
     * callers must handle a null result.
     */
    public static AntiBlockingComponent create(AppContext appContext) {
        AntiBlockingComponent manager = null;
        final PosApiDynaconConfig dynaconConfig = appContext.startUpConfig().getDynaconConfig();
        if (dynaconConfig != null) {
            manager = new AntiBlockingComponent(appContext, dynaconConfig);
            appContext.appState().getComponentManager().registerComponent(COMPONENT_NAME, manager);
        }
        return manager;
    }

    public static AntiBlockingComponent obtain(AppContext appContext) {
        return (AntiBlockingComponent) appContext.appState().getComponentManager().getComponent(COMPONENT_NAME);
    }

     private static String[] domains = new String[] {
          "media.host-a.example",
                "media.host-b.example",
           "www1.host-c.example"
    };

    /**
     * Example: last valid host B, downloaded hosts [A,B,C], posApiUrls [B,D], ebEnabled true gives
     * [B], then C and A (rotated after B), then D (B already skipped), then FIRST_AB_DOMAIN, so
     * [B,C,A,D,FIRST_AB_DOMAIN].
     */
    public List<String> orderedListOfHosts() {
        final AntiBlockingAppSettingsVo abSettings = appContext.appSettings().antiBlockingAppSettingsVo();
        // Local copy so the fallback to the persisted host never overwrites the field.
        String lastValidHost = this.lastValidHost;
        if (lastValidHost==null && abSettings!=null) {
            lastValidHost = abSettings.getLastValidHost();
        }
        final List<String> list = new ArrayList<String>();

        if (lastValidHost!=null) {
            list.add(lastValidHost);
        }

        final String[] downloadedHosts = abSettings != null ? abSettings.getDownloadedHosts() : null;
        if (downloadedHosts!=null && downloadedHosts.length>0) {
            addEntriesFromList(downloadedHosts, list, lastValidHost);
        }
        // addEntriesFromList reads the array's length, so posApiUrls must be non-null here.
        addEntriesFromList(startupConfig.posApiUrls, list, lastValidHost);

        if (startupConfig.ebEnabled) {
            list.add(FIRST_AB_DOMAIN);
        }

        return list;
    }

    /**
     * Appends srclist to desList as a rotation: it starts just after lastValidHost if present,
     * otherwise at a random index when lastValidHost is set, or at 0 when it is null, then wraps
     * around, skipping hosts already in desList.
     */
    private void addEntriesFromList(String[] srclist, List<String> desList, String lastValidHost) {
        int srclistLen = srclist.length;

        int nextHostIndex = 0;
        if (lastValidHost!=null && srclistLen>0) {
            nextHostIndex = ArrayUtils.indexOf(srclist, lastValidHost);
            if (nextHostIndex<0) {
                // last valid host is not in this list: start at a random entry
                nextHostIndex = new Random().nextInt(srclist.length);
            } else {
                // The matching host is already first in desList, so step past it and visit one
                // entry fewer.
                ++nextHostIndex;
                --srclistLen;
            }
        }

        // srclistLen counts the remaining entries to visit; nextHostIndex wraps to 0 at the end,
        // so each entry is visited at most once.
        while (srclistLen>0) {
            if (nextHostIndex>=srclist.length) {
                nextHostIndex = 0;
            }
            final String host = srclist[nextHostIndex];
            if (!desList.contains(host)) {
                desList.add(host);
            }

            --srclistLen;
            ++nextHostIndex;
        }
    }

    /**
     * A null config changes nothing: settings and lastValidHost keep their old values, so a failed
     * round keeps the previous ordering.
     */
    public void onAppConfigDownloaded(String domain, PokerAppConfig appConfig) {
        synchronized (lock) {
            if (appConfig != null) {
                final AntiBlockingAppSettingsVo settings = new AntiBlockingAppSettingsVo(appConfig.getPosApiUrls(), domain);
                appContext.appSettings().replaceAntiBlockingAppSettingsVo(settings);

                lastValidHost = domain;
            }
        }
    }

    @Override
    public void configDownloaderHasFinished(final MultiDomainAppConfigDownloader downloader, String domain, PokerAppConfig appConfig) {
        synchronized (lock) {
            // A finished callback from a downloader that is no longer current is dropped.
            if (configDownloader != downloader) {
                return;
            }

            // Cleared before notifying so startDownload can create a new downloader afterwards.
            configDownloader = null;

            if (log.isLoggableI()) {
                if (appConfig != null) {
                    log.i("Have downloaded DNS config from " + domain + ", : " + appConfig);
                } else {
                    log.i("Failed to get any of DNS configs");
                }
            }

            onAppConfigDownloaded(domain, appConfig);
        }
    }

    /**
     * Cancels any pending timer first so at most one refresh is pending.
     */
    private void scheduleDownload() {
        if (timerRef != null) {
            timerRef.cancel();
        }
        timerRef = TimerUtils.delayMS(LAST_VALID_HOST_TTL, false, this);

        if (log.isLoggableI()) {
            // Integer division: the one-minute TTL logs as 1.
            log.i("Scheduling DNS config download in : " + (LAST_VALID_HOST_TTL / TimerUtils.MINUTE) + " mins");
        }
    }

    private void unscheduleDownload() {
        if (timerRef != null) {
            timerRef.cancel();
            timerRef = null;
        }
    }

    /**
     * Does nothing while a download runs; after starting, any pending timer is cancelled so it
     * cannot trigger an overlapping round.
     */
    private void startDownload() {
        if (configDownloader == null) {
            final Type configType = appContext.factoryClub().configFactory().remoteConfigType();
            configDownloader = new MultiDomainAppConfigDownloader(appContext, configType, orderedListOfHosts(), lock, this);
            configDownloader.startDownload();
            unscheduleDownload();
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable cancelable) {
        synchronized (lock) {
            // Ignores timers that are no longer current, and clears the reference before starting
            // the download.
            if (cancelable != timerRef) {
                return;
            }
            timerRef = null;
            if (log.isLoggableI()) {
                log.i("Starting periodical list update");
            }
            startDownload();
        }
    }

    @Override
    public void onComponentNotification(Notification notification) {
    }

    /**
     * Writes the first backend host under key "0" and, only when a non-empty play host exists, the
     * first play host under "1"; it changes the given map and returns the same map. The index [0]
     * assumes getPgBackendHost() returns a non-empty array.
     */
    public Map<String, String> replaceBackendEndpoints(Map<String, String> data) {
        String pokerBackEnd = appContext.appConfig().getPgBackendHost()[0];
        String playBackEnd = null;
        if(appContext.appConfig().getPgBackendPlayHost() != null &&
                appContext.appConfig().getPgBackendPlayHost().length > 0) {
            playBackEnd = appContext.appConfig().getPgBackendPlayHost()[0];
        }

        data.put("0", pokerBackEnd);
        if (!StringUtils.isNullOrEmpty(playBackEnd))
            data.put("1", playBackEnd);

        return data;
    }

}
