/*
 * Carries the same payload as a selected-option message, but with seat number and option id held
 * as Strings: a long amount, an all-in flag and a raw List of bets. Constructors and setters store
 * the values unchanged and the getters return them. toString lays the fields out in a
 * pipe-delimited log line.
 */
package messages;

import common.Message;

import java.util.List;

public class SelectedOptionNew extends Message{

	private static final String MESSAGE_NAME = "SelectedOptionNew";
	public SelectedOptionNew(){
	}
	/**
	 * Passes msgNumber up to Message, then stores each argument; the String and List references
	 * are kept as given, so a null seatNo or optionId is accepted and prints as null.
	 */
	public SelectedOptionNew(int msgNumber, String seatNo, String optionId, long amount, boolean isAllIn, List betVector){
		super(msgNumber);
		this.seatNo = seatNo;
		this.optionId = optionId;
		this.amount = amount;
		this.isAllIn = isAllIn;
		this.betVector = betVector;
	}
	/**
	 * Without msgNumber, the no-argument Message constructor decides its value.
	 */
	public SelectedOptionNew(String seatNo, String optionId, long amount, boolean isAllIn, List betVector){
		this.seatNo = seatNo;
		this.optionId = optionId;
		this.amount = amount;
		this.isAllIn = isAllIn;
		this.betVector = betVector;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private String seatNo;
	private String optionId;
	private long amount;
	private boolean isAllIn;
	/**
	 * Raw List with no element type check.
	 */
	private List betVector;
	
	//Getters and Setters
	public long getAmount() {
		return amount;
	}
	public List getBetVector() {
		return betVector;
	}
	public boolean getIsAllIn() {
		return isAllIn;
	}
	public String getOptionId() {
		return optionId;
	}
	public String getSeatNo() {
		return seatNo;
	}
	public void setAmount(long amount) {
		this.amount = amount;
	}
	public void setBetVector(List betVector) {
		this.betVector = betVector;
	}
	public void setIsAllIn(boolean isAllIn) {
		this.isAllIn = isAllIn;
	}
	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}
	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}
	
	//toString
	public String toString(){
		// With msgNumber 4, seat "3", option "2", amount 500, not all in and an empty list, this
		// gives |MN-SelectedOptionNew|mN-4|sN-3|oI-2|a-500|iAI-false|bV-[].
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|sN-").append(seatNo).
				append("|oI-").append(optionId).
				append("|a-").append(amount).
				append("|iAI-").append(isAllIn).
				append("|bV-").append(betVector).toString();
	}
	
	
}
