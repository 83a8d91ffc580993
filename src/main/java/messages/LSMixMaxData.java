/*
 * Pairs an int mixmaxType with a list mixmaxEntries as a Message, built by a constructor or by
 * setters and dumped by toString.
 */
package messages;

import common.Message;

import java.util.List;

public class LSMixMaxData extends Message {

    private static final String MESSAGE_NAME = "LSMixMaxData";

    /**
     * msgNumber is passed to Message here; the two-argument form skips it and relies on Message's
     * no-argument constructor.
     */
    public LSMixMaxData(int msgNumber, int mixmaxType, List mixmaxEntries) {
        super(msgNumber);
        this.mixmaxType = mixmaxType;
        this.mixmaxEntries = mixmaxEntries;
    }

    public LSMixMaxData(int mixmaxType, List mixmaxEntries) {
        this.mixmaxType = mixmaxType;
        this.mixmaxEntries = mixmaxEntries;
    }

    public LSMixMaxData() {
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getMixmaxEntries() {
        return mixmaxEntries;
    }

    public int getMixmaxType() {
        return mixmaxType;
    }

    public void setMixmaxEntries(List mixmaxEntries) {
        this.mixmaxEntries = mixmaxEntries;
    }

    public void setMixmaxType(int mixmaxType) {
        this.mixmaxType = mixmaxType;
    }

    /**
     * Example: with msgNumber 2, type 1 and an empty ArrayList, this gives
     * |MN-LSMixMaxData|mN-2|mT-1|mE-[].
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMixMaxData").append("|mN-").append(msgNumber).append("|mT-").append(mixmaxType).append("|mE-")
                .append(mixmaxEntries).toString();
    }

    private int mixmaxType;
    /**
     * A raw List that accepts elements of any type, stored and returned by reference.
     */
    private List mixmaxEntries;
}
