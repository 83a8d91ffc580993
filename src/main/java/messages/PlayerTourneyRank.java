package messages;

import common.Message;

/**
 * One player's screenName, rank and winAmount. Both numbers are int and default to 0 in the
 * no-argument constructor.
 */
public class PlayerTourneyRank extends Message {

	private static final String MESSAGE_NAME = "PlayerTourneyRank";
	/* Instance variables */

	/** Attribute screenName */
	private String screenName;
	/** Attribute rank */
	private int rank;
	/** Attribute winAmount */
	private int winAmount;

	/** Default constructor */
	public PlayerTourneyRank() {

	}

	/** All Attribute Constructor */
	public PlayerTourneyRank(int msgNum_,

	final String screenName_, final int rank_, final int winAmount_) {
		// Sets the msgNumber that toString prints.
		super(msgNum_);

		screenName = screenName_;
		rank = rank_;
		winAmount = winAmount_;
	}

	/** All Attribute Constructor */
	public PlayerTourneyRank(

	final String screenName_, final int rank_, final int winAmount_) {
		// Skips super(msgNum_), so msgNumber comes from Message's no-argument constructor.
		screenName = screenName_;
		rank = rank_;
		winAmount = winAmount_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for rank */
	public int getRank() {
		return rank;
	}

	/** Getter for screenName */
	public String getScreenName() {
		return screenName;
	}

	/** Getter for winAmount */
	public int getWinAmount() {
		return winAmount;
	}

	/** Setter for rank */
	public void setRank(final int rank_) {
		rank = rank_;
	}

	/** Setter for screenName */
	public void setScreenName(final String screenName_) {
		screenName = screenName_;
	}

	/** Setter for winAmount */
	public void setWinAmount(final int winAmount_) {
		winAmount = winAmount_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		// Example output: "|MN-PlayerTourneyRank|mN-3|sN-name|r-2|wA-500". An unset screenName
		// prints "null".
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		sb.append("|sN-").append(screenName);
		sb.append("|r-").append(rank);
		sb.append("|wA-").append(winAmount);

		return sb.toString();
	}

}
