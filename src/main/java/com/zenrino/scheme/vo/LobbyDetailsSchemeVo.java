package com.zenrino.scheme.vo;

import com.zenrino.app.AppConsts;
import com.zenrino.poker.vo.PokerGameMoneyType;

/**
 * The parameters of a "Lobby/Details" link (GameMode, MoneyType, GameId), filled by
 * URLSchemeDataExtractor; an unknown mode or money type stays null.
 */
public class LobbyDetailsSchemeVo {

    public AppConsts.GameMode gameMode;
    public PokerGameMoneyType moneyType;
    public int gameId;

    /**
     * A details link needs all three: a known game mode and money type and a game id.
     */
    public boolean isSanityOK() {
        return gameMode != null && moneyType != null && gameId > 0;
    }
}
