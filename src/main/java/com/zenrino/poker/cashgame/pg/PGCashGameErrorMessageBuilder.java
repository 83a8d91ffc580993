/*
 * Turns numeric result codes from sit, quick-seat and block-seat responses into localized error
 * texts drawn from ResourcesManager. Each method maps the codes it knows in a switch. Any code
 * left without a text falls back to a generic failure string with the code appended in
 * parentheses. Only one sit code uses a server-supplied StringEx, and only the block-seat
 * protected-table cap reads state from appContext.
 */
package com.zenrino.poker.cashgame.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import common.StringEx;

public class PGCashGameErrorMessageBuilder
{
    /**
     * Read only by messageForBlockSeatResponse, to fetch the protected-table cap from client
     * config settings.
     */
    private final AppContext appContext;

    public PGCashGameErrorMessageBuilder(AppContext appContext)
    {
        this.appContext = appContext;
    }

    /**
     * The parameter named stringEx is the resolver. It and errorMessageToShow are read only for
     * code 2502; every other case uses a fixed resource string.
     */
    public String messageForSitResponse(StringExResolver stringEx, int code, StringEx errorMessageToShow) {

        String errorMessage = null;
        switch (code) {
            case 209: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_seat_already_taken_err);
                break;
            }
            // Codes 122 and 123 produce the same failed-to-join text.
            case 122: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
                break;
            }
            case 123: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
                break;
            }
            case 124: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_not_enough_money_to_join);
                break;
            }
            case 137: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_chips_transfer_failed_err);
                break;
            }
            case 180: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_server_shut_down_err);
                break;
            }
            case 212: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_table_closing_err);
                break;
            }
            case 169: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_real_account_not_activated_err);
                break;
            }
            case 287: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_fraud_kickout_err);
                break;
            }
            case 206: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_player_action_failed_err);
                break;
            }
            case 15: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_exclusive_mutual_tables_err);
                break;
            }

            // Codes 244 and 311 map to tournament-join texts, even though the method handles sit
            // responses.
            case 244:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_freerole_not_available_err);
                break;
            case 311:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_unable_register_tourney_err);
                break;
            case 2501:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_rg_reason_err);
                break;
            // If makeString yields null here, the fallback below still produces a text with the
            // code.
            case 2502: {
                errorMessage = StringExUtils.makeString(errorMessageToShow, stringEx);
                break;
            }
            case 2503:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyplayer_err);
                break;
            case 2504:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyagent_err);
                break;
            case 215:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_players_have_same_ip);
                break;
            // Negative codes such as -2000 are matched like any other value.
            case -2000: {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_err);
                break;
            }
        }

        // Example: code 999 matches no case, so the result is the failed-to-join text followed by
        // "(999)".
        if (errorMessage == null) {
            errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join) + "(" + code + ")";
        }

        return errorMessage;
    }

    /**
     * Codes 2 and 7 share the insufficient-cash text. Any other code, for example 3, becomes the
     * failed-to-join text plus "(3)".
     */
    public String messageForResponseQuickSeatRing(int code, int detailedCode) {

        String errorMessage = null;
        switch (code) {
            case 2:
            case 7:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_insufficient_cash_err);
                break;

            case 5:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_need_real_account_err);
                break;

            case 10:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_protected_mutual_exclusive);
                break;
        }

        if (errorMessage == null) errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join) + "(" + code + ")";

        return errorMessage;
    }

    /**
     * Codes can be negative or positive, and detailedCode is consulted only when code is 5.
     */
    public String messageForBlockSeatResponse(int code, int detailedCode)
    {
        String errorMessage = null;
        switch (code)
        {
            case 5:
                // The detailed code -20 marks a country block by IP
                if (detailedCode == -20)
                    errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_ip_country_blocked_err);
                else
                    errorMessage = ResourcesManager.getString(RR_basepokerapp.string.string_ex_format_142315);
                break;

            // Codes -46 and -16 both map to the not-invited auto-seat text.
            case -46:
            case -16:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_auto_seat_not_invited);
                break;

            case 8:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_chips_reserve_timeout_err);
                break;
            case -44:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_time_up_err);
                break;
            case -5:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_insufficient_cash_err);
                break;
            case 3:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_need_real_money_account);
                break;
            case 9:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_not_post_blind_err);
                break;
            // Codes -4 and 2 both report a full table.
            case -4:
            case 2:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_table_full_err);
                break;

            case -17:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.autobuyin_block_seat_autoseat_flood_guard_error);
                break;

            case -18:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.autobuyin_block_seat_autoseat_table_lock_error);
                break;

            case 15:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_protected_mutual_exclusive);
                break;

            case 58:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_challenge_ended_or_canceled_err);
                break;
            case 57:
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_challenge_expired_err);
                break;

            // The cap is read from client config settings at call time and inserted with
            // String.format. With a cap of 4, the formatted text carries 4.
            case 14:
                int maxAllowedTables = appContext.sessionState().backendDataState().getClientConfigSettings().getProtectedTablesMaxCap();
                errorMessage = String.format(ResourcesManager.getString(RR_basepokerapp.string.join_table_protected_maxcap_reached), maxAllowedTables);
                break;

            default:
                break;
        }

        // Example: code -99 is not matched, so the result is the general block-seat failure text
        // followed by "(-99)".
        if (errorMessage == null) {
            errorMessage = ResourcesManager.getString(RR_basepokerapp.string.block_seat_failed_general) +
                    "(" + code + ")";
        }

        return errorMessage;
    }
}
