/*
 * Groups several account balances, an account currency and a list of restricted balances into one
 * named message. The constructors assign six fields straight from their arguments and differ only
 * in whether msgNo is passed to Message. Nothing here checks that the balances agree with each
 * other. The getters and setters read and write the same fields, and toString writes each one
 * under a short tag.
 */
package messages;

import common.Message;

import java.util.List;

public class NetRealBalance extends Message {

	private static final String MESSAGE_NAME = "NetRealBalance";

	/**
	 * Amounts are longs with no sign or range check, so negative values are kept as given.
	 */
	private long accountBalance;
	private String accountCurrency;
	private long cashOutableBalance;
	/**
	 * restrictedBalance is a raw List whose element type is not fixed here. The constructors and
	 * setter keep the caller's reference, so later changes to that list show through
	 * getRestrictedBalance.
	 */
	private List restrictedBalance;
	private long netAccountBalance;
	private long payPalBalance;

	public NetRealBalance() {

	}

	public NetRealBalance(int msgNo, long accountBalance, String accountCurrency, long cashOutableBalance,
			List restrictedBalance, long netAccountBalance, long payPalBalance) {
		super(msgNo);

		this.accountBalance = accountBalance;
		this.accountCurrency = accountCurrency;
		this.cashOutableBalance = cashOutableBalance;
		this.restrictedBalance = restrictedBalance;
		this.netAccountBalance = netAccountBalance;
		this.payPalBalance = payPalBalance;
	}

	public NetRealBalance(long accountBalance, String accountCurrency, long cashOutableBalance, List restrictedBalance,
			long netAccountBalance, long payPalBalance) {

		this.accountBalance = accountBalance;
		this.accountCurrency = accountCurrency;
		this.cashOutableBalance = cashOutableBalance;
		this.restrictedBalance = restrictedBalance;
		this.netAccountBalance = netAccountBalance;
		this.payPalBalance = payPalBalance;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAccountBalance() {
		return accountBalance;
	}

	public String getAccountCurrency() {
		return accountCurrency;
	}

	public long getCashOutableBalance() {
		return cashOutableBalance;
	}

	public long getNetAccountBalance() {
		return netAccountBalance;
	}

	public long getPayPalBalance() {
		return payPalBalance;
	}

	public List getRestrictedBalance() {
		return restrictedBalance;
	}

	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setAccountCurrency(String accountCurrency) {
		this.accountCurrency = accountCurrency;
	}

	public void setCashOutableBalance(long cashOutableBalance) {
		this.cashOutableBalance = cashOutableBalance;
	}

	public void setNetAccountBalance(long netAccountBalance) {
		this.netAccountBalance = netAccountBalance;
	}

	public void setPayPalBalance(long payPalBalance) {
		this.payPalBalance = payPalBalance;
	}

	public void setRestrictedBalance(List restrictedBalance) {
		this.restrictedBalance = restrictedBalance;
	}

	/**
	 * The list is printed by its own toString, such as [a, b] for an ArrayList, and a null list
	 * prints as null.
	 */
	public String toString() {
		return new StringBuffer()
				.append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber)
				.append("|aB-").append(accountBalance)
				.append("|aC-").append(accountCurrency)
				.append("|cOB-").append(cashOutableBalance)
				.append("|rB-").append(restrictedBalance)
				.append("|nAB-").append(netAccountBalance)
				.append("|pPB-").append(payPalBalance)
				.toString();
	}

}
