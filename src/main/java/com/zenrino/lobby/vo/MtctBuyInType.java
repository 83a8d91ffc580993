package com.zenrino.lobby.vo;

/**
 * How a tournament is bought into. TICKET_ONLY is set by the client for ticket-only tournaments.
 */
public enum MtctBuyInType {

    CASH,
    TICKET,
    CASH_OR_TICKET,
    POINTS,
    TICKET_ONLY,

}
