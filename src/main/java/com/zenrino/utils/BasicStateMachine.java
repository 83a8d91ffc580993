/*
 * Provides a minimal state-machine base. States get enter and exit hooks, and a Machine moves
 * between them with switchToState. That method exits the current state before it enters the next
 * one.
 */
package com.zenrino.utils;

public class BasicStateMachine {
	private BasicStateMachine() {
	}

	public static abstract class State {

		public abstract void enter();

		public void exit() {
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

	}

	public static class Machine<T extends State> {
		protected LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
		protected T activeState;

		protected void switchToState(T from, T to) {
			// A mismatch between the caller's expected source state and the actual active state is
			// only logged. The switch still happens.
			if (activeState != from && log.isLoggableE()) {
				log.e("switchToState: unexpected current state: " + from + " , expected " + to);
			}
			if (log.isLoggableD()) {
				log.d("switchToState from: " + from + " to: " + to);
			}
			// Either side may be null, so a machine can start from no state or be switched to
			// none.
			if (activeState != null)
				activeState.exit();
			activeState = to;
			if (activeState != null)
				activeState.enter();
		}
	}

}
