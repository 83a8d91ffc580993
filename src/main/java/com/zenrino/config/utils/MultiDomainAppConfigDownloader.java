/*
 * Tries each PosApi host in order with a dynacon request until one returns a parseable config. A
 * failed request or JSON that does not parse moves on to the next host. The first good config is
 * tagged with its host and passed to the Listener with that domain; running out of hosts reports
 * (null, null). currentRequest identity filters out responses from requests that are no longer
 * current.
 */
package com.zenrino.config.utils;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.zenrino.posapi.dynacon.PosApiDynaconRequest;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ObjectUtils;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public class MultiDomainAppConfigDownloader<T extends PokerAppConfig> implements IConfigDownloader, PosApiDynaconRequest.Listener {

    public static interface Listener<T extends PokerAppConfig> {
        void configDownloaderHasFinished(MultiDomainAppConfigDownloader downloader, String validDomain, T validConfig);
    }

    private LoggerD.Log log = LoggerD.getLogger(MultiDomainAppConfigDownloader.this.getClass().getSimpleName());

    private final List<String> domains;
    private final Iterator<String> domainIt;

    private final Object lock;
    private PosApiDynaconRequest currentRequest;
    private String activeDomain;
    private PosApiClient posApiClient;
    private final AppContext appContext;
    private Listener listener;
    private final Type configType;


    public MultiDomainAppConfigDownloader(AppContext appContext, Type configType, List<String> domains, Object lock, Listener listener) {
        super();
        this.configType = configType;
        this.domains = domains;
        this.domainIt = domains.iterator();
        this.lock = lock;
        this.appContext = appContext;
        this.listener = listener;
    }

    @Override
    public void startDownload() {
        synchronized (lock) {
            tryNextHost();
        }
    }

    private void tryNextHost() {
        synchronized (lock) {
            while (domainIt.hasNext()) {
                // The dynacon settings are read again for each attempt, so the access id and
                // environment name come from the current app context.
                final PosApiDynaconConfig config = appContext.posApiDynaconConfig();
                final String nextDomain = domainIt.next();
                activeDomain = nextDomain;
                posApiClient = new PosApiClient(nextDomain, config.posApiAccessId, true);
                currentRequest = new PosApiDynaconRequest(this, config.envName);
                posApiClient.execute(currentRequest);
                return;
            }
        }

        configDownloaderHasFinished(null, null);
    }


    @Override
    public void posApiDynaconRequestFailed(PosApiDynaconRequest request, int reason) {
        // Responses to requests that are no longer current are dropped.
        if (request != currentRequest) {
            return;
        }
        currentRequest = null;

        if (log.isLoggableE()) {
            log.e("MultiDomainAppConfigDownloader: posApiDynaconRequestFailed: " + reason);
        }

        tryNextHost();
    }

    @Override
    public void posApiDynaconRequestSuccess(PosApiDynaconRequest request, String configJson) {
        if (request != currentRequest) {
            return;
        }
        currentRequest = null;

        // Unchecked cast to T; a null parse result is treated like a failed host.
        final T appConfig = (T) ObjectUtils.fromJson(configJson, configType);
        if (appConfig == null) {
            tryNextHost();
            return;
        }

        // Records on the config which host served it.
        appConfig.setValidPosApiUrl(activeDomain);
        if (log.isLoggableD()) {
            log.d("MultiDomainAppConfigDownloader: valid PosApiUrl: " + activeDomain + ", "
                    +" posApiDynaconRequestSuccess, config: \n" + configJson);
        }

        configDownloaderHasFinished(activeDomain, appConfig);
    }

    /**
     * With no listener the result is only logged, and nothing else learns that the download
     * finished.
     */
    protected void configDownloaderHasFinished(String validDomain, T validConfig) {
        if (listener != null) {
            listener.configDownloaderHasFinished(MultiDomainAppConfigDownloader.this, validDomain, validConfig);
        } else if (log.isLoggableE()){
            log.e("MultiDomainAppConfigDownloader has finished, but there is no listener to notify, config: \n" + validConfig);
        }
    }
}
