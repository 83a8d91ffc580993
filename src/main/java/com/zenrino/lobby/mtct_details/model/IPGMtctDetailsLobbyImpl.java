package com.zenrino.lobby.mtct_details.model;

import messages.ResponseLSHeadsUpTourenyPlayerSequence;
import messages.ResponseLSMTCTParticipantNames;
import messages.ResponseTourenyLobbyPlayersGrid;
import messages.ResponseTourenyLobbyTablesGrid;
import messages.ResponseTourneyLobbyDeltaChanges;
import messages.ResponseTourneyLobbyDetails;

/**
 * The tournament details lobby of one tournament: the server's details replies that
 * {@link PGLobbyDetailsMessageComponent} routes to it by tournament id.
 */
public interface IPGMtctDetailsLobbyImpl {
    void responseTourneyLobbyDeltaChanges(ResponseTourneyLobbyDetails m);
    void responseTourneyLobbyDeltaChanges(ResponseTourneyLobbyDeltaChanges m);
    void responseTourneyLobbyPlayersGrid(ResponseTourenyLobbyPlayersGrid m);
    void responseTourneyLobbyTablesGrid(ResponseTourenyLobbyTablesGrid m);
    void responseLsmtParticipantNames(ResponseLSMTCTParticipantNames message);
    void responseLSHeadsUpTourneyPlayerSequence(ResponseLSHeadsUpTourenyPlayerSequence message);
}
