/*
 * Handler contract used by UrlSchemeManager: a null result means not handled, DONE means handled,
 * and NOT_LOGGED means handled but deferred until login.
 */
package com.zenrino.scheme;

import com.zenrino.ui.state.PokerActivityState;

public interface IUrlSchemeHandler {

	public enum Result { DONE, NOT_LOGGED }

	Result process(PokerActivityState controller, UrlSchemeVo urlSchemeVo);
}
