/*
 * Response reporting a bet amount and a win amount as longs, together with a currency string.
 * Constructors set all three fields, with or without a message number, and setters can change each
 * one. toString lists the fields in a fixed order: name, number, bet, win, currency.
 */
package messages;

import common.Message;

public class ResponseBetAndWinSummary extends Message
{
	private static final String MESSAGE_NAME = "ResponseBetAndWinSummary";
	private long betAmount;
	private long winAmount;
	private String gameCurrency;

	/**
	 * Leaves both amounts at 0 and the currency null until the setters are called.
	 */
	public ResponseBetAndWinSummary()
	{		
	}
		
	public ResponseBetAndWinSummary(int msgNumber, long betAmount, long winAmount, String gameCurrency)
	{
		super(msgNumber);
		this.betAmount = betAmount;
		this.winAmount = winAmount;
		this.gameCurrency = gameCurrency;
	}

	/**
	 * Leaves the message number to the parent's no-argument constructor.
	 */
	public ResponseBetAndWinSummary(long betAmount, long winAmount, String gameCurrency)
	{
		this.betAmount = betAmount;
		this.winAmount = winAmount;
		this.gameCurrency = gameCurrency;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getBetAmount() {
		return betAmount;
	}

	public String getGameCurrency() {
		return gameCurrency;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public void setBetAmount(long aBetAmount) {
		betAmount = aBetAmount;
	}

	public void setGameCurrency(String aGameCurrency) {
		gameCurrency = aGameCurrency;
	}

	public void setWinAmount(long aWinAmount) {
		winAmount = aWinAmount;
	}

	/**
	 * For example, (2, 500, 750, "EUR") prints
	 * "|MN-ResponseBetAndWinSummary|mN-2|bA-500|wA-750|gC-EUR". The amounts are printed as raw
	 * longs, with no currency formatting.
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBetAndWinSummary");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|bA-").append(this.betAmount);
		sb.append("|wA-").append(this.winAmount);
		sb.append("|gC-").append(this.gameCurrency);

		return sb.toString();
	}
}
