/*
 * Describes a request for tournament lobby data with an untyped List of ids, a byte request type
 * and an int tourney type. The list is stored and returned by reference, and all three fields are
 * only assigned, never validated.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestMTCTLobbyData extends Message {
	private static final String MESSAGE_NAME = "RequestMTCTLobbyData";

	private List mtctIds;
	/**
	 * A byte, so it holds values from -128 to 127, and toString prints it as a signed decimal.
	 */
	private byte tourneyRequestType;
	private int tournyType;
	
	public RequestMTCTLobbyData() {
	}

	/**
	 * Passing a plain int literal such as 1 for tourneyRequestType does not compile in a method
	 * call, so callers must cast, as in (byte) 1. tournyType accepts any int.
	 */
	public RequestMTCTLobbyData(int msgNumber, List mtctIds,
			byte tourneyRequestType, int tournyType) {
		super(msgNumber);
		this.mtctIds = mtctIds;
		this.tourneyRequestType = tourneyRequestType;
		this.tournyType = tournyType;
	}

	public RequestMTCTLobbyData(List mtctIds, byte tourneyRequestType,
			int tournyType) {
		super();
		this.mtctIds = mtctIds;
		this.tourneyRequestType = tourneyRequestType;
		this.tournyType = tournyType;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public List getMtctIds() {
		return mtctIds;
	}

	public byte getTourneyRequestType() {
		return tourneyRequestType;
	}

	public int getTournyType() {
		return tournyType;
	}

	public void setMtctIds(List mtctIds) {
		this.mtctIds = mtctIds;
	}

	public void setTourneyRequestType(byte tourneyRequestType) {
		this.tourneyRequestType = tourneyRequestType;
	}

	public void setTournyType(int tournyType) {
		this.tournyType = tournyType;
	}

	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|mI-").append(mtctIds).append(
                "|tRT-").append(tourneyRequestType).append(
                "|tT-").append(tournyType).toString();
	}


}
