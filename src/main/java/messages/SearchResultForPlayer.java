package messages;

import common.Message;

import java.util.List;

/**
 * The Class SearchResultForPlayer.
 */
public class SearchResultForPlayer extends Message {
	
	/**
	 * Instantiates a new search result for player.
	 */
	public SearchResultForPlayer() {
	}

	

	/**
	 * Instantiates a new search result for player.
	 * 
	 * @param msgNumber the msg number
	 * @param screenName the screen name
	 * @param foundTables the found tables
	 */
	public SearchResultForPlayer(int msgNumber, String screenName, List foundTables) {
		super(msgNumber);
		this.screenName = screenName;
		// The list is kept by reference, not copied, so later changes by the caller show through
		// getFoundTables and toString. Its raw type leaves elements unchecked.
		this.foundTables = foundTables;
	}

	
	/**
	 * Instantiates a new search result for player.
	 * 
	 * @param screenName the screen name
	 * @param foundTables the found tables
	 */
	public SearchResultForPlayer(String screenName, List foundTables) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves.
		this.screenName = screenName;
		this.foundTables = foundTables;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the found tables.
	 * 
	 * @return the found tables
	 */
	public List getFoundTables() {
		return foundTables;
	}

	/**
	 * Gets the screen name.
	 * 
	 * @return the screen name
	 */
	public String getScreenName() {
		return screenName;
	}

	/**
	 * Sets the found tables.
	 * 
	 * @param foundTables the new found tables
	 */
	public void setFoundTables(List foundTables) {
		this.foundTables = foundTables;
	}

	/**
	 * Sets the screen name.
	 * 
	 * @param screenName the new screen name
	 */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}


	

	private static final String MESSAGE_NAME = "SearchResultForPlayer";

	private String screenName;
	private List foundTables;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// foundTables prints through the list's own toString, so each element appears as its own
		// toString gives it. A null list prints as "null".
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|sN-").append(screenName)
			.append("|fT-").append(foundTables)
			.toString();

	}

}
