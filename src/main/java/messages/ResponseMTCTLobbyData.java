/*
 * Bundles a raw list, an LSDynamicLanguagePackUpdate and a one-byte request type into one Message.
 * Getters and setters pass the values straight through without checks, and toString prints the
 * three fields after short tags.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseMTCTLobbyData extends Message {
	/**
	 * Raw List held by reference; element types are not checked here.
	 */
	private List mtctDetails;

	private LSDynamicLanguagePackUpdate dynaDetails;

	/**
	 * Stored as a byte, so only values from -128 to 127 fit. toString widens it to int and appends
	 * it as a decimal number.
	 */
	private byte tourneyRequestType;

	public ResponseMTCTLobbyData() {
	}

	/**
	 * Forwards msgNo to Message before storing the three arguments; the next constructor skips
	 * that step.
	 */
	public ResponseMTCTLobbyData(int msgNo, List mtctDetails,
			LSDynamicLanguagePackUpdate dynaDetails, byte tourneyRequestType) {
		super(msgNo);
		this.mtctDetails = mtctDetails;
		this.dynaDetails = dynaDetails;
		this.tourneyRequestType = tourneyRequestType;
	}
    
	public ResponseMTCTLobbyData(List mtctDetails,
			LSDynamicLanguagePackUpdate dynaDetails, byte tourneyRequestType) {
		this.mtctDetails = mtctDetails;
		this.dynaDetails = dynaDetails;
		this.tourneyRequestType = tourneyRequestType;
	}

	public final String _getMessageName() {
		return "ResponseMTCTLobbyData";
	}

	public LSDynamicLanguagePackUpdate getDynaDetails() {
		return dynaDetails;
	}

	public List getMtctDetails() {
		return mtctDetails;
	}

	public byte getTourneyRequestType() {
		return tourneyRequestType;
	}

	public void setDynaDetails(LSDynamicLanguagePackUpdate dynaDetails) {
		this.dynaDetails = dynaDetails;
	}

	public void setMtctDetails(List mtctDetails) {
		this.mtctDetails = mtctDetails;
	}

	public void setTourneyRequestType(byte tourneyRequestType) {
		this.tourneyRequestType = tourneyRequestType;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponseMTCTLobbyData")
				.append("|mN-").append(this.msgNumber).append("|mD-").append(
						this.mtctDetails).append("|dD-").append(
						this.dynaDetails).append("|tRT-").append(
						this.tourneyRequestType).toString();
	}
}
