package com.zenrino.poker.common.proposals.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;

/**
 * Message handler of a table's show / don't show offer (the offers themselves reach the states
 * through PGTableMuckShowHelper); removed from the table's handler list with its state.
 */
public class PgTableShowDontShowHelper extends BaseMessagesHandler {

    public PgTableShowDontShowHelper(BaseMessageHandlerList handlerList) {
        super(handlerList);
    }
}
