package com.zenrino.poker.table.ui.view.cards;

/**
 * TODO
 */
public class CommunityCardsViewContainer {

}
