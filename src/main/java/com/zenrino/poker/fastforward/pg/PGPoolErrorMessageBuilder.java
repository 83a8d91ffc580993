/*
 * Turns pool status codes and optional server StringEx messages into localized error text, always
 * ending with the numeric status in parentheses. Both public paths first try the shared code table
 * in messageForCommonErrors. The availability path then treats status 1 as "pool not available"
 * and anything else as a generic join failure. The join path prefers a server-supplied message
 * over the code table. messageForCommonErrors is protected, so a subclass can override it to
 * change the shared mapping.
 */
package com.zenrino.poker.fastforward.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

import common.StringEx;

public class PGPoolErrorMessageBuilder {
    public String messageForPoolAvailabilityError(int status) {

        return messageForPoolErrorMessage(status);
    }

    public String messageForJoinPoolError(AppContext appContext, int status, StringEx message) {
        // A non-null server message bypasses the status table entirely, even for codes such as
        // 2501; only a null result from rendering it falls through to the generic text.
        String errorMsg = (message != null ) ? messageForErrorStringEx(appContext, message)
                : messageForCommonErrors(status);
        if (errorMsg == null) {
            errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
        }
        // Example: status 2502 with no server message yields the cool-off text followed by
        // "(2502)".
        return errorMsg + "(" + status + ")";
    }

    private String messageForErrorStringEx(AppContext appContext, StringEx message) {

        // Rendered with the local resource resolver and an empty number formatter, unlike the
        // server-resolver rendering JoinPool uses for its special-cased templates.
        StringExResolver stringResolver = StringExResolver.ResourceResolver();

        NumberFormatter formatter = NumberFormatter.EMPTY;
        StringExUtils converter = new StringExUtils(appContext, stringResolver, formatter, true);
        return converter.makeString(message);
    }

    private String messageForPoolErrorMessage(int status) {
        String errorMsg = messageForCommonErrors(status);
        if (errorMsg == null) {
            // Example: status 1 gives the pool-not-available text plus "(1)"; status 0 or 7 gives
            // the generic failed-to-join text plus "(0)" or "(7)".
            if (status == 1) {
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_pool_not_available);
            } else {
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
            }
        }
        return errorMsg + "(" + status + ")";
    }

    /**
     * Returns null for every code other than 4 and 2501 to 2504; callers treat null as "no
     * specific message" and pick their own fallback.
     */
    protected String messageForCommonErrors(int status) {
        String errorMsg;
        switch(status) {
            case 2501:
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_rg_reason_err);
                break;
            case 2502:
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_cooloff_err);
                break;
            case 2503:
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyplayer_err);
                break;
            case 2504:
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyagent_err);
                break;
            case 4:
                errorMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_need_real_money_account);
                break;
            default:
                errorMsg = null;
        }
        return errorMsg;
    }
}
