/*
 * Handles blind posting at the table: each PostBlind from the server becomes a PostBlindOffer
 * passed to the listener, and acceptPostBlind answers with a Blind message built from that offer.
 * The offer's blind type is private, so a reply must reuse an offer received here.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.LoggerD;

import messages.Blind;
import messages.PostBlind;

public class PGTablePostBlindHelper extends BaseMessagesHandler {
    private Listener listener;

    public PGTablePostBlindHelper(BaseMessageHandlerList baseMessageHandlerList, Listener listener) {
        super(baseMessageHandlerList);
        this.listener = listener;
    }

    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    @MessageHandlerTag
    protected void onPostBlind(PostBlind blind) {
        PostBlindOffer offer = new PostBlindOffer();
        offer.pgBlindType = blind.getBlindType();
        offer.amount = blind.getAmount();
        offer.deadAmt = blind.getDeadAmt();
        // The server's timeout is converted to local time before being stored on the offer.
        offer.expiredAt = serverTimeToLocal(blind.getTimeOutAt());
        if (listener!=null) listener.onPGBlindsReceivedOffer(this, offer);


    }

    public static class PostBlindOffer {
        private int pgBlindType;
        public long amount;
        public long deadAmt;
        public long expiredAt;
    }

    public interface Listener {
        void onPGBlindsReceivedOffer(PGTablePostBlindHelper source, PostBlindOffer offer);
    }

    /**
     * The same call answers both accept and decline through the flag; amounts are cast to int and
     * the seat to byte when copied into the Blind message.
     */
    public void acceptPostBlind(PostBlindOffer offer, int seatId, boolean accept) {
        Blind blind = new Blind();
        blind.setAccepted(accept);
        blind.setSeatNo((byte) seatId);
        blind.setBlindType(offer.pgBlindType);
        blind.setAmount((int) offer.amount);
        blind.setDeadAmt((int) offer.deadAmt);

        send(blind);
    }

}
