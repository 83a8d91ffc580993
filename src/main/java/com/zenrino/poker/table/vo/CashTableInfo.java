/*
 * Describes a cash table by name, id and buy-in range, with a shared BaseTableSpec and a copy
 * constructor.
 */
package com.zenrino.poker.table.vo;

public class CashTableInfo {
	public String name;
	public int tableId;
	public long minBuyInAmount;
	public long maxBuyInAmount;
	public BaseTableSpec spec;
	public int tableProfileType;
	public boolean isRealNameDisplay;
	
	public CashTableInfo() {
	}
	
	public CashTableInfo(CashTableInfo o) {
		this.name = o.name;
		this.tableId = o.tableId;
		this.minBuyInAmount = o.minBuyInAmount;
		this.maxBuyInAmount = o.maxBuyInAmount;
		this.isRealNameDisplay = o.isRealNameDisplay;
		// All seven fields are copied, but spec is copied by reference, so the copy and the source
		// share one BaseTableSpec and see each other's changes to it.
		this.spec = o.spec;
		this.tableProfileType = o.tableProfileType;
	}
}
