package messages;

import common.Message;

import java.util.List;

/**
 * Holds one raw List of results, kept by reference rather than copied.
 */
public class PlayerSearchResults extends Message {

	private static final String MESSAGE_NAME = "PlayerSearchResults";
	/* Instance variables */

	/** Attribute results */
	private List results;

	/** Default constructor */
	public PlayerSearchResults() {

	}

	/** All Attribute Constructor */
	public PlayerSearchResults(int msgNum_,

	final List results_) {
		// Sets the msgNumber that toString prints.
		super(msgNum_);

		results = results_;
	}

	/** All Attribute Constructor */
	public PlayerSearchResults(

	final List results_) {
		results = results_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for results */
	public List getResults() {
		return results;
	}

	/** Setter for results */
	public void setResults(final List results_) {
		results = results_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// Prints "|r-null" when results was never set and "|r-[]" when it is empty.
		sb.append("|r-").append(results);

		return sb.toString();
	}

}
