/*
 * Records an account name, a front-end id, an IP string and two long session ids, packaged as a
 * Message. Values go in through either constructor or the setters and come out unchanged through
 * the getters. toString prints them all after the message name and number.
 */
package messages;

import common.Message;

public class ArjelGTPlayerData extends Message {

    private static final String MESSAGE_NAME = "ArjelGTPlayerData";

    private String playerAccountName;

    private String playerFrontEndId;

    /**
     * Stored as a String with no format check; a null value is kept and printed as null.
     */
    private String playerIp;

    /**
     * sessionId and trnyIbsSessionId are independent longs that nothing here ties together, and
     * the no-argument constructor leaves both at 0.
     */
    private long sessionId;

    private long trnyIbsSessionId;

    public ArjelGTPlayerData() {
    }

    /**
     * Forwards msgNumber to Message before the fields are set; the five-argument constructor below
     * leaves the number to Message's no-argument constructor.
     */
    public ArjelGTPlayerData(int msgNumber, String playerAccountName,
        String playerFrontEndId, String playerIp, long sessionId,
        long trnyIbsSessionId) {
        super(msgNumber);

        this.playerAccountName = playerAccountName;
        this.playerFrontEndId = playerFrontEndId;
        this.playerIp = playerIp;
        this.sessionId = sessionId;
        this.trnyIbsSessionId = trnyIbsSessionId;
    }

    public ArjelGTPlayerData(String playerAccountName, String playerFrontEndId,
        String playerIp, long sessionId, long trnyIbsSessionId) {
        this.playerAccountName = playerAccountName;
        this.playerFrontEndId = playerFrontEndId;
        this.playerIp = playerIp;
        this.sessionId = sessionId;
        this.trnyIbsSessionId = trnyIbsSessionId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the playerAccountName.
     */
    public String getPlayerAccountName() {
        return playerAccountName;
    }

    /**
     * @return Returns the playerFrontEndId.
     */
    public String getPlayerFrontEndId() {
        return playerFrontEndId;
    }

    /**
     * @return Returns the playerIp.
     */
    public String getPlayerIp() {
        return playerIp;
    }

    /**
     * @return Returns the sessionId.
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * @return Returns the trnyIbsSessionId.
     */
    public long getTrnyIbsSessionId() {
        return trnyIbsSessionId;
    }

    /**
     * @param playerAccountName
     *            The playerAccountName to set.
     */
    public void setPlayerAccountName(String playerAccountName) {
        this.playerAccountName = playerAccountName;
    }

    /**
     * @param playerFrontEndId
     *            The playerFrontEndId to set.
     */
    public void setPlayerFrontEndId(String playerFrontEndId) {
        this.playerFrontEndId = playerFrontEndId;
    }

    /**
     * @param playerIp
     *            The playerIp to set.
     */
    public void setPlayerIp(String playerIp) {
        this.playerIp = playerIp;
    }

    /**
     * @param sessionId
     *            The sessionId to set.
     */
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param trnyIbsSessionId
     *            The trnyIbsSessionId to set.
     */
    public void setTrnyIbsSessionId(long trnyIbsSessionId) {
        this.trnyIbsSessionId = trnyIbsSessionId;
    }

    /**
     * Example: account acc, front-end id fe, IP text x, sessions 5 and 9 and number 2 give
     * |MN-ArjelGTPlayerData|mN-2|pAN-acc|pFEI-fe|pI-x|sI-5|tISI-9.
     */
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        builder.append("|pAN-").append(playerAccountName);
        builder.append("|pFEI-").append(playerFrontEndId);
        // Other messages use the key pI for different fields, so a reader of this text needs the
        // MN value to know which field pI means.
        builder.append("|pI-").append(playerIp);
        builder.append("|sI-").append(sessionId);
        builder.append("|tISI-").append(trnyIbsSessionId);
        return builder.toString();
    }

}
