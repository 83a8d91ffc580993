package com.zenrino.poker.vo;

/**
 * A casino (web) game shown in a table slot: its slot id and name, the game type, and the web
 * view and flags its views read.
 */
public class WebTableInfo {
    public int tableId;
    public String name;
    public int gameType;
    public boolean isCasinoGameActive;
    public boolean isGameAlive;
    public boolean isNJBrand;
    public boolean isSngJpAllowed;
    public Object webview;
}
