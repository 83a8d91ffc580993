/*
 * Passes tel, mailto, itms, itms-apps and itms-appss links, and any link whose path ends in .apk,
 * to the platform's external URL opener and reports DONE; every other link yields null.
 */
package com.zenrino.scheme.impl;

import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.scheme.IUrlSchemeHandler;
import com.zenrino.scheme.UrlSchemeVo;
import com.zenrino.ui.state.PokerActivityState;

public class UtilityUrlHandler implements IUrlSchemeHandler {

    @Override
    public Result process(PokerActivityState currentActivityState, UrlSchemeVo vo) {

        final String targetScheme = vo.getScheme();

        if ("tel".equals(targetScheme)) {
            NativeUtilityFactory.instance().openExternalUrl(vo.getUrl());
        } else if ("mailto".equals(targetScheme)) {
            NativeUtilityFactory.instance().openExternalUrl(vo.getUrl());
        } else if ("itms-appss".equals(targetScheme) || "itms-apps".equals(targetScheme) || "itms".equals(targetScheme)) {
            NativeUtilityFactory.instance().openExternalUrl(vo.getUrl());
        } else if (vo.getPath() != null && vo.getPath().endsWith(".apk")) {
            NativeUtilityFactory.instance().openExternalUrl(vo.getUrl());
        } else {
            return null;
        }

        return Result.DONE;
    }
}
