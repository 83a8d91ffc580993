/*
 * Carries one long value as a Message, with or without a message number, and toString prints it as
 * |MN-ArjelGameLongValue|mN-<number>|v-<value>.
 */
package messages;

import common.Message;

public class ArjelGameLongValue extends Message {
    private static final String MESSAGE_NAME = "ArjelGameLongValue";

    private long value;

    /**
     * Leaves value at 0, which toString prints as v-0, the same text an explicit 0 gives.
     */
    public ArjelGameLongValue() {
    }

    public ArjelGameLongValue(int msgNumber, long value) {
        super(msgNumber);
        this.value = value;
    }

    public ArjelGameLongValue(long value) {
        this.value = value;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the value.
     */
    public long getValue() {
        return value;
    }

    /**
     * @param value
     *            The value to set.
     */
    public void setValue(long value) {
        this.value = value;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        builder.append("|v-").append(value);
        return builder.toString();
    }
}
