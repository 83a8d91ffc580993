/*
 * Holds the display strings for one player row (name, chips rank and stack size) plus two
 * bounty-icon flags.
 */
package com.zenrino.lobby.mtct_details.vo;

public class LobbyDetailsSngDetailPlayersCellVo {
	private String playerName;
	private boolean showBountyIcon;
	private boolean showSpecialBountyIcon;
	private String chipsRank;
	private String stackSize;

	public LobbyDetailsSngDetailPlayersCellVo(final String playerName, final String chipsRank, final String stackSize) {
		this.playerName = playerName;
		this.chipsRank = chipsRank;
		this.stackSize = stackSize;
	}

	/**
	 * Name-only rows get empty rank and stack strings rather than null.
	 */
	public LobbyDetailsSngDetailPlayersCellVo(final String playerName) {
		this(playerName, "", "");
	}

	public String playerName() {
		return this.playerName;
	}

	public boolean showBountyIcon() {
		return this.showBountyIcon;
	}

	public boolean showSpecialBountyIcon() {
		return this.showSpecialBountyIcon;
	}

	/**
	 * These boolean overloads set the flags; both stay false until called.
	 */
	public void showBountyIcon(final boolean showBountyIcon) {
		this.showBountyIcon = showBountyIcon;
	}

	public void showSpecialBountyIcon(final boolean showSpecialBountyIcon) {
		this.showSpecialBountyIcon = showSpecialBountyIcon;
	}

	public String rank() {
		return chipsRank;
	}

	public String stackSize() {
		return stackSize;
	}

}
