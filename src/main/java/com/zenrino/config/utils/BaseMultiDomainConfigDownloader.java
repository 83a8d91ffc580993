/*
 * Generic host-fallback download: it walks a domain list in order, builds each URL by formatting
 * urlFormat after setting the resolver to that domain, and runs one BaseConfigDownloader at a
 * time. An error moves on to the next domain, and the first success goes to the subclass's
 * configDownloaderHasFinished with its domain. If every domain fails, the subclass gets (null,
 * null). The iterator is created once in the constructor, so another startDownload continues from
 * where the walk stopped rather than restarting.
 */
package com.zenrino.config.utils;

import com.zenrino.utils.NamedMessageFormat;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public abstract class BaseMultiDomainConfigDownloader<T> implements IConfigDownloader,  BaseConfigDownloader.Listener<T> {
    private final String urlFormat;
    private final NamedMessageFormat.SingleValueResolver valueResolver;
    private BaseConfigDownloader<T> activeDownloader;
    private final Iterator<String> domainIt;
    private final Type configType;
    protected final List<String> domains;
    private String activeDomain;
    private final Object lock;

    public BaseMultiDomainConfigDownloader(Type configType, List<String> domains, String urlFormat,
                                           NamedMessageFormat.SingleValueResolver valueResolver, Object lock) {
        super();
        this.configType = configType;
        this.domains = domains;
        this.domainIt = domains.iterator();
        this.urlFormat = urlFormat;
        this.valueResolver = valueResolver;
        this.lock = lock;
    }

    @Override
    public void startDownload() {
        synchronized (lock) {
            tryNextHost();
        }
    }

    @Override
    public void onConfigDownloaded(BaseConfigDownloader downloader, T config) {
        synchronized (lock) {
            // Callbacks from a downloader other than the active one are ignored.
            if (activeDownloader != downloader) {
                return;
            }
            activeDownloader = null;

            configDownloaderHasFinished(activeDomain, config);
        }
    }

    @Override
    public void onConfigDownloadError(BaseConfigDownloader downloader, int reason) {
        synchronized (lock) {
            if (activeDownloader != downloader) {
                return;
            }
            activeDownloader = null;

            tryNextHost();
        }
    }

    private void tryNextHost() {
        synchronized (lock) {
            // The loop body always returns, so each call starts at most one download; the while
            // only checks whether a domain is left.
            while (domainIt.hasNext()) {
                final String nextDomain = domainIt.next();
                activeDomain = nextDomain;
                // The resolver is mutable and shared, so it must be set just before formatting the
                // URL for this domain.
                valueResolver.setValue(nextDomain);
                final String url = NamedMessageFormat.format(urlFormat, valueResolver);
                activeDownloader = new BaseConfigDownloader<T>(url, configType, this);
                activeDownloader.startDownload();
                return;
            }
        }

        // Reached only when the domains are exhausted; callers in this class already hold the
        // lock, so the subclass is still notified under it.
        configDownloaderHasFinished(null, null);
    }


    /**
     * Contract: both arguments are null when no domain succeeded.
     */
    abstract protected void configDownloaderHasFinished(String validDomain, T validConfig);
}
