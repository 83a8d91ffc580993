/*
 * Holds a seat position, a chip count, two byte codes and a long id, with getters, setters, a
 * fixed name and a pipe-delimited text form. isPrivileged returns true for every instance,
 * whatever the stored fields hold. The two constructors differ only in passing a message number to
 * the Message constructor.
 */
package messages;

import common.Message;

public class Sit extends Message {
    private static final String MESSAGE_NAME = "Sit";
    private int seatingPosition;
    /**
     * A long count, so it is not limited to the int range, and nothing checks it against zero.
     */
    private long noOfChips;
    private byte frFppIndicator;
    private byte tableCategory;
    private long conversationId;

    /**
     * Default constructor
     **/
    public Sit() {
    }

    public Sit(int msgNumber, int seatingPosition, long noOfChips, byte frFppIndicator, byte tableCategory, long conversationId) {
        super(msgNumber);
        this.seatingPosition = seatingPosition;
        this.noOfChips = noOfChips;
        this.frFppIndicator = frFppIndicator;
        this.tableCategory = tableCategory;
        this.conversationId = conversationId;
    }

    /**
     * Leaves the message number to the Message no-argument constructor; a default instance holds
     * zero in every field.
     */
    public Sit(int seatingPosition, long noOfChips, byte frFppIndicator, byte tableCategory, long conversationId) {
        this.seatingPosition = seatingPosition;
        this.noOfChips = noOfChips;
        this.frFppIndicator = frFppIndicator;
        this.tableCategory = tableCategory;
        this.conversationId = conversationId;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getConversationId() {
        return conversationId;
    }

    public byte getFrFppIndicator() {
        return frFppIndicator;
    }

    public long getNoOfChips() {
        return noOfChips;
    }

    public int getSeatingPosition() {
        return seatingPosition;
    }

    public byte getTableCategory() {
        return tableCategory;
    }

    public boolean isPrivileged() {
        // A constant result: no field is read, so no setter changes it.
        return true;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setFrFppIndicator(byte frFppIndicator) {
        this.frFppIndicator = frFppIndicator;
    }

    public void setNoOfChips(long noOfChips) {
        this.noOfChips = noOfChips;
    }

    public void setSeatingPosition(int seatingPosition) {
        this.seatingPosition = seatingPosition;
    }

    public void setTableCategory(byte tableCategory) {
        this.tableCategory = tableCategory;
    }

    /**
     * toString method
     */
    public String toString() {
        // For seat 3, 1000 chips, codes 0 and 1 and id 42, this ends
        // |sP-3|nOC-1000|fFI-0|tC-1|cI-42. The byte fields print as signed decimals.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sP-" + seatingPosition + "|nOC-" + noOfChips + "|fFI-" + frFppIndicator + "|tC-" + tableCategory + "|cI-" + conversationId;
    }
}
