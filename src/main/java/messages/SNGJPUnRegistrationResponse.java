/*
 * Carries the reply to a request to leave an SNG jackpot. It holds the jackpot and instance ids,
 * the participant number, a response code with its message text, and a conversation id. A sender
 * fills it through one of the constructors or the setters, and readers take the values back
 * through the getters. toString renders every field as one pipe-delimited line for logs. Nothing
 * is checked or derived; each field holds exactly what was last passed in.
 */
package messages;

import common.Message;
import common.StringEx;

public class SNGJPUnRegistrationResponse  extends Message 
{

	private int sngJackpotID;
	private int responseCode;
	private int sngJPInstanceID;
	private int participantNo;
	private StringEx responseMessage;
	private long conversationId;
	
	private static final String MESSAGE_NAME = "SNGJPUnRegistrationResponse";
	/**
	 * Final, so subclasses cannot change the name that toString writes after the MN- label.
	 */
	public final String _getMessageName() {
			return MESSAGE_NAME;
	} 

	public SNGJPUnRegistrationResponse()
	{
	} 

	public SNGJPUnRegistrationResponse(int msgNumber,int sngJackpotID,int responseCode,int sngJPInstanceID,int participantNo,StringEx responseMessage,long conversationId)
	{
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.responseCode = responseCode;
		this.sngJPInstanceID = sngJPInstanceID;
		this.participantNo = participantNo;
		this.responseMessage = responseMessage;
		this.conversationId = conversationId;
	} 

	/**
	 * Passes no message number on, so msgNumber keeps whatever the implicit no-argument superclass
	 * constructor gives it.
	 */
	public SNGJPUnRegistrationResponse(int sngJackpotID,int responseCode,int sngJPInstanceID,int participantNo,StringEx responseMessage,long conversationId)
	{
		this.sngJackpotID = sngJackpotID;
		this.responseCode = responseCode;
		this.sngJPInstanceID = sngJPInstanceID;
		this.participantNo = participantNo;
		this.responseMessage = responseMessage;
		this.conversationId = conversationId;
	} 

	public long getConversationId()
	{
		return conversationId;
	} 
	public int getParticipantNo()
	{
		return participantNo;
	} 
	public int getResponseCode()
	{
		return responseCode;
	} 
	public StringEx getResponseMessage()
	{
		return responseMessage;
	} 
	public int getSngJPInstanceID()
	{
		return sngJPInstanceID;
	} 
	public int getSngJackpotID()
	{
		return sngJackpotID;
	} 
	public void setConversationId(long conversationId)
	{
		this.conversationId = conversationId;
	}
	
	public void setParticipantNo(int participantNo)
	{
		this.participantNo = participantNo;
	}
	
	public void setResponseCode(int responseCode)
	{
		this.responseCode = responseCode;
	}
	
	public void setResponseMessage(StringEx responseMessage)
	{
		this.responseMessage = responseMessage;
	}
	
	public void setSngJPInstanceID(int sngJPInstanceID)
	{
		this.sngJPInstanceID = sngJPInstanceID;
	}
	
	public void setSngJackpotID(int sngJackpotID)
	{
		this.sngJackpotID = sngJackpotID;
	}
	
	public String toString()
  {
  		// Each field is written as a |label-value pair in declaration order. A null
  		// responseMessage prints as null, and the buffer grows past its starting 64 characters as
  		// needed.
  		StringBuffer buff = new StringBuffer(64);
  		
  		buff.append("|MN-");
        buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|sJID-");
		buff.append(sngJackpotID);
		buff.append("|rC-");
		buff.append(responseCode);
		buff.append("|sJPIID-");
		buff.append(sngJPInstanceID);
		buff.append("|pN-");
		buff.append(participantNo);
		buff.append("|rM-");
		buff.append(responseMessage);
		buff.append("|cI-");
		buff.append(conversationId);

  		return buff.toString();
	} 
}
