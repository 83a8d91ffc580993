package com.zenrino.poker.common.proposals.state;

/**
 * TODO
 */
public interface TableActionGamePlayMuckShowOptionsProposalState {

}
