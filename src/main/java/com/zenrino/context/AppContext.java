/*
 * Holds the application-wide objects in one place, so callers reach the controller, start-up
 * config, factory set, settings and state through a single context. The controller, start-up
 * config, factory set, app state and app settings are fixed at construction. App config, the
 * dynacon config and session state start null and are set later through the replace methods. Typed
 * getters cast to whatever subtype the caller asks for, so a wrong type fails with a
 * ClassCastException where the result is used.
 */
package com.zenrino.context;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.StartUpConfig;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.state.AppState;
import com.zenrino.context.state.SessionState;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.zenrino.utils.TimerUtils;

public class AppContext
{

    protected final BaseApplicationController application;
    protected final StartUpConfig startUpConfig;
    protected final IFactoryClub factoryClub;
    protected final AppState appState;

    protected PokerAppConfig appConfig;
    protected PosApiDynaconConfig posApiDynaconConfig;
    protected final AppSettings appSettings;
    protected SessionState sessionState;

    public AppContext(BaseApplicationController application, StartUpConfig config, IFactoryClub factoryClub, AppState appState)
    {
        this.application = application;
        this.startUpConfig = config;
        this.factoryClub = factoryClub;
        this.appState = appState;

        // Settings are read once here through the factory set, so the factory set must be assigned
        // first; the field is final and is never swapped.
        this.appSettings = this.factoryClub.primitiveFactory().readApplicationSettings();
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseApplicationController> T app() { return (T)application; }

    @SuppressWarnings("unchecked")
    public <T extends StartUpConfig> T startUpConfig() { return (T)startUpConfig; }

    public IFactoryClub factoryClub() { return factoryClub; }

    @SuppressWarnings("unchecked")
    public <T extends PosApiDynaconConfig> T posApiDynaconConfig() { return (T)posApiDynaconConfig; }
    /**
     * The argument must not be null, since the timestamp is set on it right after it is stored.
     */
    public void replacePosApiDynaconConfig(PosApiDynaconConfig posApiDynaconConfig)
    {
        this.posApiDynaconConfig = posApiDynaconConfig;
        this.posApiDynaconConfig.setGeneratedTs(TimerUtils.timeStamp());
    }

    @SuppressWarnings("unchecked")
    public <T extends AppSettings> T appSettings() { return (T)appSettings; }

    /**
     * You better know what you are doing
     */
    public void replaceAppConfig(PokerAppConfig appConfig)
    {
        this.appConfig = appConfig;
        this.appConfig.setGeneratedTs(TimerUtils.timeStamp());
    }

    @SuppressWarnings("unchecked")
    public <T extends PokerAppConfig> T appConfig() { return (T)appConfig; }

    /**
     * You better know what you are doing
     */
    public void replaceSessionState(SessionState sessionState) { this.sessionState = sessionState; }

    @SuppressWarnings("unchecked")
    public <T extends SessionState> T sessionState() { return (T)sessionState; }

    @SuppressWarnings("unchecked")
    public <T extends AppState> T appState() { return (T)appState; }

    /**
     * Any alternative config in the start-up config counts as a testing run.
     */
    public boolean inTesting() { return startUpConfig.getAlternativeConfig() != null; }

}
