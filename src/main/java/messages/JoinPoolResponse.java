/*
 * Answers a pool join with eight values: the user's balance, a count of rejected entries, a list
 * of entry ids, a PlayerStatus, a StringEx message for the client, an FXConversionFactor, an int
 * poolJoinStatus and a list of tracker ids. Either full constructor sets all eight at once, or the
 * setters fill them one by one after the no-arg constructor. The code links none of them:
 * noOfEntriesRejected is not tied to the size of entryIds, and poolJoinStatus is an unconstrained
 * int. Both lists are raw and kept by reference rather than copied.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;

import java.util.List;

public class JoinPoolResponse extends Message {
    private static final String MESSAGE_NAME = "JoinPoolResponse";
    private long userBalance;
    private int noOfEntriesRejected;
    /**
     * This raw List is shared with the caller that supplied it. Its element type and any relation
     * to the rejected count are left to the code that fills the message.
     */
    private List entryIds;
    private PlayerStatus playerStatus;
    private StringEx messageToClient;
    private FXConversionFactor fXConversionFactor;
    private int poolJoinStatus;
    /**
     * Like entryIds, it is untyped and stored by reference, so mutating the original list also
     * changes this message.
     */
    private List trackerIdList;
    
    public JoinPoolResponse() {
        super();
    }
    
    /**
     * Argument order matters. An int passes silently where the long userBalance is expected, so if
     * both values are int variables, swapping userBalance and noOfEntriesRejected still compiles.
     */
    public JoinPoolResponse(int messageNumber, long userBalance, int noOfEntriesRejected, List entryIds, PlayerStatus playerStatus, StringEx messageToClient, FXConversionFactor fXConversionFactor, int poolJoinStatus, List trackerIdList) {
        super(messageNumber);
        this.userBalance = userBalance;
        this.noOfEntriesRejected = noOfEntriesRejected;
        this.entryIds = entryIds;
        this.playerStatus = playerStatus;
        this.messageToClient = messageToClient;
        this.fXConversionFactor = fXConversionFactor;
        this.poolJoinStatus = poolJoinStatus;
        this.trackerIdList = trackerIdList;
    }
    
    /**
     * The same eight fields in the same order, with the message number left to Message's no-arg
     * constructor.
     */
    public JoinPoolResponse(long userBalance, int noOfEntriesRejected, List entryIds, PlayerStatus playerStatus, StringEx messageToClient, FXConversionFactor fXConversionFactor, int poolJoinStatus, List trackerIdList) {
        super();
        this.userBalance = userBalance;
        this.noOfEntriesRejected = noOfEntriesRejected;
        this.entryIds = entryIds;
        this.playerStatus = playerStatus;
        this.messageToClient = messageToClient;
        this.fXConversionFactor = fXConversionFactor;
        this.poolJoinStatus = poolJoinStatus;
        this.trackerIdList = trackerIdList;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public List getEntryIds() {
        return entryIds;
    }
    
    public FXConversionFactor getFXConversionFactor() {
        return fXConversionFactor;
    }
    
    public StringEx getMessageToClient() {
        return messageToClient;
    }
    
    public int getNoOfEntriesRejected() {
        return noOfEntriesRejected;
    }
    
    public PlayerStatus getPlayerStatus() {
        return playerStatus;
    }
    
    public int getPoolJoinStatus() {
        return poolJoinStatus;
    }
    
    public List getTrackerIdList() {
        return trackerIdList;
    }
    
    public long getUserBalance() {
        return userBalance;
    }
    
    public void setEntryIds(List entryIds_) {
        entryIds = entryIds_;
    }
    
    public void setFXConversionFactor(FXConversionFactor fXConversionFactor_) {
        fXConversionFactor = fXConversionFactor_;
    }
    
    public void setMessageToClient(StringEx messageToClient_) {
        messageToClient = messageToClient_;
    }
    
    public void setNoOfEntriesRejected(int noOfEntriesRejected_) {
        noOfEntriesRejected = noOfEntriesRejected_;
    }
    
    public void setPlayerStatus(PlayerStatus playerStatus_) {
        playerStatus = playerStatus_;
    }
    
    public void setPoolJoinStatus(int poolJoinStatus_) {
        poolJoinStatus = poolJoinStatus_;
    }
    
    public void setTrackerIdList(List trackerIdList_) {
        trackerIdList = trackerIdList_;
    }
    
    public void setUserBalance(long userBalance_) {
        userBalance = userBalance_;
    }
    
    public String toString() {
        // Prints all eight fields in declaration order. The lists and objects use their own
        // toString, and any null prints as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|uB-").append(userBalance).append("|nOER-").append(noOfEntriesRejected).append("|eI-").append(entryIds).append("|pS-").append(playerStatus).append("|mTC-").append(messageToClient).append("|fXCF-").append(fXConversionFactor).append("|pJS-").append(poolJoinStatus).append("|tIL-").append(trackerIdList).toString();
    }
}
