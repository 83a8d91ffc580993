/*
 * Pairs a LobbyBigBlindChange with an int table id as a Message, so the change is tied to one
 * table.
 */
package messages;

import common.Message;

public class DealerSbAndBbPositions extends Message
{
	private LobbyBigBlindChange lobbyBigBlindChange;
	private int tableId;
	private static final String MESSAGE_NAME = "DealerSbAndBbPositions";

	public DealerSbAndBbPositions()
	{

	}

	/**
	 * Passes msgNumber to Message before storing the change reference and the table id.
	 */
	public DealerSbAndBbPositions(int msgNumber,LobbyBigBlindChange lobbyBigBlindChange,int tableId)
	{
		super(msgNumber);
		this.lobbyBigBlindChange = lobbyBigBlindChange;
		this.tableId = tableId;
	}

	/**
	 * Takes no msgNumber, so the number is whatever Message's no-argument constructor leaves.
	 */
	public DealerSbAndBbPositions(LobbyBigBlindChange lobbyBigBlindChange,int tableId)
	{
		this.lobbyBigBlindChange = lobbyBigBlindChange;
		this.tableId = tableId;
	}

	public LobbyBigBlindChange getLobbyBigBlindChange()
	{
		return lobbyBigBlindChange;
	}

	public int getTableId()
	{
		return tableId;
	}

	public void setLobbyBigBlindChange(LobbyBigBlindChange lobbyBigBlindChange)
	{
		this.lobbyBigBlindChange = lobbyBigBlindChange;
	}

	public void setTableId(int tableId)
	{
		this.tableId = tableId;
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * The nested change is appended through its own toString after |lBBC-, or as null. The buffer
	 * starts at 100 characters and grows as needed.
	 */
	public String toString()
	{
		return new StringBuffer(100)
			.append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(this.msgNumber)
			.append("|lBBC-")
			.append(lobbyBigBlindChange)
			.append("|tI-")
			.append(tableId)
			.toString();
	}
}
