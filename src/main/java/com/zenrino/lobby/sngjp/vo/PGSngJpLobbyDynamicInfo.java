package com.zenrino.lobby.sngjp.vo;

import com.zenrino.lobby.vo.MtctStatus;

/**
 * Live part of a Jackpot Sit &amp; Go lobby entry: its status and the players still in the game.
 */
public class PGSngJpLobbyDynamicInfo {
    public MtctStatus mtctStatus;
    public int remainingPlayers;
}
