/*
 * Carries a period, a seat number and a showClockAt value as a Message; constructors and setters
 * fill the three fields, and toString writes them out in that order.
 */
package messages;

import common.Message;

public class TimeOut extends Message{
	
	private static final  String MESSAGE_NAME = "TimeOut";

	private int period;
	
	/**
	 * A Java byte is signed, so seat numbers fit only in -128 to 127.
	 */
	private byte seatNo; 
	
	/**
	 * A long, unlike period, which is an int; this class fixes no unit for it.
	 */
	private long showClockAt; 
	
	public TimeOut() {}
	
	/**
	 * Leaves msgNumber to Message's no-argument constructor; the next constructor sets it
	 * explicitly.
	 */
	public TimeOut(int period, byte seatNo, long showClockAt) {
		this.period = period;
		this.seatNo = seatNo;
		this.showClockAt = showClockAt;
	}
	
	public TimeOut(int messageNumber, int period, byte seatNo, long showClockAt) {
		super(messageNumber);
		this.period = period;
		this.seatNo = seatNo;
		this.showClockAt = showClockAt;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getPeriod() {
		return period;
	}

	public byte getSeatNo() {
		return seatNo;
	}

	public long getShowClockAt() {
		return showClockAt;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public void setSeatNo(byte seatNo) {
		this.seatNo = seatNo;
	}

	public void setShowClockAt(long showClockAt) {
		this.showClockAt = showClockAt;
	}
	
	public String toString() {
		return "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|p-"+period+"|sN-"+seatNo+"|sCA-"+showClockAt;
	}
	
}
