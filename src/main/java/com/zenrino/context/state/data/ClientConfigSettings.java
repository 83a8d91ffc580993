package com.zenrino.context.state.data;

import com.zenrino.app.AppConsts;
import java.util.Properties;

/**
 * Client settings the game server sends as properties text (ClientConfig message).
 */
public class ClientConfigSettings {

    public static final String KEY_REDUCE_FUNDS_CHANNELS = AppConsts.ClientConfig.REDUCE_FUNDS_ALLOWED_CHANNELS;
    public static final String KEY_RG_RANDOM_SEATING_CHANNELS = AppConsts.ClientConfig.RG_RANDOM_SEATING_ON_CHANNELS;
    public static final String KEY_PROTECTED_TABLES_MAXCAP = AppConsts.ClientConfig.ENABLED_PROTECTED_TABLES_MAXCAP;
    public static final String KEY_PLAYER_MASKING = AppConsts.ClientConfig.ENABLE_HHFILE_PLAYERMASKING;
    public static final String KEY_PLAYER_MASKING_IN_SNG = AppConsts.ClientConfig.ANONYMIZE_SNG_TRNYLOBBY;

    protected final Properties props;

    public ClientConfigSettings(Properties props) {
        this.props = props == null ? new Properties() : props;
    }

    /**
     * Channel ids (comma separated) where reducing table funds is allowed; null if not set.
     */
    public String getReduceFundschannels() {
        return props.getProperty(KEY_REDUCE_FUNDS_CHANNELS);
    }

    /**
     * Channel ids where responsible-gaming random seating applies; null if not set.
     */
    public String getRgRandomSeatingChannels() {
        return props.getProperty(KEY_RG_RANDOM_SEATING_CHANNELS);
    }

    /**
     * Most protected tables a user may join at once; 0 if not set.
     */
    public int getProtectedTablesMaxCap() {
        try {
            return Integer.parseInt(props.getProperty(KEY_PROTECTED_TABLES_MAXCAP, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean enablePlayerMasking() {
        return Boolean.parseBoolean(props.getProperty(KEY_PLAYER_MASKING, "false").trim());
    }

    public boolean enablePlayerMaskingInSng() {
        return Boolean.parseBoolean(props.getProperty(KEY_PLAYER_MASKING_IN_SNG, "false").trim());
    }
}
