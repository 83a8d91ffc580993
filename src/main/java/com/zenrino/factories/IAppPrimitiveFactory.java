/*
 * Declares the creation hooks an application build uses to supply its own context, settings,
 * session state, error-message builders, customization configs, delegates and helpers. Every
 * method is generic in its return type and bounded by the base type it names, so the caller picks
 * the concrete subtype where it uses the result. An implementation returning a different subtype
 * causes a ClassCastException there, not inside the factory. Several hooks take the AppContext,
 * one takes the raw client configuration Properties, and the settings readers take nothing or a
 * user id.
 */
package com.zenrino.factories;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.StartUpConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.state.AppState;
import com.zenrino.context.state.AuthUserProfile;
import com.zenrino.context.state.SessionState;
import com.zenrino.context.state.data.ClientConfigSettings;
import com.zenrino.core.app.PAMApplicationHelper;
import com.zenrino.core.auth.TouchIdAuthHelper;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.customization.BaseRegulationConfig;
import com.zenrino.customization.TableCustomizationConfig;
import com.zenrino.customization.delegates.ILastLoginTimeValueProvider;
import com.zenrino.customization.delegates.ILobbyFilterDataProvider;
import com.zenrino.customization.delegates.ISngJpLobbyDelegate;
import com.zenrino.customization.delegates.TopPanelActionDelegate;
import com.zenrino.drawermenu.state.IDrawerMenuState;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGCashGameErrorMessageBuilder;
import com.zenrino.poker.common.pg.PGTableGenericErrorMessageBuilder;
import com.zenrino.poker.fastforward.pg.PGPoolErrorMessageBuilder;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.regulations.handrecorder.ITableEventsMonitor;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.regulations.IRegulationIconsViewDelegate;
import com.zenrino.scheme.UrlSchemeManager;
import com.zenrino.utils.DeepLinkingNotificationClickHandler;
import com.zenrino.utils.IWebViewRedirectHandler;
import com.zenrino.utils.NamedMessageFormat;

import java.util.Properties;

/**
 * createAppContext receives the factory club and the app state, so a context can exist before any
 * session. createSessionState needs that context plus an authenticated profile and user settings,
 * so the context and the settings must be built before the session. The two getTableEventMonitor
 * overloads differ only by the hero seat and the configured seat count, and they are declared
 * independently, so an implementation must cover both. Because the type parameter is inferred from
 * the assignment target, a caller can ask for a subtype the implementation never produces without
 * any compile-time error.
 */
public interface IAppPrimitiveFactory {
    <T extends AppContext> T createAppContext(BaseApplicationController applicationController,
                                              StartUpConfig startUpConfig,
                                              IFactoryClub factoryClub,
                                              AppState appState);

    <T extends AppSettings> T readApplicationSettings();

    <T extends BaseUserSettings> T readUserSettings(String testUserId);

    <T extends SessionState> T createSessionState(AppContext appContext, AuthUserProfile userProfile, BaseUserSettings userSettings);

    <T extends PGPoolErrorMessageBuilder> T createPoolErrorMessageBuilder();

    <T extends GameSettingsVo> T createDefaultGameSettings();

    <T extends ClientConfigSettings> T buildClientConfigSettings(Properties clientConfigProps);

    <T extends PGTableGenericErrorMessageBuilder> T createTableGenericErrorMessageBuilder();

    <T extends PGCashGameErrorMessageBuilder> T createCashTableErrorMessageBuilder(AppContext appContext);

    <T extends PGMtctResponseErrorMessageBuilder> T createMtctErrorMessageBuilder(AppContext appContext);

    <T extends DeepLinkingNotificationClickHandler> T getDeepLinkingNotificationClickHandler(AppContext appContext, String url, String id, boolean isOpenFromPush);

    <T extends ILastLoginTimeValueProvider> T getLastLoginTimeValueProvider();

    <T extends ILobbyFilterDataProvider> T getLobbyFilterDataProvider();

    <T extends BaseRegulationConfig> T getRegulationConfig();

    <T extends IRegulationIconsViewDelegate> T getRegulationViewDelegate();

    <T extends BaseBrandCustomizationConfig> T getBrandCustomizationConfig();

    <T extends TableCustomizationConfig> T getTableCustomizationConfig();

    <T extends IDrawerMenuState> T crateDrawerMenuState(AppContext appContext);

    <T extends NamedMessageFormat.IVariableResolver> T createVariableResolver(AppContext appContext);

    <T extends ISngJpLobbyDelegate>T getSngJpLobbyDelegate();

    <T extends ITableEventsMonitor> T getTableEventMonitor(AppContext appContext,
                                                           BaseMessageHandlerList msgHandler,
                                                           BaseTableSpec tableSpec);

    <T extends ITableEventsMonitor> T getTableEventMonitor(AppContext appContext,
                                                           BaseMessageHandlerList msgHandler,
                                                           BaseTableSpec tableSpec,
                                                           int heroSeat,
                                                           int configSeatsNumber);

    <T extends TopPanelActionDelegate> T getTopPanelActionDelegate();

    <T extends TouchIdAuthHelper> T getTouchIdAuthHelper();

    <T extends PAMApplicationHelper> T getPAMApplicationHelper();

    <T extends IWebViewRedirectHandler> T getWebViewRedirectHandler();
    <T extends UrlSchemeManager> T getUrlSchemeManager();
}
