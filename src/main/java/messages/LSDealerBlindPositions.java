/*
 * Message that carries three seat positions, for dealer, small blind and big blind, each packed
 * into a byte. Constructors set all three at once, and setters change them one by one. toString
 * writes them in dealer, small blind, big blind order after the message name and number.
 */
package messages;

import common.Message;

public class LSDealerBlindPositions extends Message

    {
    private final static String MESSAGE_NAME = "LSDealerBlindPositions";
    /**
     * Bytes are signed, so each position ranges from -128 to 127; a caller passing an int must
     * cast, and values above 127 wrap to negatives.
     */
    private byte dealerPosition;
    private byte smallBlindPosition;
    private byte bigBlindPosition;

    public LSDealerBlindPositions()
        {
        super();
        }

    /**
     * Does not pass a msgNumber up; Message's no-arg constructor supplies it.
     */
    public LSDealerBlindPositions(byte dealerPosition,
        byte smallBlindPosition, byte bigBlindPosition)
        {
        this.dealerPosition = dealerPosition;
        this.smallBlindPosition = smallBlindPosition;
        this.bigBlindPosition = bigBlindPosition;
        }

    public LSDealerBlindPositions(int msgNumber, byte dealerPosition,
        byte smallBlindPosition, byte bigBlindPosition)
        {
        super(msgNumber);
        this.dealerPosition = dealerPosition;
        this.smallBlindPosition = smallBlindPosition;
        this.bigBlindPosition = bigBlindPosition;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public byte getBigBlindPosition()
        {
        return bigBlindPosition;
        }

    public byte getDealerPosition()
        {
        return dealerPosition;
        }

    public byte getSmallBlindPosition()
        {
        return smallBlindPosition;
        }

    public void setBigBlindPosition(byte bigBlindPosition)
        {
        this.bigBlindPosition = bigBlindPosition;
        }

    public void setDealerPosition(byte dealerPosition)
        {
        this.dealerPosition = dealerPosition;
        }

    public void setSmallBlindPosition(byte smallBlindPosition)
        {
        this.smallBlindPosition = smallBlindPosition;
        }

    /**
     * Bytes append as decimal numbers, so positions 0, 1, 2 with msgNumber 9 give
     * "|MN-LSDealerBlindPositions|mN-9|dP-0|sBP-1|bBP-2".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|dP-").append(
            dealerPosition).append("|sBP-").append(smallBlindPosition).append(
            "|bBP-").append(bigBlindPosition).toString();
        }
    }
