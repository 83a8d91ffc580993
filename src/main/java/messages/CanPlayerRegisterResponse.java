/*
 * Holds the values of one CanPlayerRegisterResponse message: an mtctId, an error text, several
 * balance amounts, foreign-exchange snapshot data, buy-in, rebuy and add-on amounts, and
 * late-registration settings. Either full constructor fills every field in one call. The
 * no-argument constructor plus the setters let a caller build or change the message one field at a
 * time. No method checks a value or relates one field to another, and toString renders every field
 * as a single pipe-delimited line.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXRateDetails;

public class CanPlayerRegisterResponse extends Message {

	/**
	 * Returned by _getMessageName and printed first in toString as the MN- entry; it is a fixed
	 * literal, so renaming the class does not change it.
	 */
	private static final String MESSAGE_NAME = "CanPlayerRegisterResponse";

	private int mtctId;
	/**
	 * A StringEx rather than a String, held by reference; toString prints it through its own
	 * toString, or prints null when it is unset.
	 */
	private StringEx errorMessage;
	/**
	 * The amount fields do not share one width: balance, freeRollBalance, fppBalance and fppBuyIn
	 * are long, while the rebuy and add-on amounts are int and cannot carry values above
	 * 2,147,483,647.
	 */
	private long balance;
	private boolean isRealMoney;
	private long freeRollBalance;
	private long fppBalance;
	private long fppBuyIn;
	/**
	 * fxSnapshotId and fxRateDetails are stored independently; nothing here checks that they
	 * belong together or that both are set.
	 */
	private long fxSnapshotId;
	private FXRateDetails fxRateDetails;
	private boolean isFreerollOnlyTourny;
	private int buyInType;
	/**
	 * A byte, so only -128 to 127 can be carried; a caller holding an int must cast it, and a cast
	 * of 200 stores -56.
	 */
	private byte noOfEntriesUsed;
	private boolean isPasswordTrny;
	private int rebuyBuyIn;
	private int rebuyFee;
	private int addonBuyIn;
	private int addonFee;
	private int prizeType;
	/**
	 * allowLateRegistrationTillLevel, considerLRCloseConfig and lrCloseTime are only carried; no
	 * code here combines them or picks one over another.
	 */
	private int allowLateRegistrationTillLevel;
	private boolean considerLRCloseConfig;
	private long lrCloseTime;

	/**
	 * Leaves every field at its Java default (0, false or null) until the setters fill it;
	 * msgNumber is left to the superclass's no-argument constructor.
	 */
	public CanPlayerRegisterResponse() {
	}

	/**
	 * Assigns all 21 fields in declaration order with no checks; msgNumber is left to the
	 * superclass's no-argument constructor.
	 */
	public CanPlayerRegisterResponse(int mtctId, StringEx errorMessage, long balance, boolean isRealMoney, long freeRollBalance, long fppBalance, long fppBuyIn, long fxSnapshotId, FXRateDetails fxRateDetails, boolean isFreerollOnlyTourny, int buyInType, byte noOfEntriesUsed, boolean isPasswordTrny, int rebuyBuyIn, int rebuyFee, int addonBuyIn, int addonFee, int prizeType, int allowLateRegistrationTillLevel, boolean considerLRCloseConfig, long lrCloseTime) {
		this.mtctId = mtctId;
		this.errorMessage = errorMessage;
		this.balance = balance;
		this.isRealMoney = isRealMoney;
		this.freeRollBalance = freeRollBalance;
		this.fppBalance = fppBalance;
		this.fppBuyIn = fppBuyIn;
		this.fxSnapshotId = fxSnapshotId;
		this.fxRateDetails = fxRateDetails;
		this.isFreerollOnlyTourny = isFreerollOnlyTourny;
		this.buyInType = buyInType;
		this.noOfEntriesUsed = noOfEntriesUsed;
		this.isPasswordTrny = isPasswordTrny;
		this.rebuyBuyIn = rebuyBuyIn;
		this.rebuyFee = rebuyFee;
		this.addonBuyIn = addonBuyIn;
		this.addonFee = addonFee;
		this.prizeType = prizeType;
		this.allowLateRegistrationTillLevel = allowLateRegistrationTillLevel;
		this.considerLRCloseConfig = considerLRCloseConfig;
		this.lrCloseTime = lrCloseTime;
	}

	/**
	 * Same as the constructor above, except that msgNumber is first passed to the superclass,
	 * where toString reads it for the mN- entry.
	 */
	public CanPlayerRegisterResponse(int msgNumber, int mtctId, StringEx errorMessage, long balance, boolean isRealMoney, long freeRollBalance, long fppBalance, long fppBuyIn, long fxSnapshotId, FXRateDetails fxRateDetails, boolean isFreerollOnlyTourny, int buyInType, byte noOfEntriesUsed, boolean isPasswordTrny, int rebuyBuyIn, int rebuyFee, int addonBuyIn, int addonFee, int prizeType, int allowLateRegistrationTillLevel, boolean considerLRCloseConfig, long lrCloseTime) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.errorMessage = errorMessage;
		this.balance = balance;
		this.isRealMoney = isRealMoney;
		this.freeRollBalance = freeRollBalance;
		this.fppBalance = fppBalance;
		this.fppBuyIn = fppBuyIn;
		this.fxSnapshotId = fxSnapshotId;
		this.fxRateDetails = fxRateDetails;
		this.isFreerollOnlyTourny = isFreerollOnlyTourny;
		this.buyInType = buyInType;
		this.noOfEntriesUsed = noOfEntriesUsed;
		this.isPasswordTrny = isPasswordTrny;
		this.rebuyBuyIn = rebuyBuyIn;
		this.rebuyFee = rebuyFee;
		this.addonBuyIn = addonBuyIn;
		this.addonFee = addonFee;
		this.prizeType = prizeType;
		this.allowLateRegistrationTillLevel = allowLateRegistrationTillLevel;
		this.considerLRCloseConfig = considerLRCloseConfig;
		this.lrCloseTime = lrCloseTime;
	}

	public int getAddonBuyIn() {
		return addonBuyIn;
	}

	public int getAddonFee() {
		return addonFee;
	}

	public int getAllowLateRegistrationTillLevel() {
		return allowLateRegistrationTillLevel;
	}

	public long getBalance() {
		return balance;
	}

	/**
	 * Final, so a subclass cannot report a different name from MESSAGE_NAME.
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getBuyInType() {
		return buyInType;
	}

	public boolean getConsiderLRCloseConfig() {
		return considerLRCloseConfig;
	}

	public StringEx getErrorMessage() {
		return errorMessage;
	}

	public long getFppBalance() {
		return fppBalance;
	}

	public long getFppBuyIn() {
		return fppBuyIn;
	}

	public long getFreeRollBalance() {
		return freeRollBalance;
	}

	public FXRateDetails getFxRateDetails() {
		return fxRateDetails;
	}

	public long getFxSnapshotId() {
		return fxSnapshotId;
	}

	public boolean getIsFreerollOnlyTourny() {
		return isFreerollOnlyTourny;
	}

	public boolean getIsPasswordTrny() {
		return isPasswordTrny;
	}

	public boolean getIsRealMoney() {
		return isRealMoney;
	}

	public long getLrCloseTime() {
		return lrCloseTime;
	}

	public int getMtctId() {
		return mtctId;
	}

	public byte getNoOfEntriesUsed() {
		return noOfEntriesUsed;
	}

	public int getPrizeType() {
		return prizeType;
	}

	public int getRebuyBuyIn() {
		return rebuyBuyIn;
	}

	public int getRebuyFee() {
		return rebuyFee;
	}

	public void setAddonBuyIn(int addonBuyIn) {
		this.addonBuyIn = addonBuyIn;
	}

	public void setAddonFee(int addonFee) {
		this.addonFee = addonFee;
	}

	public void setAllowLateRegistrationTillLevel(int allowLateRegistrationTillLevel) {
		this.allowLateRegistrationTillLevel = allowLateRegistrationTillLevel;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}

	public void setBuyInType(int buyInType) {
		this.buyInType = buyInType;
	}

	public void setConsiderLRCloseConfig(boolean considerLRCloseConfig) {
		this.considerLRCloseConfig = considerLRCloseConfig;
	}

	public void setErrorMessage(StringEx errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setFppBalance(long fppBalance) {
		this.fppBalance = fppBalance;
	}

	public void setFppBuyIn(long fppBuyIn) {
		this.fppBuyIn = fppBuyIn;
	}

	public void setFreeRollBalance(long freeRollBalance) {
		this.freeRollBalance = freeRollBalance;
	}

	public void setFxRateDetails(FXRateDetails fxRateDetails) {
		this.fxRateDetails = fxRateDetails;
	}

	public void setFxSnapshotId(long fxSnapshotId) {
		this.fxSnapshotId = fxSnapshotId;
	}

	public void setIsFreerollOnlyTourny(boolean isFreerollOnlyTourny) {
		this.isFreerollOnlyTourny = isFreerollOnlyTourny;
	}

	public void setIsPasswordTrny(boolean isPasswordTrny) {
		this.isPasswordTrny = isPasswordTrny;
	}

	public void setIsRealMoney(boolean isRealMoney) {
		this.isRealMoney = isRealMoney;
	}

	public void setLrCloseTime(long lrCloseTime) {
		this.lrCloseTime = lrCloseTime;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	/**
	 * Takes a byte, so the caller does any narrowing from int, with the wrap-around described at
	 * the field.
	 */
	public void setNoOfEntriesUsed(byte noOfEntriesUsed) {
		this.noOfEntriesUsed = noOfEntriesUsed;
	}

	public void setPrizeType(int prizeType) {
		this.prizeType = prizeType;
	}

	public void setRebuyBuyIn(int rebuyBuyIn) {
		this.rebuyBuyIn = rebuyBuyIn;
	}

	public void setRebuyFee(int rebuyFee) {
		this.rebuyFee = rebuyFee;
	}

	/**
	 * Appends |key-value pairs in a fixed order with abbreviated keys, such as mI- for mtctId and
	 * lCT- for lrCloseTime; StringBuffer prints null references as null. For example, with
	 * msgNumber 3, mtctId 42 and no error message, the output begins
	 * |MN-CanPlayerRegisterResponse|mN-3|mI-42|eM-null|b- followed by the balance.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|eM-").append(errorMessage).append("|b-").append(balance).append("|iRM-").append(isRealMoney).append("|fRB-").append(freeRollBalance).append("|fB-").append(fppBalance).append("|fBI-").append(fppBuyIn).append("|fSI-").append(fxSnapshotId).append("|fRD-").append(fxRateDetails).append("|iFOT-").append(isFreerollOnlyTourny).append("|bIT-").append(buyInType).append("|nOEU-").append(noOfEntriesUsed).append("|iPT-").append(isPasswordTrny).append("|rBI-").append(rebuyBuyIn).append("|rF-").append(rebuyFee).append("|aBI-").append(addonBuyIn).append("|aF-").append(addonFee).append("|pT-").append(prizeType).append("|aLRTL-").append(allowLateRegistrationTillLevel).append("|cLRCC-").append(considerLRCloseConfig).append("|lCT-").append(lrCloseTime).toString();
	}

}
