/*
 * Mutable holder pairing a pool's id and name with its table spec and colour code.
 */
package com.zenrino.lobby.ff.vo;

import com.zenrino.poker.table.vo.BaseTableSpec;

public class PGPoolLobbyTemplateInfo {
	public int poolId;
	public String poolName;

	public BaseTableSpec spec;

	public byte colorCodeId;
}
