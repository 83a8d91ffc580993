package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 * Settings for one challenge, with ids and counts as int and money values as CurrencyAmount.
 * Nothing here checks that the lower limit is below the higher one or that counts are positive.
 */
public class ChallengeTemplate extends Message {

	private final static String MESSAGE_NAME = "ChallengeTemplate";

	private int gameTypeId;

	private int tableInfoId;

	private int limitType;

	private int maxSeats;

	private int speed;

	/**
	 * The CurrencyAmount fields are held by reference, so changing an object passed in also
	 * changes this template.
	 */
	private CurrencyAmount caStakesOrBlindsLowerLimit;

	private CurrencyAmount caStakesOrBlindsHigherLimit;

	private CurrencyAmount caBuyIn;

	private CurrencyAmount caFee;

	/**
	 * Held as a plain int, not as a CurrencyAmount like caBuyIn.
	 */
	private int maxBuyin;

	public ChallengeTemplate() {
		super();
	}

	/**
	 * Argument order must match field order exactly. The int parameters are all positional, so
	 * swapping two of them still compiles.
	 */
	public ChallengeTemplate(int iMessageNumber, int iGameTypeId,
			int iTableInfoId, int iLimitType, int iMaxSeats, int iSpeed,
			CurrencyAmount iCaStakesOrBlindsLowerLimit,
			CurrencyAmount iCaStakesOrBlindsHigherLimit,
			CurrencyAmount iCaBuyIn, CurrencyAmount iCaFee, int iMaxBuyin) {
		super(iMessageNumber);
		this.gameTypeId = iGameTypeId;
		this.tableInfoId = iTableInfoId;
		this.limitType = iLimitType;
		this.maxSeats = iMaxSeats;
		this.speed = iSpeed;
		this.caStakesOrBlindsLowerLimit = iCaStakesOrBlindsLowerLimit;
		this.caStakesOrBlindsHigherLimit = iCaStakesOrBlindsHigherLimit;
		this.caBuyIn = iCaBuyIn;
		this.caFee = iCaFee;
		this.maxBuyin = iMaxBuyin;
	}

	/**
	 * Same as above without the message number, which is left to the no-arg Message constructor.
	 */
	public ChallengeTemplate(int iGameTypeId, int iTableInfoId, int iLimitType,
			int iMaxSeats, int iSpeed,
			CurrencyAmount iCaStakesOrBlindsLowerLimit,
			CurrencyAmount iCaStakesOrBlindsHigherLimit,
			CurrencyAmount iCaBuyIn, CurrencyAmount iCaFee, int iMaxBuyin) {
		this.gameTypeId = iGameTypeId;
		this.tableInfoId = iTableInfoId;
		this.limitType = iLimitType;
		this.maxSeats = iMaxSeats;
		this.speed = iSpeed;
		this.caStakesOrBlindsLowerLimit = iCaStakesOrBlindsLowerLimit;
		this.caStakesOrBlindsHigherLimit = iCaStakesOrBlindsHigherLimit;
		this.caBuyIn = iCaBuyIn;
		this.caFee = iCaFee;
		this.maxBuyin = iMaxBuyin;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the caBuyIn.
	 */
	public CurrencyAmount getCaBuyIn() {
		return caBuyIn;
	}

	/**
	 * @return Returns the caFee.
	 */
	public CurrencyAmount getCaFee() {
		return caFee;
	}

	/**
	 * @return Returns the caStakesOrBlindsHigherLimit.
	 */
	public CurrencyAmount getCaStakesOrBlindsHigherLimit() {
		return caStakesOrBlindsHigherLimit;
	}

	/**
	 * @return Returns the caStakesOrBlindsLowerLimit.
	 */
	public CurrencyAmount getCaStakesOrBlindsLowerLimit() {
		return caStakesOrBlindsLowerLimit;
	}

	/**
	 * @return Returns the gameTypeId.
	 */
	public int getGameTypeId() {
		return gameTypeId;
	}

	/**
	 * @return Returns the limitType.
	 */
	public int getLimitType() {
		return limitType;
	}

	/**
	 * @return Returns the maxBuyin.
	 */
	public int getMaxBuyin() {
		return maxBuyin;
	}

	/**
	 * @return Returns the maxSeats.
	 */
	public int getMaxSeats() {
		return maxSeats;
	}

	/**
	 * @return Returns the speed.
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * @return Returns the tableInfoId.
	 */
	public int getTableInfoId() {
		return tableInfoId;
	}

	/**
	 * @param iCaBuyIn
	 *            The caBuyIn to set.
	 */
	public void setCaBuyIn(CurrencyAmount iCaBuyIn) {
		this.caBuyIn = iCaBuyIn;
	}

	/**
	 * @param iCaFee
	 *            The caFee to set.
	 */
	public void setCaFee(CurrencyAmount iCaFee) {
		this.caFee = iCaFee;
	}

	/**
	 * @param iCaStakesOrBlindsHigherLimit
	 *            The caStakesOrBlindsHigherLimit to set.
	 */
	public void setCaStakesOrBlindsHigherLimit(
			CurrencyAmount iCaStakesOrBlindsHigherLimit) {
		this.caStakesOrBlindsHigherLimit = iCaStakesOrBlindsHigherLimit;
	}

	/**
	 * @param iCaStakesOrBlindsLowerLimit
	 *            The caStakesOrBlindsLowerLimit to set.
	 */
	public void setCaStakesOrBlindsLowerLimit(
			CurrencyAmount iCaStakesOrBlindsLowerLimit) {
		this.caStakesOrBlindsLowerLimit = iCaStakesOrBlindsLowerLimit;
	}

	/**
	 * @param iGameTypeId
	 *            The gameTypeId to set.
	 */
	public void setGameTypeId(int iGameTypeId) {
		this.gameTypeId = iGameTypeId;
	}

	/**
	 * @param iLimitType
	 *            The limitType to set.
	 */
	public void setLimitType(int iLimitType) {
		this.limitType = iLimitType;
	}

	/**
	 * @param iMaxBuyin
	 *            The maxBuyin to set.
	 */
	public void setMaxBuyin(int iMaxBuyin) {
		this.maxBuyin = iMaxBuyin;
	}

	/**
	 * @param iMaxSeats
	 *            The maxSeats to set.
	 */
	public void setMaxSeats(int iMaxSeats) {
		this.maxSeats = iMaxSeats;
	}

	/**
	 * @param iSpeed
	 *            The speed to set.
	 */
	public void setSpeed(int iSpeed) {
		this.speed = iSpeed;
	}

	/**
	 * @param iTableInfoId
	 *            The tableInfoId to set.
	 */
	public void setTableInfoId(int iTableInfoId) {
		this.tableInfoId = iTableInfoId;
	}

	/**
	 * Each tag is a short form of a field name, e.g. "|cSOBLL-" for the lower limit. Null amounts
	 * print as "null".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|gTI-").append(gameTypeId)
				.append("|tII-").append(tableInfoId).append("|lT-").append(
						limitType).append("|mS-").append(maxSeats).append("|s-")
				.append(speed).append("|cSOBLL-").append(
						caStakesOrBlindsLowerLimit).append("|cSOBHL-").append(
						caStakesOrBlindsHigherLimit).append("|cBI-").append(
						caBuyIn).append("|cF-").append(caFee).append("|mB-")
				.append(maxBuyin).toString();
	}
}
