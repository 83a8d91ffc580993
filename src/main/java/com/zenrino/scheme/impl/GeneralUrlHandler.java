/*
 * Opens any non-empty URL in the general URL opener state, passing the current state's title with
 * it. An empty or null URL is reported as DONE without opening anything. The handler never returns
 * null.
 */
package com.zenrino.scheme.impl;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.scheme.IUrlSchemeHandler;
import com.zenrino.scheme.UrlSchemeVo;
import com.zenrino.ui.state.GeneralUrlOpenerActivityState;
import com.zenrino.ui.state.GeneralWebActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.google.common.base.Strings;

public class GeneralUrlHandler implements IUrlSchemeHandler {

    @Override
    public Result process(PokerActivityState currentActivityState, UrlSchemeVo vo) {

        String url = vo.getUrl();

        if ( Strings.isNullOrEmpty(url) ) {
            return Result.DONE;
        }

        // A null title becomes an empty string so the bundle never receives null.
        String title = currentActivityState.activityTitle() != null ? currentActivityState.activityTitle() : "";

        GeneralWebActivityState.DataBundle bundle = new GeneralWebActivityState.DataBundle(url, title);

        ActivityStateStack.startActivityState(
                ActivityStateFactory.stateForBaseClass(GeneralUrlOpenerActivityState.class),
                bundle);

        return Result.DONE;
    }
}
