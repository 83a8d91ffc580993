/*
 * Passes chat entries from a PGTableChatHelper on to the proposal center. The helper is created on
 * attach only if none exists, and it is cancelled and dropped on detach, so a re-attach builds a
 * new one. onChatEvent runs under grandLock.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.pg.PGTableChatHelper;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;

/**
 * Listens to the table's chat (results and shown cards) while attached, and hands each entry to
 * the table's states as CHAT_NOTIFICATION (the table menu's hand history).
 */
public class TableActionChatCenterProposalState extends BaseTableActionProposalState implements PGTableChatHelper.Listener {

    public static final String STATE_ID = "TableActionChatCenterProposalState";

    private final BaseTableController tableController;
    /**
     * Null while detached; it also tells the current helper apart from a cancelled one.
     */
    private PGTableChatHelper chatHelper;

    public TableActionChatCenterProposalState(AppContext appContext, Object grandLock, TableActionProposalCenter center, BaseTableSpec tableSpec,
                                              BaseMessageHandlerList handlerList, BaseTableController tableController) {
        super(STATE_ID, appContext, grandLock, center, handlerList);
        this.tableController = tableController;
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
        if (chatHelper == null) {
            chatHelper = new PGTableChatHelper(handlerList, appContext, this, tableController);
        }
    }

    @Override
    public void onDetached() {
        if (chatHelper != null) {
            chatHelper.cancel();
            chatHelper = null;
        }
    }

    @Override
    public void onChatEvent(PGTableChatHelper source, PGTableChatHelper.ChatVo vo) {
        synchronized (grandLock) {
            // An event from a cancelled helper no longer matches chatHelper, and with no center
            // there is nowhere to publish, so both are dropped.
            if (source == chatHelper && center != null) {
                center.handleEvent(this, TableProposalEventType.CHAT_NOTIFICATION, vo);
            }
        }
    }
}
