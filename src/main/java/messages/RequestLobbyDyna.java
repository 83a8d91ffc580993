/*
 * Pairs an untyped List of template ids with an int tourney type. The list is kept by reference
 * through the constructors, getter and setter, so callers share the same list object with the
 * message.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestLobbyDyna extends Message {
	private static final String MESSAGE_NAME = "RequestLobbyDyna";

	/**
	 * Has no element type or null check, and stays null until assigned if the instance was built
	 * with the no-arg constructor.
	 */
	private List templateIds;
	private int tournyType;
	
	public RequestLobbyDyna() {
	}

	public RequestLobbyDyna(int msgNumber, List templateIds, int tournyType) {
		super(msgNumber);
		this.templateIds = templateIds;
		this.tournyType = tournyType;
	}

	public RequestLobbyDyna(List templateIds, int tournyType) {
		super();
		this.templateIds = templateIds;
		this.tournyType = tournyType;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public List getTemplateIds() {
		return templateIds;
	}

	public int getTournyType() {
		return tournyType;
	}

	public void setTemplateIds(List templateIds) {
		this.templateIds = templateIds;
	}

	public void setTournyType(int tournyType) {
		this.tournyType = tournyType;
	}

	/**
	 * Both fields print after the number, e.g. list [2, 7] and type 1 give "|tI-[2, 7]|tT-1".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|tI-").append(templateIds).append(
                "|tT-").append(tournyType).toString();
	}


}
