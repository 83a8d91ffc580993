/*
 * Extra lines of table information that are displayed as text. Subclasses fill extraLines in their
 * constructors, getExtraInfoLines exposes the list, and toString joins it into one block. ItaliaVo
 * builds up to two localized lines from a session id and a ticket id.
 */
package com.zenrino.poker.common.proposals.state.vo;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.StringUtils;

import java.util.ArrayList;

public abstract class TableExtraInfoDataVo {
	/**
	 * Must be set by the subclass constructor, since toString reads its size without a null check.
	 */
	protected ArrayList<String> extraLines;

	public ArrayList<String> getExtraInfoLines() {
		return extraLines;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		final int size = extraLines.size();
		for(int i = 0; i < size; i++) {
			builder.append(extraLines.get(i));
			// A newline goes only between lines. ["a", "b"] gives "a\nb", one line gives just that
			// line, and an empty list gives "".
			if(i != size - 1) {
				builder.append("\n");
			}
		}
		return builder.toString();
	}

	public static class ItaliaVo extends TableExtraInfoDataVo {
		private final String sessionId;
		private final String ticketId;

		public ItaliaVo(String sessionId, String ticketId) {
			this.sessionId = sessionId;
			this.ticketId = ticketId;

			extraLines = new ArrayList<>();
			// A null or empty id adds no line, so the list holds 0, 1 or 2 entries. Each resource
			// string is used as a format pattern with the id as its only argument.
			if(!StringUtils.isNullOrEmpty(this.sessionId)) {
				extraLines.add(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_session_id), this.sessionId));
			}
			if(!StringUtils.isNullOrEmpty(this.ticketId)) {
				extraLines.add(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_ticket_id), this.ticketId));
			}
		}

		public String getSessionId() {
			return sessionId;
		}

		public String getTicketId() {
			return ticketId;
		}
	}
}
