/*
 * Records a seat's chosen option as a Message: a byte seat number, an int option id, a long
 * amount, an all-in flag and a raw List of bets. Data enters through a constructor or the setters
 * and leaves unchanged through the getters. No check ties amount to isAllIn or to the list, and
 * toString writes all five fields in a pipe-delimited line.
 */
package messages;

import common.Message;

import java.util.List;

public class SelectedOption extends Message{

	private static final String MESSAGE_NAME = "SelectedOption";
	public SelectedOption(){
	}
	/**
	 * Omits msgNumber, so only the no-argument Message constructor sets it; the list reference is
	 * stored as passed, so later changes the caller makes show through getBetVector.
	 */
	public SelectedOption(byte seatNo, int optionId, long amount, boolean isAllIn, List betVector){
		this.seatNo = seatNo;
		this.optionId = optionId;
		this.amount = amount;
		this.isAllIn = isAllIn;
		this.betVector = betVector;
	}
	public SelectedOption(int msgNumber,byte seatNo, int optionId, long amount, boolean isAllIn, List betVector){
		super(msgNumber);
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
	private byte seatNo;
	private int optionId;
	private long amount;
	private boolean isAllIn;
	/**
	 * Raw List, so element types are not checked at compile time, and null is accepted.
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
	public int getOptionId() {
		return optionId;
	}
	/**
	 * A byte seat number ranges from -128 to 127.
	 */
	public byte getSeatNo() {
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
	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}
	public void setSeatNo(byte seatNo) {
		this.seatNo = seatNo;
	}
	
	//toString
	public String toString(){
		// The list prints through its own toString, so an ArrayList of two bets shows as |bV-[a,
		// b] and a null list as |bV-null.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|sN-").append(seatNo).
				append("|oI-").append(optionId).
				append("|a-").append(amount).
				append("|iAI-").append(isAllIn).
				append("|bV-").append(betVector).toString();
	}
	
	
}
