package com.zenrino.lobby.ui.state.filter.vo.filter;

import com.google.common.base.Predicate;

/**
 * A leaf of the filter tree: the predicate that lobby entries must pass while it is active.
 */
public class FilterData<T> extends BaseFilterData {

	private final Predicate<T> predicate;

	public FilterData(String name, String key, Predicate<T> predicate, boolean isActive, boolean isDefault) {
		super(name, key);
		this.predicate = predicate;
		this.isActive = isActive;
		this.isDefault = isDefault;
	}

	public Predicate<T> getPredicate() {
		return predicate;
	}
}
