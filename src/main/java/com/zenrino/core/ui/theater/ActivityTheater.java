/*
 * Static facade that forwards each navigation call to one IActivityTheater held in a shared static
 * field. assignTheater must run before any other method, because each call uses impl without a
 * null check.
 */
package com.zenrino.core.ui.theater;

import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.core.ui.state.IActivityState;

public class ActivityTheater {
	static IActivityTheater impl;
	
	public static void assignTheater(IActivityTheater theater) {
		impl = theater;
	}

	public static void startContainerForState(IActivityState state,	IActivityContainer current) {
		impl.startContainerForState(state, current);
	}

	public static void startContainerForStateWhenUnexpected(IActivityState state,IActivityContainer current) {
		impl.startContainerForStateWhenUnexpected(state, current);
	}
	
	public static void finishUnexpectedContainer(IActivityContainer current){
		impl.finishUnexpectedContainer(current);
	}

	/**
	 * Forwards to backToExistingContainer, so the facade and interface names differ here.
	 */
	public static void backToExistingState(IActivityContainer current, IActivityState existing){
		impl.backToExistingContainer(current, existing);
	}

	public static void finishIntermediateContainerSilent(IActivityContainer current){
		impl.finishIntermediateContainerSilent(current);
	}
}
