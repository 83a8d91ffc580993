/*
 * Request carrying a seat number beside the inherited message number; the seat can be set at
 * construction or through the setter, and toString appends it after the number.
 */
package messages;

import common.Message;

public class ReserveSeat extends Message
{
	private static final String MESSAGE_NAME = "ReserveSeat";
	private int seatNumber;

	public ReserveSeat()
	{		
	}
		
	/**
	 * The single int here is the seat, not the message number, which is left to the parent's
	 * no-argument constructor.
	 */
	public ReserveSeat(int seatNumber)
	{
		this.seatNumber = seatNumber;
	}

	public ReserveSeat(int msgNumber, int seatNumber)
	{
		super(msgNumber);
		this.seatNumber = seatNumber;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public int getSeatNumber() {
		return seatNumber;
	}

	public void setSeatNumber(int aSeatNumber) {
		seatNumber = aSeatNumber;
	}

	/**
	 * For example, ReserveSeat(7, 3) prints "|MN-ReserveSeat|mN-7|sN-3".
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ReserveSeat");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|sN-").append(this.seatNumber);

		return sb.toString();
	}
}
