/*
 * Answers a join-table request as a Message subtype. It holds an int responseId, the table's
 * GameTableStatus, a StringEx message to show and an FXConversionFactor. All four are set together
 * by a full constructor or one by one through setters after the no-arg constructor. No field is
 * validated, so the object references may be null.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;

public class JoinTableResponse extends Message {
    private static final String MESSAGE_NAME = "JoinTableResponse";
    /**
     * A plain int with no constants or range checks in this class. Its meaning comes entirely from
     * the code that sets and reads it.
     */
    private int responseId;
    private GameTableStatus tableStatus;
    private StringEx messageToShow;
    private FXConversionFactor fXConversionFactor;
    
    public JoinTableResponse() {
        super();
    }
    
    /**
     * The message number goes up to Message, and the other four values are stored by reference or
     * value as given.
     */
    public JoinTableResponse(int messageNumber, int responseId, GameTableStatus tableStatus, StringEx messageToShow, FXConversionFactor fXConversionFactor) {
        super(messageNumber);
        this.responseId = responseId;
        this.tableStatus = tableStatus;
        this.messageToShow = messageToShow;
        this.fXConversionFactor = fXConversionFactor;
    }
    
    /**
     * Sets the same four fields but leaves the message number to Message's no-arg constructor.
     */
    public JoinTableResponse(int responseId, GameTableStatus tableStatus, StringEx messageToShow, FXConversionFactor fXConversionFactor) {
        super();
        this.responseId = responseId;
        this.tableStatus = tableStatus;
        this.messageToShow = messageToShow;
        this.fXConversionFactor = fXConversionFactor;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public FXConversionFactor getFXConversionFactor() {
        return fXConversionFactor;
    }
    
    public StringEx getMessageToShow() {
        return messageToShow;
    }
    
    public int getResponseId() {
        return responseId;
    }
    
    public GameTableStatus getTableStatus() {
        return tableStatus;
    }
    
    public void setFXConversionFactor(FXConversionFactor fXConversionFactor_) {
        fXConversionFactor = fXConversionFactor_;
    }
    
    public void setMessageToShow(StringEx messageToShow_) {
        messageToShow = messageToShow_;
    }
    
    public void setResponseId(int responseId_) {
        responseId = responseId_;
    }
    
    public void setTableStatus(GameTableStatus tableStatus_) {
        tableStatus = tableStatus_;
    }
    
    public String toString() {
        // Example: message number 5, responseId 0 and three null objects give
        // "|MN-JoinTableResponse|mN-5|rI-0|tS-null|mTS-null|fXCF-null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|rI-").append(responseId).append("|tS-").append(tableStatus).append("|mTS-").append(messageToShow).append("|fXCF-").append(fXConversionFactor).toString();
    }
}
