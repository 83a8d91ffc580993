/*
 * Holds one startRange, endRange and value triple as a Message, with getters, setters and a
 * pipe-delimited toString.
 */
package messages;

import common.Message;

public class LSMixMaxEntry extends Message {

    private static final String MESSAGE_NAME = "LSMixMaxEntry";

    /**
     * Three ints select this constructor and four select the msgNumber one, so adding a leading
     * argument to a call switches overloads and shifts every value over by one position.
     */
    public LSMixMaxEntry(int startRange, int endRange, int value) {
        this.startRange = startRange;
        this.endRange = endRange;
        this.value = value;
    }

    public LSMixMaxEntry(int msgNumber, int startRange, int endRange, int value) {
        super(msgNumber);
        this.startRange = startRange;
        this.endRange = endRange;
        this.value = value;
    }

    public LSMixMaxEntry() {
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getEndRange() {
        return endRange;
    }

    public int getStartRange() {
        return startRange;
    }

    public int getValue() {
        return value;
    }

    /**
     * Nothing ties endRange to startRange here; either order is stored exactly as given.
     */
    public void setEndRange(int endRange) {
        this.endRange = endRange;
    }

    public void setStartRange(int startRange) {
        this.startRange = startRange;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Example: built with (5, 1, 10, 3), this returns |MN-LSMixMaxEntry|mN-5|sR-1|eR-10|v-3.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMixMaxEntry").append("|mN-").append(msgNumber).append("|sR-").append(startRange).append("|eR-")
                .append(endRange).append("|v-").append(value).toString();
    }

    private int startRange;
    private int endRange;
    private int value;
}
