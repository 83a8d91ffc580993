package com.zenrino.poker.cashgame.proposals.state;

/**
 * TODO
 */
public class StatePayPalTransferOffer {

}
