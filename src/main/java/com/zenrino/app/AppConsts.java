package com.zenrino.app;

public final class AppConsts {


    /**
     * Holder for constants only; it is never instantiated.
     */
    private AppConsts() {
    }

    public static class ClientConfig {

        public static final String ENABLED_PROTECTED_TABLES_MAXCAP = "ENABLED_PROTECTED_TABLES_MAXCAP";
        /**
         * The constant name lacks the FE_ prefix that its value carries; lookups use the value.
         */
        public static final String RG_RANDOM_SEATING_ON_CHANNELS = "FE_RG_RANDOM_SEATING_ON_CHANNELS";
        public static final String REDUCE_FUNDS_ALLOWED_CHANNELS = "REDUCE_FUNDS_ALLOWED_CHANNELS";
        public static final String ANONYMIZE_SNG_TRNYLOBBY = "ANONYMIZE_SNG_TRNYLOBBY";
        public static final String ENABLE_HHFILE_PLAYERMASKING = "ENABLE_HHFILE_PLAYERMASKING";

    }

    public enum GameMode {
        CASH_GAME,
        FF,
        TOURNAMENTS,
        TOURNAMENTS_LIVE,
        SIT_AND_GO,
        SNG_JP,
        MY_TOURNAMENTS
    }


    /**
     * LOGOUT and USER_SWITCH end the backend with logout(); every other reason uses shutdown().
     */
    public enum DisconnectReason {
        CONNECTION_LOST,  // this reason is for the case of complete lost of the session
        LOGOUT,  // this reason is only when user logged out himself
        USER_KICKED,  // this reason is for the case of user was kicked back to welcome screen by server
        HANDSHAKE_FAILED,
        USER_SWITCH
    }
}
