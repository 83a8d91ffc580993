/*
 * A request with no payload beyond what Message holds. Its toString yields the fixed name and
 * msgNumber, for instance "|MN-RequestListOfChallengeTemplates|mN-4" when the number is 4.
 */
package messages;

import common.Message;

public class RequestListOfChallengeTemplates extends Message {
	private static final String MESSAGE_NAME = "RequestListOfChallengeTemplates";
	
	public RequestListOfChallengeTemplates() {
	}

	public RequestListOfChallengeTemplates(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).toString();
	}


}
