/*
 * Response pairing a StringEx description with a long conversation id. Either constructor sets
 * both fields, and setters can replace them. toString appends both after the name and message
 * number.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseAddonSuccess extends Message
{
	private static final String MESSAGE_NAME = "ResponseAddonSuccess";
	private StringEx desc;
	private long conversationId;

	/**
	 * With this constructor, conversationId starts at 0 and desc at null until the setters run.
	 */
	public ResponseAddonSuccess()
	{		
	}
		
	public ResponseAddonSuccess(int msgNumber, StringEx desc, long conversationId)
	{
		super(msgNumber);
		this.desc = desc;
		this.conversationId = conversationId;
	}

	public ResponseAddonSuccess(StringEx desc, long conversationId)
	{
		this.desc = desc;
		this.conversationId = conversationId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return conversationId;
	}

	public StringEx getDesc() {
		return desc;
	}

	public void setConversationId(long aConversationId) {
		conversationId = aConversationId;
	}

	public void setDesc(StringEx aDesc) {
		desc = aDesc;
	}

	/**
	 * For example, message 3 with conversation id 42 prints
	 * "|MN-ResponseAddonSuccess|mN-3|d-…|cI-42", where the description appears through its
	 * toString.
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseAddonSuccess");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|d-").append(this.desc);
		sb.append("|cI-").append(this.conversationId);

		return sb.toString();
	}
}
