package com.zenrino.lobby.ui.state.filter.vo.filter;

/**
 * Data of a node of the lobby filter and sorting trees: a display name, a key, whether it is
 * active, and whether it is active by default. Nodes are equal when name and key are.
 */
public class BaseFilterData {

	private final String name;
	private final String key;
	protected boolean isActive;
	protected boolean isDefault;

	public BaseFilterData(String name, String key) {
		this.name = name;
		this.key = key;
	}

	public String name() {
		return name;
	}

	public String key() {
		return key;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isDefault() {
		return isDefault;
	}

	@Override
	public int hashCode() {
		return 31 * (name == null ? 0 : name.hashCode()) + (key == null ? 0 : key.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || obj.getClass() != getClass()) return false;
		BaseFilterData other = (BaseFilterData) obj;
		return (name == null ? other.name == null : name.equals(other.name))
				&& (key == null ? other.key == null : key.equals(other.key));
	}

	/** A hash that agrees with equalsIgnoreCase: equal strings but for case hash alike. */
	protected static int caseInsensitiveHash(String s) {
		int h = 0;
		for (int i = 0; i < s.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
		}
		return h;
	}
}
