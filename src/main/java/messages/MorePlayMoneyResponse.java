/*
 * Carries a response id and an updated play-money amount under the name MorePlayMoneyResponse. Its
 * fields and string layout match MorePlayMoneyGeneralResponse, and only the returned message name
 * tells the two apart.
 */
package messages;

import common.Message;

public class MorePlayMoneyResponse extends Message {

    private static final String MESSAGE_NAME = "MorePlayMoneyResponse";

    private int responseId;
    private long updatedPlayMoney;

    public MorePlayMoneyResponse() {
	}

    public MorePlayMoneyResponse(int responseId, long updatedPlayMoney) {
        this.responseId = responseId;
        this.updatedPlayMoney = updatedPlayMoney;
    }

	/**
	 * Passing msgNo lets the message number be set at construction, while the two-argument form
	 * leaves it to the default Message constructor.
	 */
	public MorePlayMoneyResponse(int msgNo, int responseId, long updatedPlayMoney) {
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
     * The name tag comes from MESSAGE_NAME, so this output starts with |MN-MorePlayMoneyResponse.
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
