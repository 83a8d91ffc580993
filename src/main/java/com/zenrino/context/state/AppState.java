package com.zenrino.context.state;

import com.zenrino.components.ComponentManager;
import com.zenrino.config.antiblocking.AntiBlockingDnsConfig;
import com.zenrino.trackers.ITrackerPortal;
import com.zenrino.trackers.impl.IAppUsageTracker;
import com.zenrino.utils.NamedMessageFormat;

/**
 * Application-wide runtime state, kept for the whole process: app-level components, trackers, the
 * url variable resolver, the embedded anti-blocking DNS config and the geolocated country.
 */
public class AppState {

    private final ComponentManager componentManager = new ComponentManager();
    private volatile AntiBlockingDnsConfig embeddedAbDnsConfig;
    private volatile NamedMessageFormat.IVariableResolver variableResolver;
    private volatile IAppUsageTracker[] trackers = new IAppUsageTracker[0];
    private volatile ITrackerPortal[] trackerPortals = new ITrackerPortal[0];
    private volatile String locationCountryCode;

    public ComponentManager getComponentManager() {
        return componentManager;
    }

    public AntiBlockingDnsConfig getEmbeddedAbDnsConfig() {
        return embeddedAbDnsConfig;
    }

    public void replaceEmbeddedAbDnsConfig(AntiBlockingDnsConfig config) {
        this.embeddedAbDnsConfig = config;
    }

    public NamedMessageFormat.IVariableResolver getVariableResolver() {
        return variableResolver;
    }

    public void registerVariableResolver(NamedMessageFormat.IVariableResolver resolver) {
        this.variableResolver = resolver;
    }

    /**
     * Empty until registerTrackers.
     */
    public IAppUsageTracker[] trackersList() {
        return trackers;
    }

    public void registerTrackers(IAppUsageTracker[] trackers) {
        this.trackers = trackers == null ? new IAppUsageTracker[0] : trackers;
    }

    public ITrackerPortal[] trackerPortals() {
        return trackerPortals;
    }

    public void registerTrackerPortalsList(ITrackerPortal[] portals) {
        this.trackerPortals = portals == null ? new ITrackerPortal[0] : portals;
    }

    /**
     * Country of the device's IP (PosApi geolocation); null when unknown or the lookup failed.
     */
    public String getLocationCountryCode() {
        return locationCountryCode;
    }

    public void setLocationCountryCode(String countryCode) {
        this.locationCountryCode = countryCode;
    }

    /**
     * True once a geolocation has given a country.
     */
    public boolean isLocationValid() {
        return locationCountryCode != null && !locationCountryCode.isEmpty();
    }
}
