package com.zenrino.poker.pg.session;

import com.zenrino.components.IComponent;
import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;

import messages.SNGJPTournamentRankInfo;
import messages.TournamentParticipantRankInfo;

/**
 * Catches the final ranks of tournaments whose table is no longer open in the app (messages of
 * peers no handler listens to), so that the player's registrations still show the result.
 */
public class PGGhostTournamentRankComponent extends BaseMessagesHandler implements IComponent {

    private final AppContext appContext;

    public PGGhostTournamentRankComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        appContext.sessionState().backend().registerGhostMessageHandler(this);
    }

    @MessageHandlerTag
    protected void onTournamentParticipantRankInfo(TournamentParticipantRankInfo info) {
        long winnings = info.getWinAmount() != null ? info.getWinAmount().getAmount() : 0;
        appContext.sessionState().tournamentsManager().tournamentWasRanked(info.getMtctId(), info.getRank(), winnings);
    }

    @MessageHandlerTag
    protected void onSNGJPTournamentRankInfo(SNGJPTournamentRankInfo info) {
        appContext.sessionState().tournamentsManager().tournamentWasRankedSngJp(info.getInstanceID());
    }

    @Override
    public void onComponentNotification(Notification notification) {
    }
}
