/*
 * Immutable value describing the sit-in/sit-out button: its title and whether it is in the sit-out
 * state. It compares by value, so equal title and flag mean equal objects. The nested Response
 * carries the player's choice back.
 */
package com.zenrino.poker.common.proposals.state.vo;

public class TableInfoSitInOutButtonVo {

	public final String title;
	public final boolean isSitOut;

	public TableInfoSitInOutButtonVo(String title, boolean isSitOut) {
		this.title = title;
		this.isSitOut = isSitOut;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass means an instance of a subclass is never equal to an instance of this
		// class.
		if (o == null || getClass() != o.getClass()) return false;

		TableInfoSitInOutButtonVo that = (TableInfoSitInOutButtonVo) o;

		if (isSitOut != that.isSitOut) return false;
		return title != null ? title.equals(that.title) : that.title == null;
	}

	@Override
	public int hashCode() {
		// A null title hashes as 0, matching equals, which treats two null titles as equal. For a
		// null title with isSitOut true: 31 * 0 + 1 = 1.
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (isSitOut ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TableInfoSitInOutButtonVo{" +
				"title='" + title + '\'' +
				", isSitOut=" + isSitOut +
				'}';
	}

	public static class Response {
		public final boolean isSitOut;

		public Response(boolean isSitOut) {
			this.isSitOut = isSitOut;
		}
	}
}
