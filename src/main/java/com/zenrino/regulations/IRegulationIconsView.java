package com.zenrino.regulations;

/**
 * A view showing the regulator's icons; a click on an icon goes to its Listener.
 */
public interface IRegulationIconsView {

	/** Told which icon (source) of which view was clicked. */
	interface Listener {
		void onRegulationIconClick(IRegulationIconsView view, Object source);
	}

	void setListener(Listener listener);
}
