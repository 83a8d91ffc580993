/*
 * Pauses for three seconds and then switches to a rank state supplied by the caller. Leaving early
 * cancels the timer, so the switch does not happen.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.utils.TimerUtils;

public class MtctGameProxyRankWithDelayState extends MtctBaseGameTableEntry.State
        implements TimerUtils.Callback {


    private final MtctBaseGameTableEntry.State rankState;

    public MtctGameProxyRankWithDelayState(MtctBaseGameTableEntry gameEntry,MtctBaseGameTableEntry.State rankState){
        super(gameEntry);
        this.rankState=rankState;
    }

    @Override
    public void enter() {

        // A relative delay of three seconds, counted from enter.
        timerRef = TimerUtils.delayMS(3 * TimerUtils.SECOND, false, this);


    }

    @Override
    public void exit() {
        if(timerRef != null){
            timerRef.cancel();
            timerRef = null;
        }
    }

    private TimerUtils.Cancelable timerRef;

    @Override
    public void onTimer(TimerUtils.Cancelable ref) {
        synchronized (grandLock) {
            // Acts only on the timer from enter; exit nulls timerRef, so a stale fire is ignored.
            if (timerRef != ref) return;

            timerRef = null;

            switchToState(rankState);

        }
    }


}
