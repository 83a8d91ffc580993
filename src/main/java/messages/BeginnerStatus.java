/*
 * Reports a player's beginner status as a first-login flag and two APD counts, remaining and
 * allowed. The counts are stored as given and never compared, so this class does not reject a
 * remaining count above the allowed one. Accessors follow the field names: getIsFirstLogin,
 * getAllowedAPD and getRemainingAPDs.
 */
package messages;

import common.Message;

public class BeginnerStatus extends Message {
    private static final String MESSAGE_NAME = "BeginnerStatus"; 
    private boolean isFirstLogin;	// First time login
    /**
     * Not checked against allowedAPD or for negative values.
     */
    private int remainingAPDs;
    private int allowedAPD;

    // Default Constructor
    public BeginnerStatus() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public BeginnerStatus(int messageNumber, boolean isFirstLogin, int remainingAPDs, int allowedAPD) {
        super(messageNumber);
        this.isFirstLogin = isFirstLogin;
        this.remainingAPDs = remainingAPDs;
        this.allowedAPD = allowedAPD;
    }

    /**
     * Takes the same values as above, without the message number.
     */
    public BeginnerStatus(boolean isFirstLogin, int remainingAPDs, int allowedAPD) {
        this.isFirstLogin = isFirstLogin;
        this.remainingAPDs = remainingAPDs;
        this.allowedAPD = allowedAPD;
    }

    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getAllowedAPD() {
        return allowedAPD;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public int getRemainingAPDs() {
        return remainingAPDs;
    }

    public void setAllowedAPD(int allowedAPD) {
        this.allowedAPD = allowedAPD;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setRemainingAPDs(int remainingAPDs) {
        this.remainingAPDs = remainingAPDs;
    }

    @Override
    public String toString() {
        // The rAPD- and aAPD- tags carry the remaining and allowed counts, in that order.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|iFL-").
            append(isFirstLogin).append("|rAPD-").append(remainingAPDs).append("|aAPD-").append(allowedAPD).toString());
    }
}
