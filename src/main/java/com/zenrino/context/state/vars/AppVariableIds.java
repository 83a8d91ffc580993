package com.zenrino.context.state.vars;

/**
 * Ids are "scope:name" strings. Each must stay distinct, since AppSessionVariablesResolver uses
 * them as switch case labels and matches them exactly.
 */
public class AppVariableIds {
    static public class app {
        static final public String productId = "app:product-id";
        static final public String channelId = "app:channel-id";
        static final public String langId = "app:lang-id";
        static final public String langIdIso = "app:lang-id-iso";

        static final public String appName = "app:name";
        static final public String appVersion = "app:version";
    }

    static public class session {
        /**
         * SSO of the authenticated user session.
         */
        static final public String SSO = "session:sso";

        /**
         * Login id of the authenticated user.
         */
        static final public String userLoginId = "session:login-id";

        /**
         * Screen name from the server user profile.
         */
        static final public String userScreenName = "session:user-screen-names";
    }
}
