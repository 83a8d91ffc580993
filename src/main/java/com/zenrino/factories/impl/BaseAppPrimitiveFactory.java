/*
 * Supplies default products for most IAppPrimitiveFactory hooks: new base instances of the
 * context, session, error builders and settings objects, shared instances for the lobby providers,
 * EMPTY constants for the customization configs, and null for the table monitor and web-view
 * redirect handler. Settings are loaded through BaseSettings under fixed keys, and user settings
 * are keyed per user id. A concrete subclass must still provide the three delegates redeclared
 * abstract here, plus crateDrawerMenuState, getTouchIdAuthHelper, getPAMApplicationHelper and
 * getUrlSchemeManager, which this class does not implement. Every return is an unchecked cast to
 * T, so a brand subclass can override a single hook to return its own subtype.
 */
package com.zenrino.factories.impl;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.StartUpConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.settings.BaseSettings;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.UserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.state.AppState;
import com.zenrino.context.state.AuthUserProfile;
import com.zenrino.context.state.SessionState;
import com.zenrino.context.state.data.ClientConfigSettings;
import com.zenrino.context.state.vars.AppCompositeVariableResolver;
import com.zenrino.context.state.vars.AppConfigVariableResolver;
import com.zenrino.context.state.vars.AppConstantVariableResolver;
import com.zenrino.context.state.vars.AppSessionVariablesResolver;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.customization.BaseRegulationConfig;
import com.zenrino.customization.TableCustomizationConfig;
import com.zenrino.customization.delegates.ILastLoginTimeValueProvider;
import com.zenrino.customization.delegates.ILobbyFilterDataProvider;
import com.zenrino.customization.delegates.ISngJpLobbyDelegate;
import com.zenrino.customization.delegates.TopPanelActionDelegate;
import com.zenrino.factories.IAppPrimitiveFactory;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.lobby.common.LastLoginTimeValueProvider;
import com.zenrino.lobby.common.LobbyFilterDataProvider;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGCashGameErrorMessageBuilder;
import com.zenrino.poker.common.pg.PGTableGenericErrorMessageBuilder;
import com.zenrino.poker.fastforward.pg.PGPoolErrorMessageBuilder;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.regulations.handrecorder.ITableEventsMonitor;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.regulations.IRegulationIconsViewDelegate;
import com.zenrino.utils.DeepLinkingNotificationClickHandler;
import com.zenrino.utils.IWebViewRedirectHandler;
import com.zenrino.utils.NamedMessageFormat;

import java.util.Properties;

public abstract class BaseAppPrimitiveFactory implements IAppPrimitiveFactory {
    /**
     * Key under which BaseSettings loads the application-wide settings. It is static but not
     * final, so code in a subclass can reassign it before the settings are read.
     */
    protected static String KEY_APP_SETTINGS = "appsettings";
    /**
     * Prefix for per-user settings keys. readUserSettings appends the user id, so the id "42"
     * loads from "userprofile-42", and a null id gives "userprofile-null".
     */
    protected static String KEY_USER_PROFILE = "userprofile-";

    @Override
    public <T extends AppContext> T createAppContext(BaseApplicationController applicationController, StartUpConfig startUpConfig, IFactoryClub factoryClub, AppState appState) {
        // Always builds the base AppContext, whatever T is. A caller expecting a subclass of
        // AppContext fails with a ClassCastException unless a subclass overrides this method.
        return (T) new AppContext(applicationController, startUpConfig, factoryClub, appState);
    }

    @Override
    public <T extends SessionState> T createSessionState(AppContext appContext, AuthUserProfile userProfile, BaseUserSettings userSettings) {
        return (T) new SessionState(appContext, userProfile, userSettings);
    }

    @Override
    public <T extends AppSettings> T readApplicationSettings() {
        // Always reads the AppSettings class under the fixed key, so a richer settings type needs
        // an override rather than a different T.
        return (T) BaseSettings.loadSettings(KEY_APP_SETTINGS, AppSettings.class);
    }

    @Override
    public <T extends BaseUserSettings> T readUserSettings(String testUserId) {
        // Reads UserSettings from the per-user key, so each user id has its own stored settings.
        return (T) BaseSettings.loadSettings(KEY_USER_PROFILE+testUserId, UserSettings.class);
    }

    @Override
    public <T extends PGPoolErrorMessageBuilder> T createPoolErrorMessageBuilder() {
        return (T) new PGPoolErrorMessageBuilder();
    }

    @Override
    public <T extends PGTableGenericErrorMessageBuilder> T createTableGenericErrorMessageBuilder() {
        return (T) new PGTableGenericErrorMessageBuilder();
    }

    @Override
    public <T extends PGCashGameErrorMessageBuilder> T createCashTableErrorMessageBuilder(AppContext appContext) {
        return (T) new PGCashGameErrorMessageBuilder(appContext);
    }

    @Override
    public <T extends PGMtctResponseErrorMessageBuilder> T createMtctErrorMessageBuilder(AppContext appContext) {
        return (T) new PGMtctResponseErrorMessageBuilder(appContext);
    }

    @Override
    public <T extends DeepLinkingNotificationClickHandler> T getDeepLinkingNotificationClickHandler(AppContext context, String url, String id, boolean isOpenFromPush) {
        return (T) new DeepLinkingNotificationClickHandler(context,url,id,isOpenFromPush);
    }

    @Override
    public <T extends ILastLoginTimeValueProvider> T getLastLoginTimeValueProvider() {
        // Hands out LastLoginTimeValueProvider.instance() instead of constructing a provider, and
        // the lobby filter provider below does the same.
        return (T) LastLoginTimeValueProvider.instance();
    }

    @Override
    public <T extends ILobbyFilterDataProvider> T getLobbyFilterDataProvider() {
        return (T) LobbyFilterDataProvider.instance();
    }

    @Override
    public <T extends BaseRegulationConfig> T getRegulationConfig() {
        // The three customization getters return each config's EMPTY constant unless a subclass
        // overrides them.
        return (T) BaseRegulationConfig.EMPTY;
    }

    @Override
    public <T extends BaseBrandCustomizationConfig> T getBrandCustomizationConfig() {
        return (T) BaseBrandCustomizationConfig.EMPTY;
    }

    @Override
    public <T extends TableCustomizationConfig> T getTableCustomizationConfig() {
        return (T) TableCustomizationConfig.EMPTY;
    }

    @Override
    public <T extends NamedMessageFormat.IVariableResolver>
    T createVariableResolver(AppContext appContext) {
        // Combines constant, configuration and session resolvers for named message placeholders,
        // all built on the same AppContext. The fourth argument is passed as null.
        return (T) new AppCompositeVariableResolver(
                        new AppConstantVariableResolver(appContext),
                        new AppConfigVariableResolver(appContext),
                        new AppSessionVariablesResolver(appContext),
                        null);
    }

    /**
     * Redeclared abstract together with getRegulationViewDelegate and getTopPanelActionDelegate,
     * which makes them explicit requirements of every concrete subclass.
     */
    @Override
    public abstract <T extends ISngJpLobbyDelegate> T getSngJpLobbyDelegate();

    @Override
    public abstract <T extends IRegulationIconsViewDelegate> T getRegulationViewDelegate();

    @Override
    public <T extends ITableEventsMonitor> T getTableEventMonitor(AppContext appContext, BaseMessageHandlerList msgHandler, BaseTableSpec tableSpec) {
        // There is no table-event monitor by default, so callers must handle null. A subclass that
        // wants a monitor must override both overloads, because neither delegates to the other.
        return null;
    }

    @Override
    public <T extends ITableEventsMonitor> T getTableEventMonitor(AppContext appContext, BaseMessageHandlerList msgHandler, BaseTableSpec tableSpec, int heroSeat, int configSeatsNumber) {
        return null;
    }

    @Override
    public <T extends GameSettingsVo> T createDefaultGameSettings() {
        return (T) new GameSettingsVo();
    }

    @Override
    public <T extends ClientConfigSettings> T buildClientConfigSettings(Properties clientConfigProps) {
        // Wraps the raw client configuration Properties in the base ClientConfigSettings.
        return (T) new ClientConfigSettings(clientConfigProps);
    }

    @Override
    public abstract <T extends TopPanelActionDelegate> T getTopPanelActionDelegate();

    @Override
    public <T extends IWebViewRedirectHandler> T getWebViewRedirectHandler() {
        // Null by default, so there is no web-view redirect handling unless a subclass supplies a
        // handler.
        return null;
    }
}
