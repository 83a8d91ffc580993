/*
 * Wraps a single GameServerProperties value as a Message named by MESSAGE_NAME; the value is read
 * and written through its getter and setter, and toString prints it after the message name and
 * number.
 */
package messages;

import common.Message;
import common.messages.GameServerProperties;

public class TableTransfer extends Message {
	
	private static final  String MESSAGE_NAME = "TableTransfer";
	
	private GameServerProperties transferredServer;

	public TableTransfer() {}

	public TableTransfer(int messageNumber, GameServerProperties transferredServer) {
		super(messageNumber);
		this.transferredServer = transferredServer;
	}

	/**
	 * Without a message number, msgNumber is left to Message's no-argument constructor.
	 */
	public TableTransfer(GameServerProperties transferredServer) {
		this.transferredServer = transferredServer;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public GameServerProperties getTransferredServer() {
		return transferredServer;
	}

	public void setTransferredServer(GameServerProperties transferredServer) {
		this.transferredServer = transferredServer;
	}

	public String toString() {
	    return  "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|tS-"+transferredServer;
	}

}
