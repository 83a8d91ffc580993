/*
 * Carries the values for an add-on popup as a Message: buy-in, chip count, account balance, dialog
 * time, fee and the costIncludesFee flag. Fields are set through either constructor or the setters
 * and printed by toString in declaration order.
 */
package messages;

import common.Message;

public class TournamentShowAddonPopup extends Message {
	
	private static final  String MESSAGE_NAME = "TournamentShowAddonPopup";

	private int buyIn;
	
	private int chipCount;

	private long accountBalance;

	private int dialogTime;
	
	private int fee;
	
	/**
	 * Only stored here; the class never adds fee to buyIn itself, so any total has to be worked
	 * out by the reader using this flag.
	 */
	private boolean costIncludesFee;
	
	public TournamentShowAddonPopup() {
	}
	
	/**
	 * buyIn and chipCount are adjacent ints, as are dialogTime and fee, so swapping either pair
	 * still compiles; keep this order at call sites.
	 */
	public TournamentShowAddonPopup(int buyIn, int chipCount,
			long accountBalance, int dialogTime, int fee, boolean costIncludesFee) {
		this.buyIn = buyIn;
		this.chipCount = chipCount;
		this.accountBalance = accountBalance;
		this.dialogTime = dialogTime;
		this.fee = fee;
		this.costIncludesFee = costIncludesFee;
	}

	public TournamentShowAddonPopup(int messageNumber, int buyIn, int chipCount,
			long accountBalance, int dialogTime, int fee, boolean costIncludesFee) {
		super(messageNumber);
		this.buyIn = buyIn;
		this.chipCount = chipCount;
		this.accountBalance = accountBalance;
		this.dialogTime = dialogTime;
		this.fee = fee;
		this.costIncludesFee = costIncludesFee;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAccountBalance() {
		return accountBalance;
	}

	public int getBuyIn() {
		return buyIn;
	}

	public int getChipCount() {
		return chipCount;
	}

	public boolean getCostIncludesFee() {
		return costIncludesFee;
	}

	public int getDialogTime() {
		return dialogTime;
	}

	public int getFee() {
		return fee;
	}

	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setBuyIn(int buyIn) {
		this.buyIn = buyIn;
	}

	public void setChipCount(int chipCount) {
		this.chipCount = chipCount;
	}

	public void setCostIncludesFee(boolean costIncludesFee) {
		this.costIncludesFee = costIncludesFee;
	}

	public void setDialogTime(int dialogTime) {
		this.dialogTime = dialogTime;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	public String toString() {
		// For example, msgNumber 4, buyIn 100, chipCount 5000, balance 2500, dialogTime 30, fee 10
		// and true give
		// "|MN-TournamentShowAddonPopup|mN-4|bI-100|cC-5000|aB-2500|dT-30|f-10|cIF-true".
		return "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|bI-"+buyIn+"|cC-"+chipCount+"|aB-"+accountBalance+"|dT-"+
		       dialogTime+"|f-"+fee+"|cIF-"+costIncludesFee;
	}

}
