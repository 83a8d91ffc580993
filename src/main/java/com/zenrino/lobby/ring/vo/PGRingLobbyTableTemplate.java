/*
 * Plain mutable holder that adds the lobby's display, buy-in and classification fields to the base
 * table settings.
 */
package com.zenrino.lobby.ring.vo;

import com.zenrino.poker.table.vo.BaseTableSpec;

public class PGRingLobbyTableTemplate extends BaseTableSpec {
    public boolean anonymousTable;
    public boolean isRealNameDisplay;
    public int tabConfigId;
    public int tableProfileType;
    public boolean isFfTable;
    public long minBuyInAmount;
    public long maxBuyInAmount;
    public byte colorCodeId;
}
