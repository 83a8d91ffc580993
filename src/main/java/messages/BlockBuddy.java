/*
 * Asks to block or unblock a buddy by pairing a Buddy object with a flag. Both are stored as
 * given, the Buddy by reference, and both are printed by toString, the Buddy through its own
 * toString.
 */
package messages;

import common.Message;

public class BlockBuddy extends Message {
    private static final String MESSAGE_NAME = "BlockBuddy"; 
    private Buddy buddy;
    /**
     * Read through getBlock; false after the default constructor.
     */
    private boolean block;

    // Default Constructor
    public BlockBuddy() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public BlockBuddy(int messageNumber, Buddy buddy, boolean block) {
        super(messageNumber);
        this.buddy = buddy;
        this.block = block;
    }
    
    public BlockBuddy(Buddy buddy, boolean block) {
        this.buddy = buddy;
        this.block = block;
    }

    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getBlock() {
        return block;
    }

    public Buddy getBuddy() {
        return buddy;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setBuddy(Buddy buddy) {
        this.buddy = buddy;
    }

    @Override
    public String toString() {
        // Both values carry a b- tag, so the first one is the buddy and the second is the flag.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|b-").
            append(buddy).append("|b-").append(block).toString());
    }
}
