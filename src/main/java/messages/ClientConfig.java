package messages;

import common.Message;

/**
 * Pushed after login: client settings as java.util.Properties text. Only ini file type 1 (GRA)
 * is stored by the client.
 */
public class ClientConfig extends Message {

    private static final String MESSAGE_NAME = "ClientConfig";
    private String config;
    private byte iniFileType;

    public ClientConfig() {
    }

    public ClientConfig(String config, byte iniFileType) {
        this.config = config;
        this.iniFileType = iniFileType;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getConfig() {
        return config;
    }

    public byte getIniFileType() {
        return iniFileType;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|c-").append(config)
                .append("|iFT-").append(iniFileType).toString();
    }
}
