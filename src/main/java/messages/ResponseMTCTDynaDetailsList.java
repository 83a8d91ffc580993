/*
 * Wraps a single LSDynamicLanguagePackUpdate so it can travel as a Message. The object is stored
 * and returned by reference, never copied, and toString appends it after the |dLPU- tag.
 */
package messages;

import common.Message;

public class ResponseMTCTDynaDetailsList extends Message {
	private LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate;

	public ResponseMTCTDynaDetailsList() {
	}

	/**
	 * Forwards msgNo to Message; the one-argument constructor below does not, so its message
	 * number stays at Message's default.
	 */
	public ResponseMTCTDynaDetailsList(int msgNo,
			LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate) {
		super(msgNo);
		this.dynamicLanguagePackUpdate = dynamicLanguagePackUpdate;
	}
    
	public ResponseMTCTDynaDetailsList(
			LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate) {
		this.dynamicLanguagePackUpdate = dynamicLanguagePackUpdate;
	}

	public final String _getMessageName() {
		return "ResponseMTCTDynaDetailsList";
	}

	public LSDynamicLanguagePackUpdate getDynamicLanguagePackUpdate() {
		return dynamicLanguagePackUpdate;
	}

	public void setDynamicLanguagePackUpdate(
			LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate) {
		this.dynamicLanguagePackUpdate = dynamicLanguagePackUpdate;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"ResponseMTCTDynaDetailsList").append("|mN-").append(
				this.msgNumber).append("|dLPU-").append(
				this.dynamicLanguagePackUpdate).toString();
	}
}
