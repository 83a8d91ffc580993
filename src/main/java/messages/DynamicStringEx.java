/*
 * Pairs an int id with a String value in an immutable Message. Both are set by the constructor and
 * read through getters.
 */
package messages;

import common.Message;

/**
 * Text of one StringEx template id, sent by the server to add or replace a template.
 */
public class DynamicStringEx extends Message {

    private static final String MESSAGE_NAME = "DynamicStringEx";
    /**
     * A plain int with no range check, so negative or 0 ids are stored too.
     */
    private int literalId;
    private String literalValue;

    public DynamicStringEx() {
    }

    public DynamicStringEx(int literalId, String literalValue) {
        this.literalId = literalId;
        this.literalValue = literalValue;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getLiteralId() {
        return literalId;
    }

    public String getLiteralValue() {
        return literalValue;
    }

    /**
     * For example, new DynamicStringEx(42, "Fold") prints |MN-DynamicStringEx|mN-0|lI-42|lV-Fold.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|lI-").append(literalId)
                .append("|lV-").append(literalValue).toString();
    }
}
