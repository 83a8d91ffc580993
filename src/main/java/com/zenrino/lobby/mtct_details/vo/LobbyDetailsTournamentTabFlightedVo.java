package com.zenrino.lobby.mtct_details.vo;

import com.zenrino.lobby.vo.FlightedDisplayId;
import com.zenrino.lobby.vo.FlightedMttType;

/**
 * Flighted texts of the tournament tab: the day, its display label and when it pauses.
 */
public class LobbyDetailsTournamentTabFlightedVo {
    public FlightedMttType flightedMttType;
    public FlightedDisplayId flightedDisplayId;
    public String tournamentPauseValue;
}
