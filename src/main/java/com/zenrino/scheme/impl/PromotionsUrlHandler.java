/*
 * Handles app-scheme links whose host is Promotions. It resolves a promotions page URL from the
 * template id given at construction and opens it in a radiator web state titled with the
 * promotions menu text. A link for another scheme or host yields null, and a logged-out user
 * yields NOT_LOGGED before any URL is resolved.
 */
package com.zenrino.scheme.impl;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.scheme.IUrlSchemeHandler;
import com.zenrino.scheme.UrlSchemeManager;
import com.zenrino.scheme.UrlSchemeVo;
import com.zenrino.ui.state.GeneralRadiatorWebActivityState;
import com.zenrino.ui.state.GeneralWebActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.google.common.base.Strings;

public class PromotionsUrlHandler implements IUrlSchemeHandler {

    /**
     * Template id passed to ToolBox.resolveUrl each time process runs.
     */
    private final String promoUrlTemplateId;

    public PromotionsUrlHandler(String promoUrlTemplateId) {
        this.promoUrlTemplateId = promoUrlTemplateId;
    }

    @Override
    public Result process(PokerActivityState currentActivityState, UrlSchemeVo vo) {

        final String customUrlScheme = ResourcesManager.getString(RR_basepokerapp.string.custom_url_scheme);

        if ( ! vo.getUrl().startsWith(customUrlScheme) ) {
            return null;
        }

        if (! customUrlScheme.equals(vo.getScheme()) ) {
            return null;
        }

        if ( ! "Promotions".equals(vo.getHost()) ) {
            return null;
        }

        // The login check comes only after the link is known to be a Promotions link.
        if ( ! UrlSchemeManager.isUserLoggedIn(currentActivityState) ) {
            return Result.NOT_LOGGED;
        }

        String url = ToolBox.resolveUrl(currentActivityState.appContext(), promoUrlTemplateId);

        // An unresolved or empty URL still counts as handled (DONE) but opens nothing.
        if ( Strings.isNullOrEmpty(url) ) {
            return Result.DONE;
        }

        String title = ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_promotions);

        // Besides the URL and title, the bundle carries the fixed identifier promotions_page.
        GeneralWebActivityState.DataBundle bundle =
                new GeneralWebActivityState.DataBundle(url, title, "promotions_page");

        ActivityStateStack.startActivityState(
                ActivityStateFactory.stateForBaseClass(GeneralRadiatorWebActivityState.class),
                bundle);

        return Result.DONE;
    }

}
