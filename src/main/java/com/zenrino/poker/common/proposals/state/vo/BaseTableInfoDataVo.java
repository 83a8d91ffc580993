/*
 * Mutable holder of the basic facts about one table: id, names, number formatter, category,
 * settings, extra regulatory lines, history text, currency rate and game type. All fields are
 * public and callers may set them directly. The three constructors give empty defaults, fill from
 * explicit values, or copy another instance.
 */
package com.zenrino.poker.common.proposals.state.vo;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.utils.NumberFormatter;

public class BaseTableInfoDataVo {
	public int tableId;
	public String tableName;
	public String screenName;
	public NumberFormatter numberFormatter;
	public MtctCategory category;
	public GameSettingsVo gameSettingsVo;
	public TableExtraInfoDataVo tableExtraInfoDataVo;
	public String history;
	public String currencyRate;
	public PokerGameType gameType;

	/**
	 * Strings start empty and references start null. tableExtraInfoDataVo is not set here, so it
	 * keeps Java's default of null.
	 */
	public BaseTableInfoDataVo() {
		tableId = 0;
		tableName = "";
		screenName = "";
		numberFormatter = null;
		category = null;
		gameSettingsVo = null;
		history = "";
		currencyRate = null;
		gameType = null;
	}

	/**
	 * history always starts empty. tableExtraInfoDataVo is not a parameter, so it stays null until
	 * a caller assigns it.
	 */
	public BaseTableInfoDataVo(int tableId, String tableName, String screenName, NumberFormatter numberFormatter, MtctCategory category, GameSettingsVo gameSettingsVo, String currencyRate, PokerGameType gameType) {
		this.tableId = tableId;
		this.tableName = tableName;
		this.screenName = screenName;
		this.numberFormatter = numberFormatter;
		this.category = category;
		this.gameSettingsVo = gameSettingsVo;
		this.history = "";
		this.currencyRate = currencyRate;
		this.gameType = gameType;
	}

	/**
	 * The copy is shallow: formatter, settings, category and extra-info objects are shared with
	 * the source, so changing one of them is seen by both. The source must not be null.
	 */
	public BaseTableInfoDataVo(BaseTableInfoDataVo tableInfoDataVo) {
		this.tableId = tableInfoDataVo.tableId;
		this.tableName = tableInfoDataVo.tableName;
		this.screenName = tableInfoDataVo.screenName;
		this.numberFormatter = tableInfoDataVo.numberFormatter;
		this.category = tableInfoDataVo.category;
		this.gameSettingsVo = tableInfoDataVo.gameSettingsVo;
		this.tableExtraInfoDataVo = tableInfoDataVo.tableExtraInfoDataVo;
		this.history = tableInfoDataVo.history;
		this.currencyRate = tableInfoDataVo.currencyRate;
		this.gameType = tableInfoDataVo.gameType;
	}
}
