package com.zenrino.drawermenu.config;

/**
 * One extra drawer link from the app config key poker_links.
 */
public class PokerLinkVo {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
