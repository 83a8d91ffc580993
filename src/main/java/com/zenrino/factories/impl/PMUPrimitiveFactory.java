/*
 * Supplies this brand's implementations of the app's building blocks by overriding the hooks of
 * BaseAppPrimitiveFactory. Each getter either returns a shared instance() object, builds a new
 * object per call, or hands back the one URL scheme manager the factory holds. Every return goes
 * through an unchecked cast to the caller's T, so a caller that asks for a narrower type than the
 * actual object gets a ClassCastException where the value is used, not here. Three hooks return
 * null, so callers of those must check before use.
 */
package com.zenrino.factories.impl;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.settings.BaseSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.app.PAMApplicationHelper;
import com.zenrino.core.auth.TouchIdAuthHelper;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.customization.PMUBrandCustomizationConfig;
import com.zenrino.customization.delegates.ISngJpLobbyDelegate;
import com.zenrino.customization.delegates.TopPanelActionDelegate;
import com.zenrino.drawermenu.state.IDrawerMenuState;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.regulations.arjelfr.ArjelTableEventsMonitor;
import com.zenrino.poker.regulations.handrecorder.ITableEventsMonitor;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.regulations.IRegulationIconsViewDelegate;
import com.zenrino.scheme.IUrlSchemeHandler;
import com.zenrino.scheme.UrlSchemeManager;
import com.zenrino.scheme.impl.DeepLinkingUrlHandler;
import com.zenrino.scheme.impl.PromotionsUrlHandler;
import com.zenrino.scheme.impl.UtilityUrlHandler;
import com.zenrino.ui.state.PMUDrawerMenuState;
import com.zenrino.ui.state.view.PMUSngJpLobbyDelegate;
import com.zenrino.ui.state.view.PMUTopPanelActionDelegate;

public class PMUPrimitiveFactory extends BaseAppPrimitiveFactory {

    /**
     * Built once when the factory is created, so every getUrlSchemeManager call returns this same
     * manager holding these three handlers in this array order.
     */
    private final UrlSchemeManager urlSchemeManager = new UrlSchemeManager(new IUrlSchemeHandler[]{
            new DeepLinkingUrlHandler(),
            new UtilityUrlHandler(),
            new PromotionsUrlHandler("portal:drawer-promotions-url")
    });

    @Override
    public <T extends TopPanelActionDelegate> T getTopPanelActionDelegate() {
        // Returns the shared instance, so every caller sees the same delegate and its state.
        return (T) PMUTopPanelActionDelegate.instance();
    }

    @Override
    public <T extends AppSettings> T readApplicationSettings() {
        // Loads under the inherited KEY_APP_SETTINGS key as AppSettings; a caller expecting a
        // subclass fails at use if the loaded object is not that subclass.
        return (T) BaseSettings.loadSettings(KEY_APP_SETTINGS, AppSettings.class);
    }

    @Override
    public <T extends ISngJpLobbyDelegate> T getSngJpLobbyDelegate() {
        return (T) PMUSngJpLobbyDelegate.instance();
    }

    @Override
    public <T extends ITableEventsMonitor> T getTableEventMonitor(AppContext appContext, BaseMessageHandlerList messageHandlerList, BaseTableSpec baseTableSpec) {
        // appContext is not used; each call builds a new monitor bound to the given handler list
        // and table spec.
        return (T) new ArjelTableEventsMonitor(messageHandlerList, baseTableSpec);
    }

    @Override
    public <T extends ITableEventsMonitor> T getTableEventMonitor(AppContext appContext, BaseMessageHandlerList messageHandlerList, BaseTableSpec baseTableSpec, int first, int second) {
        // Same as the three-argument form, with first and second passed through unchanged.
        return (T) new ArjelTableEventsMonitor(messageHandlerList, baseTableSpec, first, second);
    }


    @Override
    public <T extends GameSettingsVo> T createDefaultGameSettings() {
        // Starts from the base defaults so that only the four-color deck flag differs here.
        GameSettingsVo gameSettings = super.createDefaultGameSettings();
        gameSettings.setFourColorDeck(false);
        return (T) gameSettings;
    }

    @Override
    public <T extends IDrawerMenuState> T crateDrawerMenuState(AppContext appContext) {
        // A new drawer state is built per call for the given context, not cached.
        return (T) new PMUDrawerMenuState(appContext);
    }

    @Override
    public <T extends BaseBrandCustomizationConfig> T getBrandCustomizationConfig() {
        return (T) new PMUBrandCustomizationConfig();
    }

    @Override
    public <T extends TouchIdAuthHelper> T getTouchIdAuthHelper() {
        // This brand returns null, as do the PAM helper and regulation view delegate hooks below.
        return null;
    }

    @Override
    public <T extends PAMApplicationHelper> T getPAMApplicationHelper() {
        return null;
    }

    @Override
    public <T extends IRegulationIconsViewDelegate> T getRegulationViewDelegate() {
        return null;
    }

    @Override
    public <T extends UrlSchemeManager> T getUrlSchemeManager() {
        return (T) urlSchemeManager;
    }
}
