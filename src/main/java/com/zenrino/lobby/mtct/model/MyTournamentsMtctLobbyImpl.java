/*
 * Feeds one listener with the user's tournament registrations by polling the tournaments manager.
 * startUpdate subscribes and requests registration information at once. Each list the manager
 * delivers is forwarded and arms a one-shot timer, and when the timer fires another request is
 * made, so polling runs as a chain until stopUpdate. The listener and timer reference are guarded
 * by lock, and the listener is called outside it.
 */
package com.zenrino.lobby.mtct.model;

import com.zenrino.context.AppContext;
import com.zenrino.poker.pg.session.TournamentsManager;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

import java.util.List;

public class MyTournamentsMtctLobbyImpl implements TournamentsManager.UpdateListener, TimerUtils.Callback {
	protected final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

	private final Object lock = new Object();
	private Listener listener;	
	/**
	 * Delay between a delivered list and the next refresh request.
	 */
	private static long UPDATE_INTERVAL = 10*TimerUtils.SECOND;
	private final AppContext appContext;
	private TimerUtils.Cancelable timerRef;
	private final TournamentsManager tournamentsManager;	

	public static interface Listener {
		void mtctLobbyWasUpdated(final List<TournamentRegistrationVo> tournaments);
	}
	
	public MyTournamentsMtctLobbyImpl(final AppContext appContext) {
		this.appContext = appContext;
		tournamentsManager = this.appContext.sessionState().tournamentsManager();		
	}

	public void startUpdate(Listener listener) {
		synchronized (lock) {
			this.listener = listener;
			tournamentsManager.addListener(this);
			// The first request is made immediately rather than after a timer.
			tournamentsManager.updateRegistrationInformation(true);
		}
	}

	public void stopUpdate() {
		synchronized (lock) {
            tournamentsManager.removeListener(this);
			this.listener = null;
			if(timerRef!= null){
				timerRef.cancel();
				timerRef = null;
			}
		}
	}
	
	/**
	 * Called under lock; cancelling any earlier timer keeps at most one pending.
	 */
	private void startTimer(){
		if(timerRef!=null){
			timerRef.cancel();
		}
		timerRef = TimerUtils.delayMS(UPDATE_INTERVAL, false, this);
	}

	@Override
	public void onTimer(TimerUtils.Cancelable timer) {
		synchronized (lock) {
            // A timer that was cancelled or replaced is recognised by identity and ignored.
            if(timerRef != timer) return;
            if (listener == null) return;
            // The next timer is armed only when a list arrives, so a request that never answers
            // ends the chain.
            timerRef = null;
            tournamentsManager.updateRegistrationInformation();
		}
	}

    @Override
    public void onTournamentListUpdate(List<TournamentRegistrationVo> tournaments) {
        // A local copy lets the listener be called without holding lock.
        Listener listener;
        synchronized (lock) {
            if (this.listener == null) return;
            listener = this.listener;
            startTimer();
        }
        listener.mtctLobbyWasUpdated(tournaments);
    }
    
}
