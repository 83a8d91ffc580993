/*
 * Resolves template variable ids to strings for NamedMessageFormat, reading session ids from the
 * app's current SessionState and app ids from its config. When no session exists, every id, app
 * ones included, yields null.
 */
package com.zenrino.context.state.vars;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.SessionState;
import com.zenrino.utils.NamedMessageFormat;

public class AppSessionVariablesResolver implements NamedMessageFormat.IVariableResolver {
    final protected AppContext appContext;

    public AppSessionVariablesResolver(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String get(String varId) {
        String value=null;
        SessionState sessionState = this.appContext.sessionState();
        if (null == sessionState) {
            return value;
        }
        // Only these five ids are handled; the remaining AppVariableIds constants, such as the
        // language and app name ones, fall to default and give null.
        switch (varId) {
            case AppVariableIds.session.SSO:
                value = sessionState.getAuthUserProfile().getSso();
                break;
            case AppVariableIds.session.userLoginId:
                value = sessionState.getAuthUserProfile().getUserId();
                break;
            case AppVariableIds.session.userScreenName:
                value = sessionState.serverUserProfile().getScreenName();
                break;
            case AppVariableIds.app.productId:
                value = this.appContext.appConfig().getPgProductId();
                break;
            case AppVariableIds.app.channelId:
                value = this.appContext.appConfig().getPgChannelId();
                break;
            default:
                value = null;
                break;
        }
        return value;
    }
}
