/*
 * Drives the idle-table status line: maps a MessageId to a full and a short localized text and
 * hands both to the base status-message state, which is built with the IDLE_STATUS_MESSAGE
 * proposal type and the SHOW_HIDE_IDLE_STATUS_MESSAGE event.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class TableActionIdleStatusMessageState extends TableActionBaseStatusMessageState {

    /**
     * Each value selects a text pair in displayMessage; WAITING_FOR_PLAYER, WAITING_TO_BE_SEATED,
     * WAITING_FOR_BUY_IN and WAITING_REMATCH_ACCEPT share the same short text.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static enum MessageId {
        CONNECTING,
        RECONNECTING,
        WAITING_FOR_PLAYER,
        WAITING_TO_BE_SEATED,
        WAITING_FOR_BUY_IN,
        REGISTERING,
        UNREGISTERING,
        WAITING_REMATCH_ACCEPT,
        REMATCH_ACCEPTED
    }

    public static final String STATE_ID = "TableActionIdleStatusMessageState";

    public TableActionIdleStatusMessageState(Object grandLock, TableActionProposalCenter proposalCenter) {
        super(STATE_ID, TableActionProposalType.IDLE_STATUS_MESSAGE, TableProposalEventType.SHOW_HIDE_IDLE_STATUS_MESSAGE,
                grandLock, proposalCenter);
    }

    /**
     * Asking for the message already shown does nothing, so repeated calls do not redisplay it;
     * activeMessageId is updated before the texts are built.
     */
    public void displayMessage(MessageId id) {
        if (activeMessageId != id) {
            activeMessageId = id;

            // Both start null, so an id that sets no short text passes null on.
            String message = null;
            String shortMessage = null;
            switch (id) {
                case CONNECTING: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_connecting_table);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_connecting_table_short);
                    break;
                }
                case RECONNECTING: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_connection_lost);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_connection_lost_short);
                    break;
                }
                case WAITING_FOR_PLAYER: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_shorting_for_players);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_short);
                    break;
                }
                case WAITING_TO_BE_SEATED: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_to_be_sited);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_short);
                    break;
                }
                case WAITING_FOR_BUY_IN: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_msg_please_wait_to_be_dealt_in);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_short);
                    break;
                }
                case REGISTERING: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_registering_to_tournament);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_registering_to_tournament_short);
                    break;
                }
                case UNREGISTERING: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_unregistering_tournament);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_unregistering_tournament_short);
                    break;
                }
                case WAITING_REMATCH_ACCEPT: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_opponent_to_accept_rematch);
                    shortMessage = ResourcesManager.getString(RR_basepokerapp.string.table_status_wait_short);
                    break;
                }
                // Only the long text is set here, so shortMessage stays null.
                case REMATCH_ACCEPTED: {
                    message = ResourcesManager.getString(RR_basepokerapp.string.table_status_opponent_to_accepted_rematch);
                    break;
                }
            }
            // Hands both texts and the id to the base class, with null as the last argument.
            displayMessage(id, message, shortMessage, null);
        }
    }

}
