package messages;

import common.Message;

/**
 * One row of table figures: ids, a player count and two stack sizes. Nothing checks that
 * smallestStack is at most largestStack or that playerCount is non-negative. Values are kept
 * exactly as passed.
 */
public class LSTourneyTablesGridRowDetails extends Message {
    private static final String MESSAGE_NAME = "LSTourneyTablesGridRowDetails";
    private int tableId;
    private int playerCount;
    private long largestStack;
    private long smallestStack;
    private int serverPeerId;
    private int tableNumber;

    //Constructor
    public LSTourneyTablesGridRowDetails() {
        
    }
    
    /**
     * Create a new LSTourneyTablesGridRowDetails object.
     * 
     * @param messageNumber the message number
     * @param tableId the table id
     * @param playerCount the player count
     * @param largestStack the largest stack
     * @param smallestStack the smallest stack
     * @param serverPeerId the server peer id
     * @param tableNumber the table number
     */
    public LSTourneyTablesGridRowDetails(int messageNumber, int tableId,
        int playerCount, long largestStack, long smallestStack, int serverPeerId,
        int tableNumber) {
        // Seven arguments select this overload, with the message number first; six select the next
        // one. Apart from the two stacks, which are longs, every argument is an int. A swap among
        // tableId, playerCount, serverPeerId and tableNumber therefore compiles without error.
        super(messageNumber);
        this.tableId = tableId;
        this.playerCount = playerCount;
        this.largestStack = largestStack;
        this.smallestStack = smallestStack;
        this.serverPeerId = serverPeerId;
        this.tableNumber = tableNumber;
    }

    /**
     * Create a new LSTourneyTablesGridRowDetails object.
     * 
     * @param tableId the table id
     * @param playerCount the player count
     * @param largestStack the largest stack
     * @param smallestStack the smallest stack
     * @param serverPeerId the server peer id
     * @param tableNumber the table number
     */
    public LSTourneyTablesGridRowDetails(int tableId, int playerCount,
        long largestStack, long smallestStack, int serverPeerId,
        int tableNumber) {
        this.tableId = tableId;
        this.playerCount = playerCount;
        this.largestStack = largestStack;
        this.smallestStack = smallestStack;
        this.serverPeerId = serverPeerId;
        this.tableNumber = tableNumber;
    }

    /**
     *Returns the message name.
     *
     * @return String containing the message name.
    */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     *Returns the value of LargestStack.
     *
     * @return Returns the LargestStack
    */
    public long getLargestStack() {
        return largestStack;
    }

    /**
     *Returns the value of PlayerCount.
     *
     * @return Returns the PlayerCount
    */
    public int getPlayerCount() {
        return playerCount;
    }

    /**
     *Returns the value of ServerPeerId.
     *
     * @return Returns the ServerPeerId
    */
    public int getServerPeerId() {
        return serverPeerId;
    }

    /**
     *Returns the value of SmallestStack.
     *
     * @return Returns the SmallestStack
    */
    public long getSmallestStack() {
        return smallestStack;
    }

    /**
     *Returns the value of TableId.
     *
     * @return Returns the TableId
    */
    public int getTableId() {
        return tableId;
    }

    /**
     *Returns the value of TableNumber.
     *
     * @return Returns the TableNumber
    */
    public int getTableNumber() {
        return tableNumber;
    }

    /**
     *Sets the value of LargestStack.
     * 
     * @param largestStack The LargestStack to set
     */
    public void setLargestStack(long largestStack) {
        // Each setter changes one field only. Updating largestStack does not touch smallestStack
        // or playerCount.
        this.largestStack = largestStack;
    }

    /**
     *Sets the value of PlayerCount.
     * 
     * @param playerCount The PlayerCount to set
     */
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    /**
     *Sets the value of ServerPeerId.
     * 
     * @param serverPeerId The ServerPeerId to set
     */
    public void setServerPeerId(int serverPeerId) {
        this.serverPeerId = serverPeerId;
    }

    /**
     *Sets the value of SmallestStack.
     * 
     * @param smallestStack The SmallestStack to set
     */
    public void setSmallestStack(long smallestStack) {
        this.smallestStack = smallestStack;
    }

    /**
     *Sets the value of TableId.
     * 
     * @param tableId The TableId to set
     */
    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     *Sets the value of TableNumber.
     * 
     * @param tableNumber The TableNumber to set
     */
    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    /**
     *This method is used to get the string representation of LSTourneyTablesGridRowDetails Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // Fields print in the order tI, pC, lS, sS, sPI, tN. For table id 12 with 4 players and
        // stacks 900 and 150, the text continues |tI-12|pC-4|lS-900|sS-150 after the message
        // number.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|tI-")
            .append(tableId).append("|pC-")
            .append(playerCount).append("|lS-")
            .append(largestStack).append("|sS-")
            .append(smallestStack).append("|sPI-")
            .append(serverPeerId).append("|tN-")
            .append(tableNumber);

        return buff.toString();
    }
}
