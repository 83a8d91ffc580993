/*
 * Bundles three maps of bounty values into one message: on-head values, special values and top-up
 * values. Both constructors take the maps in that order, the first also passing a message number
 * to Message. The getters and setters reach each map on its own, and toString prints all three
 * after the message name and number.
 */
package messages;

import common.Message;

import java.util.Map;

public class PlayersBountyInfo extends Message {

	private static final String MESSAGE_NAME = "PlayersBountyInfo";
	/* Instance variables */

	/** Attribute allPlayersBountyOnHeadValues */
	private Map allPlayersBountyOnHeadValues;
	/** Attribute specialBountyValues */
	private Map specialBountyValues;
	/** Attribute allPlayersBountyTopUpValues */
	private Map allPlayersBountyTopUpValues;

	/** Default constructor */
	public PlayersBountyInfo() {

	}

	/** All Attribute Constructor */
	public PlayersBountyInfo(int msgNum_,

	final Map allPlayersBountyOnHeadValues_, final Map specialBountyValues_, final Map allPlayersBountyTopUpValues_) {
		super(msgNum_);

		// Each map is kept by reference, so entries the caller adds or removes later also appear
		// here and in toString.
		allPlayersBountyOnHeadValues = allPlayersBountyOnHeadValues_;
		specialBountyValues = specialBountyValues_;
		allPlayersBountyTopUpValues = allPlayersBountyTopUpValues_;
	}

	/** All Attribute Constructor */
	public PlayersBountyInfo(

	final Map allPlayersBountyOnHeadValues_, final Map specialBountyValues_, final Map allPlayersBountyTopUpValues_) {
		// No number is passed here, so msgNumber holds whatever Message's no-argument constructor
		// leaves in it.
		allPlayersBountyOnHeadValues = allPlayersBountyOnHeadValues_;
		specialBountyValues = specialBountyValues_;
		allPlayersBountyTopUpValues = allPlayersBountyTopUpValues_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for allPlayersBountyOnHeadValues */
	public Map getAllPlayersBountyOnHeadValues() {
		return allPlayersBountyOnHeadValues;
	}

	/** Getter for allPlayersBountyTopUpValues */
	public Map getAllPlayersBountyTopUpValues() {
		return allPlayersBountyTopUpValues;
	}

	/** Getter for specialBountyValues */
	public Map getSpecialBountyValues() {
		return specialBountyValues;
	}

	/** Setter for allPlayersBountyOnHeadValues */
	public void setAllPlayersBountyOnHeadValues(final Map allPlayersBountyOnHeadValues_) {
		allPlayersBountyOnHeadValues = allPlayersBountyOnHeadValues_;
	}

	/** Setter for allPlayersBountyTopUpValues */
	public void setAllPlayersBountyTopUpValues(final Map allPlayersBountyTopUpValues_) {
		allPlayersBountyTopUpValues = allPlayersBountyTopUpValues_;
	}

	/** Setter for specialBountyValues */
	public void setSpecialBountyValues(final Map specialBountyValues_) {
		specialBountyValues = specialBountyValues_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// Tags follow the field order, not the getter order; a null map prints as null, and each
		// map prints its entries in its own iteration order.
		sb.append("|aPBOHV-").append(allPlayersBountyOnHeadValues);
		sb.append("|sBV-").append(specialBountyValues);
		sb.append("|aPBTUV-").append(allPlayersBountyTopUpValues);

		return sb.toString();
	}

}
