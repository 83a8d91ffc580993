/*
 * Answers the fixed app variables from two sources: the language id comes from AppUtils, while the
 * locale, app name and version come from the native utility factory reached through the app
 * context.
 */
package com.zenrino.context.state.vars;

import com.zenrino.app.utils.AppUtils;
import com.zenrino.context.AppContext;
import com.zenrino.utils.NamedMessageFormat;

/**
 * Resolves the ids that stay fixed while the app runs: language, app name and version.
 */
public class AppConstantVariableResolver implements NamedMessageFormat.IVariableResolver {
    protected final AppContext appContext;

    public AppConstantVariableResolver(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String get(String varId) {
        switch (varId) {
            case AppVariableIds.app.langId:
                return AppUtils.getAppLanguageId();
            case AppVariableIds.app.langIdIso:
                // The ISO id is the platform locale's toString form, whereas langId comes from
                // AppUtils.
                return appContext.factoryClub().nativeUtilityFactory().getCurrentPlatformLocale().toString();
            case AppVariableIds.app.appName:
                return appContext.factoryClub().nativeUtilityFactory().getAppName();
            case AppVariableIds.app.appVersion:
                return appContext.factoryClub().nativeUtilityFactory().getAppVersion();
            // Unknown ids give null, so a composite resolver moves on to its next resolver.
            default:
                return null;
        }
    }
}
