/*
 * Holds a list of mappings as one message. The raw List is stored and returned by reference, so
 * its contents and element type are up to the caller. toString prints the name, the number and the
 * list.
 */
package messages;

import common.Message;

import java.util.List;

public class AutoOptionToOptionsMappings extends Message {
    private static final String MESSAGE_NAME = "AutoOptionToOptionsMappings"; 
    private List mappings;

    // Default Constructor
    public AutoOptionToOptionsMappings() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public AutoOptionToOptionsMappings(int messageNumber, List mappings) {
        super(messageNumber);
        this.mappings = mappings;
    }
    // Parameterized Constructor without messageNumber
    public AutoOptionToOptionsMappings(List mappings) {
        // Leaves the number to Message's no-argument constructor.
        this.mappings = mappings;
    }

    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getMappings() {
        return mappings;
    }

    public void setMappings(List mappings) {
        this.mappings = mappings;
    }

    @Override
    public String toString() {
        // An unset list prints as "null".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|m-").append(mappings).toString());
    }
}
