/*
 * Lists the seat numbers of disconnected players as a byte array inside a Message, so each seat
 * number must fit in -128 to 127.
 */
package messages;

import common.Message;

import java.util.Arrays;

public class DisconnectedPlayersList extends Message
{
    private byte[] disConnectedUsersSeatNos;
	private static final String MESSAGE_NAME = "DisconnectedPlayersList";

    public DisconnectedPlayersList()
    {
    }

	/**
	 * Stores the array reference itself, so later writes to the caller's array show up in this
	 * message.
	 */
	public DisconnectedPlayersList(int msgNumber,byte[] disConnectedUsersSeatNos)
	{
		super(msgNumber);
		this.disConnectedUsersSeatNos = disConnectedUsersSeatNos;
	}

	public DisconnectedPlayersList(byte[] disConnectedUsersSeatNos)
	{
		this.disConnectedUsersSeatNos = disConnectedUsersSeatNos;
	}

	/**
	 * Returns the stored array, not a copy, so writes to the result change this message.
	 */
	public byte[] getDisConnectedUsersSeatNos()
	{
		return disConnectedUsersSeatNos;
	}

	public void setDisConnectedUsersSeatNos(byte[] disConnectedUsersSeatNos)
	{
		this.disConnectedUsersSeatNos = disConnectedUsersSeatNos;
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * Arrays.toString prints the contents. For example, seats 1 and 4 give |dCUSN-[1, 4], and a
	 * null array gives null.
	 */
	public String toString()
	{
        return new StringBuffer(100)
		        .append("|MN-")
		        .append(MESSAGE_NAME)
		        .append("|mN-")
		        .append(this.msgNumber)
		        .append("|dCUSN-")
		        .append(Arrays.toString(disConnectedUsersSeatNos))
		        .toString();
	}
}
