/*
 * Relays between a view holding a filters button and a sort button and a screen-level Listener.
 * attachToView registers this object as the view's listener and sets both button labels from
 * string resources; the package-private setters then push the sorting mode, the filter count and
 * the disabled states to the view, and view presses are passed on to the Listener. Every setter
 * and relay checks for null, so calls made before attach or after detach are dropped.
 */
package com.zenrino.lobby.ui.state.filter;

import com.zenrino.lobby.view.filter.IFilterCompositeButtonView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

class FilterCompositeButtonState  implements IFilterCompositeButtonView.Listener{

	private Listener listener;
	private IFilterCompositeButtonView buttonView;
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	void attachToView(IFilterCompositeButtonView view) {
		this.buttonView = view;
		this.buttonView.setListener(this);
		
		buttonView.setFiltersText(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_filters_capital));
		buttonView.setSortByText(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_capital));
	}
	
	/**
	 * Clears the listener as well as the view, so setListener must be called again after a later
	 * attachToView for presses to be relayed.
	 */
	void detachFromView() {
		this.listener = null;
		buttonView = null;
	}

	/**
	 * The view gets key and type joined into one string, such as "name" with true giving
	 * "nametrue", which is the same join SortingData uses for iconKey.
	 */
	void setSortingMode(String key, boolean type){
		if (buttonView!=null)
		buttonView.setSortingMode(key + type);
	}
	
	void setFiltersCount(int count){
		if (buttonView!=null)
		buttonView.setFiltersCount(String.valueOf(count));
	}
	
	void disableFiltersButton(){
		if (buttonView!=null)
		buttonView.disableFiltersButton();
	}
	
	void disableSortingButton(){
		if (buttonView!=null)
		buttonView.disableSortingButton();
	}

	@Override
	public void onFiltersButtonPressed() {
		if (listener!=null){
			listener.onFiltersCompositeButtonPressed();
		}
	}

	@Override
	public void onSortingButtonPressed() {
		if (listener!=null){
			listener.onSortingCompositeButtonPressed();
		}
	}
	
	public static interface Listener{
		public void onFiltersCompositeButtonPressed();
		public void onSortingCompositeButtonPressed();
	}

}
