/*
 * Asks for an alert on one MTCT as a Message, bundling the id, a short alert type, a
 * java.sql.Timestamp for when the alert should fire, and an email string. Values are stored and
 * returned as given. Because the mutable Timestamp reference is kept rather than copied, later
 * changes the caller makes to it show through.
 */
package messages;

import common.Message;

import java.sql.Timestamp;

public class SetCalendarAlert extends Message{

	private static final String MESSAGE_NAME = "SetCalendarAlert";
	
	public SetCalendarAlert(){
	}

	/**
	 * msgNumber goes to Message; nothing here checks that the email is well formed or that
	 * alertTime lies in the future.
	 */
	public SetCalendarAlert(int msgNumber, int mtctId, short alertType, 
							Timestamp alertTime, String email){
		super(msgNumber);
		this.mtctId = mtctId;
		this.alertType = alertType;
		this.alertTime = alertTime;
		this.email = email;
	}

	/**
	 * Without msgNumber, the no-argument Message constructor sets it.
	 */
	public SetCalendarAlert(int mtctId, short alertType, 
			Timestamp alertTime, String email){
		this.mtctId = mtctId;
		this.alertType = alertType;
		this.alertTime = alertTime;
		this.email = email;
	}


	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private int mtctId;			//the mtct ID for which the alert is to be set.
	private short alertType;
	private Timestamp alertTime;//Time at which the alert should be fired.
	private String email;		//User email.
	
	//Getters and Setters
	public Timestamp getAlertTime() {
		return alertTime;
	}
	public short getAlertType() {
		return alertType;
	}
	public String getEmail() {
		return email;
	}
	public int getMtctId() {
		return mtctId;
	}
	public void setAlertTime(Timestamp alertTime) {
		this.alertTime = alertTime;
	}
	public void setAlertType(short alertType) {
		this.alertType = alertType;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	//toString
	public String toString(){
		// Both alertType and alertTime use the key |aT-, so the first holds the type and the
		// second the time, printed by Timestamp.toString in yyyy-mm-dd hh:mm:ss.fffffffff form, or
		// null.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|mI-").append(mtctId).
				append("|aT-").append(alertType).
				append("|aT-").append(alertTime).
				append("|e-").append(email).toString();
	}

	
}
