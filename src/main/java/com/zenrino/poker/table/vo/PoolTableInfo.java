package com.zenrino.poker.table.vo;

/**
 * A fast-forward pool as the lobby and the pool join read it: id, name, game spec and buy-in
 * range (cents).
 */
public class PoolTableInfo {
    public int poolId;
    public String name;
    public BaseTableSpec spec;
    public int minBuyInAmount;
    public int maxBuyInAmount;
}
