/*
 * Links one automatic option id to a list of options plus a checkAmount flag. Values arrive
 * through either constructor or the setters and are kept without checks, the list by reference.
 * toString prints the id, the list and the flag in that order.
 */
package messages;

import common.Message;

import java.util.List;

public class AutoOptionToOptionsMapping extends Message {
    private static final String MESSAGE_NAME = "AutoOptionToOptionsMapping"; 
    private int autoOptionId;
    private List options;
    /**
     * Read through getCheckAmount; false after the default constructor.
     */
    private boolean checkAmount;

    // Default Constructor
    public AutoOptionToOptionsMapping() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public AutoOptionToOptionsMapping(int messageNumber, int autoOptionId, List options, boolean checkAmount) {
        super(messageNumber);
        this.autoOptionId = autoOptionId;
        this.options = options;
        this.checkAmount = checkAmount;
    }
    // Parameterized Constructor without messageNumber
    public AutoOptionToOptionsMapping(int autoOptionId, List options, boolean checkAmount) {
        // The message number is not set here and stays as Message's no-argument constructor leaves
        // it.
        this.autoOptionId = autoOptionId;
        this.options = options;
        this.checkAmount = checkAmount;
    }

    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getAutoOptionId() {
        return autoOptionId;
    }

    public boolean getCheckAmount() {
        return checkAmount;
    }

    public List getOptions() {
        return options;
    }

    public void setAutoOptionId(int autoOptionId) {
        this.autoOptionId = autoOptionId;
    }

    public void setCheckAmount(boolean checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    @Override
    public String toString() {
        // Produces, for example, "|MN-AutoOptionToOptionsMapping|mN-1|aOI-4|o-[...]|cA-true".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|aOI-").
            append(autoOptionId).append("|o-").append(options).append("|cA-").append(checkAmount).toString());
    }
}
