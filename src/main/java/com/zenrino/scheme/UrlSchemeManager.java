/*
 * Dispatches an incoming URL scheme to an ordered array of handlers, stopping at the first that
 * returns a non-null result. A NOT_LOGGED result caches the scheme and its handler, so
 * onUserLoggedIn can rerun them after login. A later NOT_LOGGED replaces the earlier cached pair.
 */
package com.zenrino.scheme;

import com.zenrino.context.AppContext;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.LoggerD;

public class UrlSchemeManager {
    private final IUrlSchemeHandler[] handlers;
    private UrlSchemeVo cachedSchemeForLogin;
    private IUrlSchemeHandler cachedHandlerForLogin;
    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    public UrlSchemeManager(IUrlSchemeHandler[] handlers) {
        this.handlers = handlers;
    }

    public boolean handle(PokerActivityState state, Object source, String scheme) {
        if (log.isLoggableD()) {
            log.d("Handle URL Scheme: " + scheme + " from " + source);
        }

        // Without a given state, the top of the state stack is used; it must be a
        // PokerActivityState or the cast throws.
        if (state == null) {
            state = (PokerActivityState)ActivityStateStack.getTopState();
        }

        if (state == null) {
            return false;
        }

        UrlSchemeVo schemeVo = new UrlSchemeVo(source, scheme);

        // A handler that throws is logged and the next one is tried. Example: handler A returns
        // null and B returns NOT_LOGGED, so B is cached and true is returned.
        for (IUrlSchemeHandler handler : handlers) {
            try {
                IUrlSchemeHandler.Result result = handler.process(state, schemeVo);

                if (result != null) {
                    if (result == IUrlSchemeHandler.Result.NOT_LOGGED) {
                        cachedSchemeForLogin = schemeVo;
                        cachedHandlerForLogin = handler;
                    }

                    return true;
                }
            } catch (Throwable t) {
                log.e("handle", t);
            }
        }

        return false;
    }

    public void onUserLoggedIn(PokerActivityState state) {
        if (cachedHandlerForLogin != null) {
            try {
                // The rerun's result is ignored and anything it throws is swallowed. The cache is
                // cleared either way, so a deferred scheme runs at most once.
                cachedHandlerForLogin.process(state, cachedSchemeForLogin);
            } catch (Throwable t) {
            }

            cachedSchemeForLogin = null;
            cachedHandlerForLogin = null;
        }
    }

    /**
     * Same test as the one in UrlSchemeHandler, but against the given state's context.
     */
    public static boolean isUserLoggedIn(PokerActivityState state) {
        AppContext appContext = state.appContext();

        return appContext.sessionState() != null && appContext.sessionState()
                    .serverUserProfile() != null;
    }
}
