/*
 * Builds the user-facing text for a failed table join: the localized failure string followed by
 * the error code in parentheses, so code 12 ends the text with "(12)".
 */
package com.zenrino.poker.common.pg;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class PGTableGenericErrorMessageBuilder {

	public PGTableGenericErrorMessageBuilder() {

	}

	public String messageForJoinTableResponse(int errCode) {
	    final String message = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join) + "(" + errCode + ")";
		return message;
	}

}
