/*
 * Relays tournament pause notices from the server to one listener: a pause info message becomes a
 * showPauseInfo call and a remove message a hidePauseInfo call, both skipped when no listener is
 * set.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;

import messages.RemoveTourneyPauseInfo;
import messages.TourneyPauseInfo;

public class PGTableMultiDayFlightedHelper extends BaseMessagesHandler {
    public interface Listener {
        void showPauseInfo(MtctPauseType mtctPauseType, int pauseLeft, long nextStartTime, byte type,int flightedType,int flightedDisplayID);

        void hidePauseInfo();
    }

    public PGTableMultiDayFlightedHelper(BaseMessageHandlerList baseMessageHandlerList, Listener listener) {
        super(baseMessageHandlerList);
        this.listener = listener;
    }

    private Listener listener;

    @MessageHandlerTag
    protected void onTourneyPauseInfo(TourneyPauseInfo info) {
        if (listener == null)
            return;

        MtctPauseType type = PGPokerData.fromServer(info.getPauseType(), MtctPauseType.class);
        // A day start of zero or less yields 0; otherwise the millisecond value is cut to whole
        // seconds before serverTimeToLocal converts it, e.g. 90500 ms becomes 90 seconds.
        long nextStartTime = info.getDayStartTime().getTime() > 0 ? serverTimeToLocal(info
                .getDayStartTime().getTime() / 1000L) : 0;

        listener.showPauseInfo(type, info.getPauseValue(), nextStartTime,info.getTournamentType(), info.getFlightedType(),info.getFlightedDisplayId());
    }

    @MessageHandlerTag
    protected void onRemoveTourneyPauseInfo(RemoveTourneyPauseInfo info) {
        if (listener == null)
            return;

        listener.hidePauseInfo();
    }
}
