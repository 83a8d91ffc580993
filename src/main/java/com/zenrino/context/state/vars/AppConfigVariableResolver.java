package com.zenrino.context.state.vars;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.utils.NamedMessageFormat;

/**
 * Resolves the ids the downloaded app config gives (product and channel), also without a session.
 * Null before the config is there.
 */
public class AppConfigVariableResolver implements NamedMessageFormat.IVariableResolver {
    protected final AppContext appContext;

    public AppConfigVariableResolver(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String get(String varId) {
        PokerAppConfig config = appContext.appConfig();
        if (config == null) {
            return null;
        }
        switch (varId) {
            case AppVariableIds.app.productId:
                return config.getPgProductId();
            case AppVariableIds.app.channelId:
                return config.getPgChannelId();
            default:
                return null;
        }
    }
}
