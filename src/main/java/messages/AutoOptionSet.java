/*
 * Sends a list of automatic options together with the id of the selected one. Nothing checks that
 * selectedAutoOptionId matches any entry in the list. Both values are stored as given, the list by
 * reference, and both are printed by toString.
 */
package messages;

import common.Message;

import java.util.List;

public class AutoOptionSet extends Message {
    private static final String MESSAGE_NAME = "AutoOptionSet"; 
    /**
     * A plain int, which is zero after the default constructor.
     */
    private int selectedAutoOptionId;
    private List autoOptionSet;

    // Default Constructor
    public AutoOptionSet() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public AutoOptionSet(int messageNumber, int selectedAutoOptionId, List autoOptionSet) {
        super(messageNumber);
        this.selectedAutoOptionId = selectedAutoOptionId;
        this.autoOptionSet = autoOptionSet;
    }
    
    /**
     * Leaves the message number to the parent's default constructor.
     */
    public AutoOptionSet(int selectedAutoOptionId, List autoOptionSet) {
        this.selectedAutoOptionId = selectedAutoOptionId;
        this.autoOptionSet = autoOptionSet;
    }

    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getAutoOptionSet() {
        return autoOptionSet;
    }

    public int getSelectedAutoOptionId() {
        return selectedAutoOptionId;
    }

    public void setAutoOptionSet(List autoOptionSet) {
        this.autoOptionSet = autoOptionSet;
    }

    public void setSelectedAutoOptionId(int selectedAutoOptionId) {
        this.selectedAutoOptionId = selectedAutoOptionId;
    }

    @Override
    public String toString() {
        // Appends "|sAOI-<id>|aOS-<list>", with the list printed in its own toString form.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
            append("|sAOI-").append(selectedAutoOptionId).append("|aOS-").append(autoOptionSet).toString());
    }
}
