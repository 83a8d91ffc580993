/*
 * Sort option kept as a filter entry whose id and name are both the given name, holding a
 * comparator key and a direction and marking itself active when both match the current key and
 * type.
 */
package com.zenrino.lobby.ui.state.filter.vo.filter;

public class SortingData extends BaseFilterData {

	private String comparatorKey = "";
	private boolean sortingType;
	public final String iconKey;
	
	public SortingData(String name, String sortingComparator, boolean sortingType, String key, boolean type) {
		super(name, name);
		this.comparatorKey = sortingComparator;
		this.sortingType = sortingType;
		// Joined the same way as in FilterCompositeButtonState.setSortingMode, so "name" with
		// false gives "namefalse".
		this.iconKey = sortingComparator+sortingType;
		// The key is compared ignoring case and the direction exactly; sortingComparator must not
		// be null, since it is dereferenced here.
		this.isActive = (this.sortingType == type) && (this.comparatorKey.equalsIgnoreCase(key));
	}
	
	public boolean sortingType(){
		return sortingType;
	}
	
	public String getComparatorKey(){
		return comparatorKey;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + caseInsensitiveHash(comparatorKey);
		result = prime * result + (sortingType ? 1231 : 1237);
		return result;

	}

	@Override
	public boolean equals(Object obj) {
		boolean res = super.equals(obj);
		if (res) {
			SortingData other = (SortingData)obj;
			res = comparatorKey.equalsIgnoreCase(other.comparatorKey) && (sortingType == other.sortingType) ;
		}
		
		return res;
	}
	
	
}
