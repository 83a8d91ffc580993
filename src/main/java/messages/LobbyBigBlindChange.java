package messages;

import common.Message;

/**
 * Carries three seat positions as bytes, each in the range -128 to 127. A value cast from a larger
 * int wraps, so (byte) 200 is stored as -56. Nothing checks that the three positions differ.
 */
public class LobbyBigBlindChange extends Message {
    private static final String MESSAGE_NAME = "LobbyBigBlindChange";
    private byte dealerPosition;
    private byte smallBlindPosition;
    private byte bigBlindPosition;

    //Constructor
    public LobbyBigBlindChange() {
        
    }
    
    /**
     * Create a new LobbyBigBlindChange object.
     * 
     * @param dealerPosition the dealer position
     * @param smallBlindPosition the small blind position
     * @param bigBlindPosition the big blind position
     */
    public LobbyBigBlindChange(byte dealerPosition, byte smallBlindPosition,
        byte bigBlindPosition) {
        // Because the parameters are bytes, int literals need a cast, as in new
        // LobbyBigBlindChange((byte) 1, (byte) 2, (byte) 3). Without the casts, (1, 2, 3) does not
        // compile.
        this.dealerPosition = dealerPosition;
        this.smallBlindPosition = smallBlindPosition;
        this.bigBlindPosition = bigBlindPosition;
    }

    /**
     * Create a new LobbyBigBlindChange object.
     * 
     * @param messageNumber the message number
     * @param dealerPosition the dealer position
     * @param smallBlindPosition the small blind position
     * @param bigBlindPosition the big blind position
     */
    public LobbyBigBlindChange(int messageNumber, byte dealerPosition,
        byte smallBlindPosition, byte bigBlindPosition) {
        // Here the first argument is an int message number and the rest are bytes, so the two
        // overloads differ by argument count as well as type.
        super(messageNumber);
        this.dealerPosition = dealerPosition;
        this.smallBlindPosition = smallBlindPosition;
        this.bigBlindPosition = bigBlindPosition;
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
     *Returns the value of BigBlindPosition.
     *
     * @return Returns the BigBlindPosition
    */
    public byte getBigBlindPosition() {
        return bigBlindPosition;
    }

    /**
     *Returns the value of DealerPosition.
     *
     * @return Returns the DealerPosition
    */
    public byte getDealerPosition() {
        return dealerPosition;
    }

    /**
     *Returns the value of SmallBlindPosition.
     *
     * @return Returns the SmallBlindPosition
    */
    public byte getSmallBlindPosition() {
        return smallBlindPosition;
    }

    /**
     *Sets the value of BigBlindPosition.
     * 
     * @param bigBlindPosition The BigBlindPosition to set
     */
    public void setBigBlindPosition(byte bigBlindPosition) {
        this.bigBlindPosition = bigBlindPosition;
    }

    /**
     *Sets the value of DealerPosition.
     * 
     * @param dealerPosition The DealerPosition to set
     */
    public void setDealerPosition(byte dealerPosition) {
        this.dealerPosition = dealerPosition;
    }

    /**
     *Sets the value of SmallBlindPosition.
     * 
     * @param smallBlindPosition The SmallBlindPosition to set
     */
    public void setSmallBlindPosition(byte smallBlindPosition) {
        this.smallBlindPosition = smallBlindPosition;
    }

    /**
     *This method is used to get the string representation of LobbyBigBlindChange Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // StringBuffer has no byte append, so each position widens to int and prints as a signed
        // decimal. A dealer position of -1 reads |dP--1.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|dP-")
            .append(dealerPosition).append("|sBP-")
            .append(smallBlindPosition).append("|bBP-")
            .append(bigBlindPosition);

        return buff.toString();
    }
}
