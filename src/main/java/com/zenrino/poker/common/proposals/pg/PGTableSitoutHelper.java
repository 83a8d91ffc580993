/*
 * Sends the player's sit-out settings (auto-check, sit out next hand, auto post blind and fold,
 * auto-muck) and relays the server's notices about them to a listener. Next-blind and
 * next-big-blind notices are relayed as well. Four Boolean fields cache the last known value of
 * each setting. Setters compare against the cache before sending, and notices overwrite it before
 * the listener is called.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;

import messages.ReqSitoutNextBlindOff;
import messages.ReqSitoutNextBlindOn;
import messages.RequestAutoCheckOff;
import messages.RequestAutoCheckOn;
import messages.RequestAutoPostBlindAndFoldOn;
import messages.RequestAutopostBlindAndFoldOff;
import messages.RequestMuckLosingHandOff;
import messages.RequestMuckLosingHandOn;
import messages.RequestSitoutAtNextBBOff;
import messages.RequestSitoutAtNextBBOn;
import messages.RequestSitoutNextHandOff;
import messages.RequestSitoutNextHandOn;

/**
 * Sit out / I'm back on the wire. Each setting is kept here as the server last knows it: a call
 * sends the request only when the value changes, and the server's own notices update the value
 * before the listener hears of them (so the listener's echo sends nothing).
 */
public class PGTableSitoutHelper extends BaseMessagesHandler {

    /**
     * The helper passes itself with each notice, so a listener serving several tables can tell the
     * sources apart.
     */
    public interface Listener {
        void onPGSitoutAutoCheckOff(PGTableSitoutHelper helper);

        void onPGSitoutNextHand(PGTableSitoutHelper helper, boolean sitout);

        void onPGSitoutNextBlind(PGTableSitoutHelper helper, boolean sitout);

        void onPGSitoutNextBigBlind(PGTableSitoutHelper helper, boolean sitout);

        void onPGSitoutAutoPostBlindAndFold(PGTableSitoutHelper helper, boolean sitout);

        void onPGSitoutAutoMuck(PGTableSitoutHelper helper, boolean sitout);
    }

    private final Listener listener;
    /**
     * Each cache starts as null, meaning unknown, so the first call to its setter always sends,
     * whatever the value.
     */
    private Boolean autoCheck;
    private Boolean sitoutNextHand;
    private Boolean autoPostBlindAndFold;
    private Boolean autoMuck;

    public PGTableSitoutHelper(BaseMessageHandlerList handlerList, Listener listener) {
        super(handlerList);
        this.listener = listener;
    }

    /** Check (or fold) automatically at each turn. */
    public void enableAutoCheckMode(boolean on) {
        // Boolean.valueOf(on).equals(null) is false. So with autoCheck still null,
        // enableAutoCheckMode(false) sends RequestAutoCheckOff, and a second identical call sends
        // nothing.
        if (!Boolean.valueOf(on).equals(autoCheck)) {
            // The cache is set before sending, so a repeat call made while the request is still
            // out is suppressed.
            autoCheck = on;
            send(on ? new RequestAutoCheckOn() : new RequestAutoCheckOff());
        }
    }

    /** Sit out from the next hand (cash tables), or come back. */
    public void sitOutNextHand(boolean sitout) {
        // The same compare-then-cache rule holds for the next-hand setting: sitOutNextHand(true)
        // twice in a row sends RequestSitoutNextHandOn once.
        if (!Boolean.valueOf(sitout).equals(sitoutNextHand)) {
            sitoutNextHand = sitout;
            send(sitout ? new RequestSitoutNextHandOn() : new RequestSitoutNextHandOff());
        }
    }

    /** Post blinds and fold while away (tournaments), or come back. */
    public void sitOutAutoPostBlindAndFold(boolean sitout) {
        if (!Boolean.valueOf(sitout).equals(autoPostBlindAndFold)) {
            autoPostBlindAndFold = sitout;
            send(sitout ? new RequestAutoPostBlindAndFoldOn() : new RequestAutopostBlindAndFoldOff());
        }
    }

    /** Muck losing hands while away. */
    public void sitOutAutoMuck(boolean on) {
        if (!Boolean.valueOf(on).equals(autoMuck)) {
            autoMuck = on;
            send(on ? new RequestMuckLosingHandOn() : new RequestMuckLosingHandOff());
        }
    }

    /**
     * Only the off notice of auto-check is handled. The cache becomes false before the callback,
     * so a listener that answers with enableAutoCheckMode(false) sends nothing.
     */
    @MessageHandlerTag
    protected void onAutoCheckOff(RequestAutoCheckOff m) {
        autoCheck = false;
        listener.onPGSitoutAutoCheckOff(this);
    }

    @MessageHandlerTag
    protected void onSitoutNextHandOn(RequestSitoutNextHandOn m) {
        // The cache is updated before the listener runs, so its call back into
        // sitOutNextHand(true) finds the value equal and does not resend.
        sitoutNextHand = true;
        listener.onPGSitoutNextHand(this, true);
    }

    @MessageHandlerTag
    protected void onSitoutNextHandOff(RequestSitoutNextHandOff m) {
        sitoutNextHand = false;
        listener.onPGSitoutNextHand(this, false);
    }

    @MessageHandlerTag
    protected void onSitoutNextBlindOn(ReqSitoutNextBlindOn m) {
        // Next-blind and next-big-blind have no cache and no setter here. Their notices go
        // straight to the listener.
        listener.onPGSitoutNextBlind(this, true);
    }

    @MessageHandlerTag
    protected void onSitoutNextBlindOff(ReqSitoutNextBlindOff m) {
        listener.onPGSitoutNextBlind(this, false);
    }

    @MessageHandlerTag
    protected void onSitoutNextBigBlindOn(RequestSitoutAtNextBBOn m) {
        listener.onPGSitoutNextBigBlind(this, true);
    }

    @MessageHandlerTag
    protected void onSitoutNextBigBlindOff(RequestSitoutAtNextBBOff m) {
        listener.onPGSitoutNextBigBlind(this, false);
    }

    @MessageHandlerTag
    protected void onAutoPostBlindAndFoldOn(RequestAutoPostBlindAndFoldOn m) {
        // The cache is updated first, as with the other cached settings, so the listener's echo
        // through sitOutAutoPostBlindAndFold sends nothing.
        autoPostBlindAndFold = true;
        listener.onPGSitoutAutoPostBlindAndFold(this, true);
    }

    @MessageHandlerTag
    protected void onAutoPostBlindAndFoldOff(RequestAutopostBlindAndFoldOff m) {
        autoPostBlindAndFold = false;
        listener.onPGSitoutAutoPostBlindAndFold(this, false);
    }

    @MessageHandlerTag
    protected void onAutoMuckOn(RequestMuckLosingHandOn m) {
        // The auto-muck cache follows the same rule. The on and off notices set it before the
        // listener is told.
        autoMuck = true;
        listener.onPGSitoutAutoMuck(this, true);
    }

    @MessageHandlerTag
    protected void onAutoMuckOff(RequestMuckLosingHandOff m) {
        autoMuck = false;
        listener.onPGSitoutAutoMuck(this, false);
    }
}
