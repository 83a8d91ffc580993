/*
 * Holds the settings for a heads-up sit-and-go challenge request: buy-in, fee, game type, limit
 * type, speed, a default-message flag with its text, the invitee and a challenge id. All numeric
 * settings are plain ints with no range or consistency checks, so whatever a caller stores is kept
 * as given. The fields can be supplied all at once through a constructor or one at a time through
 * setters. toString lists every field in declaration order for logging.
 */
package messages;

import common.Message;

public class CreateChallengeHUSNGRequest extends Message {
    private static final String MESSAGE_NAME = "CreateChallengeHUSNGRequest";
    private int buyIn;
    private int fee;
    private int gameType;
    private int limitType;
    private int speed;
    private boolean isDefaultMessage;
    private String message;
    private String invitee;
    private int challengeId;


    

    public CreateChallengeHUSNGRequest() {
    }

    /**
     * Forwards msgNumber to Message so that toString can print it under the mN tag. Every other
     * argument is copied straight into its field without validation.
     */
    public CreateChallengeHUSNGRequest(int msgNumber, int buyIn, int fee, int gameType, int limitType, int speed, boolean isDefaultMessage, String message, String invitee, int challengeId) {
        super(msgNumber);
        this.buyIn = buyIn;
        this.fee = fee;
        this.gameType = gameType;
        this.limitType = limitType;
        this.speed = speed;
        this.isDefaultMessage = isDefaultMessage;
        this.message = message;
        this.invitee = invitee;
        this.challengeId = challengeId;
    }

    /**
     * Identical to the overload above except that no message number is passed, so msgNumber keeps
     * whatever Message's no-argument constructor gives it.
     */
    public CreateChallengeHUSNGRequest(int buyIn, int fee, int gameType, int limitType, int speed, boolean isDefaultMessage, String message, String invitee, int challengeId) {
        this.buyIn = buyIn;
        this.fee = fee;
        this.gameType = gameType;
        this.limitType = limitType;
        this.speed = speed;
        this.isDefaultMessage = isDefaultMessage;
        this.message = message;
        this.invitee = invitee;
        this.challengeId = challengeId;
    }

    /**
     * The method is final, so a subclass cannot report a different name than MESSAGE_NAME.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getBuyIn() {
        return buyIn;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public int getFee() {
        return fee;
    }

    public int getGameType() {
        return gameType;
    }

    public String getInvitee() {
        return invitee;
    }

    /**
     * The flag and the text returned by getMessage are stored independently. Nothing here keeps
     * them consistent, so a true flag can sit beside any message text, including null.
     */
    public boolean getIsDefaultMessage() {
        return isDefaultMessage;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getMessage() {
        return message;
    }

    public int getSpeed() {
        return speed;
    }

    public void setBuyIn(int buyIn) {
        this.buyIn = buyIn;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setIsDefaultMessage(boolean isDefaultMessage) {
        this.isDefaultMessage = isDefaultMessage;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Booleans print as true or false and null strings as null. For example, buyIn 100, fee 10,
     * gameType 1, limitType 2, speed 0, flag true, message null, invitee null and challengeId 0
     * give "|bI-100|f-10|gT-1|lT-2|s-0|iDM-true|m-null|i-null|cI-0" after the name and number
     * tags.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|bI-").append(buyIn).append("|f-").append(fee)
            .append("|gT-").append(gameType).append("|lT-").append(limitType).append("|s-").append(speed)
            .append("|iDM-").append(isDefaultMessage).append("|m-").append(message).append("|i-").append(invitee)
            .append("|cI-").append(challengeId).toString();
    }
}
