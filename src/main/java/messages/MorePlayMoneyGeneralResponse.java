/*
 * Pairs a response id with an updated play-money amount as a named message. The two-argument
 * constructor leaves the message number to the default Message constructor, while the
 * three-argument one passes msgNo up first.
 */
package messages;

import common.Message;

public class MorePlayMoneyGeneralResponse extends Message {

    private static final String MESSAGE_NAME = "MorePlayMoneyGeneralResponse";

    /**
     * No set of allowed responseId values is checked here, so any int is kept.
     */
    private int responseId;
    private long updatedPlayMoney;

    public MorePlayMoneyGeneralResponse() {
	}

    public MorePlayMoneyGeneralResponse(int responseId, long updatedPlayMoney) {
        this.responseId = responseId;
        this.updatedPlayMoney = updatedPlayMoney;
    }

	public MorePlayMoneyGeneralResponse(int msgNo, int responseId, long updatedPlayMoney) {
		super(msgNo);
        this.responseId = responseId;
        this.updatedPlayMoney = updatedPlayMoney;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

    public int getResponseId() {
        return responseId;
    }
    public long getUpdatedPlayMoney() {
        return updatedPlayMoney;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }
    public void setUpdatedPlayMoney(long updatedPlayMoney) {
        this.updatedPlayMoney = updatedPlayMoney;
    }

    /**
     * Tags are abbreviated field names: responseId 2 and an amount of 1000 give |rI-2|uPM-1000
     * after the name and number.
     */
    public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|rI-").append(responseId)
			  .append("|uPM-").append(updatedPlayMoney)
			  .toString();
	}

}
