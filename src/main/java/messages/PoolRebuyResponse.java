/*
 * Answers a rebuy with the user's balance, a StringEx client text, an FXConversionFactor, a rebuy
 * status code, the rebuy amount and the entry id. Both constructors copy the same six values in
 * the same order, and one also passes a message number to Message. Getters and setters expose each
 * field unchanged, and toString writes them tagged and pipe-separated after the name and number.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;

public class PoolRebuyResponse extends Message{
	private static final String MESSAGE_NAME = "PoolRebuyResponse";
	private long			userBalance;
	private StringEx		messageToClient;
	private FXConversionFactor	fXConversionFactor;
	/**
	 * Plain int status. This class defines no values for it and never tests it.
	 */
	private int			rebuyStatus;
	/**
	 * Stored separately from userBalance. Nothing here ties the two together or derives one from
	 * the other.
	 */
	private long			rebuyAmount;
	private long			entryId;

	public PoolRebuyResponse(){
	}

	public PoolRebuyResponse(int messageNumber, long userBalance, StringEx messageToClient, FXConversionFactor fXConversionFactor, int rebuyStatus, long rebuyAmount, long entryId){
		super(messageNumber);

		this.userBalance = userBalance;
		this.messageToClient = messageToClient;
		this.fXConversionFactor = fXConversionFactor;
		this.rebuyStatus = rebuyStatus;
		this.rebuyAmount = rebuyAmount;
		this.entryId = entryId;
	}

	/**
	 * Leaves the message number to the no-argument Message constructor. The other arguments match
	 * the numbered constructor's order.
	 */
	public PoolRebuyResponse(long userBalance, StringEx messageToClient, FXConversionFactor fXConversionFactor, int rebuyStatus, long rebuyAmount, long entryId){
		super();

		this.userBalance = userBalance;
		this.messageToClient = messageToClient;
		this.fXConversionFactor = fXConversionFactor;
		this.rebuyStatus = rebuyStatus;
		this.rebuyAmount = rebuyAmount;
		this.entryId = entryId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getEntryId(){
		return entryId;
	}

	public FXConversionFactor getFXConversionFactor(){
		return fXConversionFactor;
	}

	public StringEx getMessageToClient(){
		return messageToClient;
	}

	public long getRebuyAmount(){
		return rebuyAmount;
	}

	public int getRebuyStatus(){
		return rebuyStatus;
	}

	public long getUserBalance(){
		return userBalance;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public void setFXConversionFactor(FXConversionFactor fXConversionFactor){
		this.fXConversionFactor = fXConversionFactor;
	}

	public void setMessageToClient(StringEx messageToClient){
		this.messageToClient = messageToClient;
	}

	public void setRebuyAmount(long rebuyAmount){
		this.rebuyAmount = rebuyAmount;
	}

	public void setRebuyStatus(int rebuyStatus){
		this.rebuyStatus = rebuyStatus;
	}

	public void setUserBalance(long userBalance){
		this.userBalance = userBalance;
	}

	/**
	 * With msgNumber 7, balance 500, null text and factor, status 1, amount 100 and entry 42, the
	 * output is |MN-PoolRebuyResponse|mN-7|uB-500|mTC-null|fXCF-null|rS-1|rA-100|eI-42.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|uB-").append(userBalance);
		sb.append("|mTC-").append(messageToClient);
		sb.append("|fXCF-").append(fXConversionFactor);
		sb.append("|rS-").append(rebuyStatus);
		sb.append("|rA-").append(rebuyAmount);
		sb.append("|eI-").append(entryId);

		return sb.toString();
	}
}
