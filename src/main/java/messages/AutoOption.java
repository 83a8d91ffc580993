/*
 * Describes one automatic action option: an id, an all-in flag, an amount and a title list. Fields
 * are set together through a constructor or one at a time through setters, and none is validated.
 * The list is kept by reference rather than copied. toString flattens all four values into a
 * tagged, pipe-separated line.
 */
package messages;

import common.Message;

import java.util.List;

public class AutoOption extends Message {
    private static final String MESSAGE_NAME = "AutoOption"; 
    private int autoOptionId;
    /**
     * Its accessors are named getIsAllIn and setIsAllIn after this field.
     */
    private boolean isAllIn;
    private long amount;
    /**
     * A raw List, so this class does not fix the element type; callers must agree on what it
     * holds.
     */
    private List title;

    // Default Constructor
    public AutoOption() {
    }

    // Parameterized Constructor with messageNumber mandatory parameter
    public AutoOption(int messageNumber, int autoOptionId, boolean isAllIn, long amount, List title) {
    	 super(messageNumber);
        this.autoOptionId = autoOptionId;
        this.isAllIn = isAllIn;
        this.amount = amount;
        this.title = title;
    }
    
    /**
     * Sets every field except the message number, which stays with Message's no-argument
     * constructor.
     */
    public AutoOption(int autoOptionId, boolean isAllIn, long amount, List title) {
        this.autoOptionId = autoOptionId;
        this.isAllIn = isAllIn;
        this.amount = amount;
        this.title = title;
    }

    // Getter and Setter methods
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getAmount() {
        return amount;
    }

    public int getAutoOptionId() {
        return autoOptionId;
    }

    public boolean getIsAllIn() {
        return isAllIn;
    }

    public List getTitle() {
        return title;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAutoOptionId(int autoOptionId) {
        this.autoOptionId = autoOptionId;
    }

    public void setIsAllIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
    }

    public void setTitle(List title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // title is printed by the List's own toString, for example "[a, b]".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|aOI-").
            append(autoOptionId).append("|iAI-").append(isAllIn).append("|a-").append(amount).append("|t-").
            append(title).toString());
    }
}
