package messages;

import common.Message;

/**
 * The Class SeatAvailable.
 */
public class SeatAvailable extends Message {
	
	/**
	 * Instantiates a new seat available.
	 */
	public SeatAvailable() {
	}

	

	/**
	 * Instantiates a new seat available.
	 * 
	 * @param msgNumber the msg number
	 * @param tableId the table id
	 * @param gameTableStatus the game table status
	 * @param seatNumber the seat number
	 * @param timeOut the time out
	 * @param forGlobalWaitlist the for global waitlist
	 */
	public SeatAvailable(int msgNumber, int tableId, GameTableStatus gameTableStatus, int seatNumber, int timeOut, boolean forGlobalWaitlist) {
		// msgNumber goes to Message first. The rest are stored without checks, so a null
		// gameTableStatus or a negative timeOut is kept as given.
		super(msgNumber);
		this.tableId = tableId;
		// The GameTableStatus object is held by reference, so changes made to it after
		// construction show in this message.
		this.gameTableStatus = gameTableStatus;
		this.seatNumber = seatNumber;
		this.timeOut = timeOut;
		this.forGlobalWaitlist = forGlobalWaitlist;
	}

	
	/**
	 * Instantiates a new seat available.
	 * 
	 * @param tableId the table id
	 * @param gameTableStatus the game table status
	 * @param seatNumber the seat number
	 * @param timeOut the time out
	 * @param forGlobalWaitlist the for global waitlist
	 */
	public SeatAvailable(int tableId, GameTableStatus gameTableStatus, int seatNumber, int timeOut, boolean forGlobalWaitlist) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves.
		this.tableId = tableId;
		this.gameTableStatus = gameTableStatus;
		this.seatNumber = seatNumber;
		this.timeOut = timeOut;
		this.forGlobalWaitlist = forGlobalWaitlist;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the for global waitlist.
	 * 
	 * @return the for global waitlist
	 */
	public boolean getForGlobalWaitlist() {
		// This is false when the no-argument constructor was used and the setter has never been
		// called.
		return forGlobalWaitlist;
	}

	/**
	 * Gets the game table status.
	 * 
	 * @return the game table status
	 */
	public GameTableStatus getGameTableStatus() {
		return gameTableStatus;
	}

	/**
	 * Gets the seat number.
	 * 
	 * @return the seat number
	 */
	public int getSeatNumber() {
		return seatNumber;
	}

	/**
	 * Gets the table id.
	 * 
	 * @return the table id
	 */
	public int getTableId() {
		return tableId;
	}

	/**
	 * Gets the time out.
	 * 
	 * @return the time out
	 */
	public int getTimeOut() {
		return timeOut;
	}

	/**
	 * Sets the for global waitlist.
	 * 
	 * @param forGlobalWaitlist the new for global waitlist
	 */
	public void setForGlobalWaitlist(boolean forGlobalWaitlist) {
		this.forGlobalWaitlist = forGlobalWaitlist;
	}

	/**
	 * Sets the game table status.
	 * 
	 * @param gameTableStatus the new game table status
	 */
	public void setGameTableStatus(GameTableStatus gameTableStatus) {
		this.gameTableStatus = gameTableStatus;
	}

	/**
	 * Sets the seat number.
	 * 
	 * @param seatNumber the new seat number
	 */
	public void setSeatNumber(int seatNumber) {
		this.seatNumber = seatNumber;
	}

	/**
	 * Sets the table id.
	 * 
	 * @param tableId the new table id
	 */
	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/**
	 * Sets the time out.
	 * 
	 * @param timeOut the new time out
	 */
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	

	private static final String MESSAGE_NAME = "SeatAvailable";

	private int tableId;
	private GameTableStatus gameTableStatus;
	private int seatNumber;
	private int timeOut;
	private boolean forGlobalWaitlist;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// gameTableStatus prints through its own toString, or as "null". forGlobalWaitlist prints
		// as "true" or "false".
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|tI-").append(tableId)
			.append("|gTS-").append(gameTableStatus)
			.append("|sN-").append(seatNumber)
			.append("|tO-").append(timeOut)
			.append("|fGW-").append(forGlobalWaitlist)
			.toString();

	}

}
