package com.zenrino.lobby.mtct_details.vo;

/**
 * A title/value row of a tournament details list.
 */
public class LobbyDetailsSngDetailCellVo {
    public final String title;
    public final String value;

    public LobbyDetailsSngDetailCellVo(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
