/*
 * Carries lobby tab configuration as text, together with an md5sum string and the inherited
 * message number. Both strings are stored exactly as passed. This class never computes the
 * checksum or compares it with the text, so any match between them depends on whoever builds the
 * message.
 */
package messages;

import common.Message;

public class ResponseLobbyConfig extends Message {

    private static final String MESSAGE_NAME = "ResponseLobbyConfig";

    private String tabConfigText;

    private String md5sum;

    public ResponseLobbyConfig() {
        super();
    }

    public ResponseLobbyConfig(int messageNumber, String tabConfigText, String md5sum) {
        super(messageNumber);
        this.tabConfigText = tabConfigText;
        this.md5sum = md5sum;
    }

    public ResponseLobbyConfig(String tabConfigText, String md5sum) {
        super();
        this.tabConfigText = tabConfigText;
        this.md5sum = md5sum;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getMd5sum() {
        return md5sum;
    }

    public String getTabConfigText() {
        return tabConfigText;
    }

    public void setMd5sum(String md5sum) {
        this.md5sum = md5sum;
    }

    public void setTabConfigText(String tabConfigText) {
        this.tabConfigText = tabConfigText;
    }

    /**
     * Appends the full config text inline, so the output can be as long as that text. Null fields
     * print as null.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|tCT-");
        buff.append(this.tabConfigText);
        buff.append("|m-");
        buff.append(this.md5sum);
        return buff.toString();
    }
}
