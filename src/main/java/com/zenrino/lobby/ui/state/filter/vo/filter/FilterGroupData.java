/*
 * Base filter entry extended with an optional sub-name and a flag marking an OR group, both of
 * which take part in equality and hashing on top of the base fields.
 */
package com.zenrino.lobby.ui.state.filter.vo.filter;

public class FilterGroupData extends BaseFilterData {

	private String subName;
	private final boolean isOrGroup;
	public FilterGroupData(String id, String name, boolean isOrGroup) {
		super(id, name);
		this.isOrGroup = isOrGroup;
	}
	
	public void setSubName(String subName){
		this.subName = subName;
	}
	
	public String getSubName(){
		return subName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (subName == null ? 0 : caseInsensitiveHash(subName));
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (isOrGroup ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean res = super.equals(obj);
		if (res) {
			FilterGroupData other = (FilterGroupData)obj;
			// The extra fields are compared only after the base comparison passes; subName is
			// compared ignoring case, in step with caseInsensitiveHash in hashCode.
			res = (subName == null ? other.subName == null : subName.equalsIgnoreCase(other.subName)) && (isOrGroup == other.isOrGroup) ;
		}
		
		return res;
	}

	public boolean isOrGroup() {
		return isOrGroup;
	}

	
	
}
