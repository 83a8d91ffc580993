package messages;

import common.Message;

import java.util.List;

/**
 * Pairs one playerId with the tables found for it. foundTables is a raw List, kept by reference.
 */
public class PlayerSearchResult extends Message {

	private static final String MESSAGE_NAME = "PlayerSearchResult";
	/* Instance variables */

	/** Attribute playerId */
	private String playerId;
	/** Attribute foundTables */
	private List foundTables;

	/** Default constructor */
	public PlayerSearchResult() {

	}

	/** All Attribute Constructor */
	public PlayerSearchResult(int msgNum_,

	final String playerId_, final List foundTables_) {
		// Sets the msgNumber that toString prints.
		super(msgNum_);

		playerId = playerId_;
		foundTables = foundTables_;
	}

	/** All Attribute Constructor */
	public PlayerSearchResult(

	final String playerId_, final List foundTables_) {
		// Skips super(msgNum_), so msgNumber is whatever Message's no-argument constructor gives.
		playerId = playerId_;
		foundTables = foundTables_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for foundTables */
	public List getFoundTables() {
		return foundTables;
	}

	/** Getter for playerId */
	public String getPlayerId() {
		return playerId;
	}

	/** Setter for foundTables */
	public void setFoundTables(final List foundTables_) {
		foundTables = foundTables_;
	}

	/** Setter for playerId */
	public void setPlayerId(final String playerId_) {
		playerId = playerId_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		sb.append("|pI-").append(playerId);
		// The list prints through its own toString, for example "[]" when empty or "null" when
		// unset.
		sb.append("|fT-").append(foundTables);

		return sb.toString();
	}

}
