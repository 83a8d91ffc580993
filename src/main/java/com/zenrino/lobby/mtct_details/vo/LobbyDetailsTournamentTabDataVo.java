package com.zenrino.lobby.mtct_details.vo;

/**
 * Texts and flags of the tournament tab of the table info menu: level, players, stacks, break,
 * the player's position and the rebuy/add-on figures.
 */
public class LobbyDetailsTournamentTabDataVo {
    public String currentBlindLevel;
    public String registeredPlayersCount;
    public String avgStack;
    public String highestStack;
    public String lowestStack;
    public boolean isMultidayPause;
    public boolean isBreak;
    public long tourneyStartTime;
    public long breakTime;
    public String playerPosition;
    public String playersCount;
    public boolean isRebuySupported;
    public String rebuys;
    public String rebuyBuyIn;
    public String rebuyChips;
    public boolean isAddonSupported;
    public String addons;
    public String addonBuyIn;
    public String addonChips;
}
