package com.zenrino.poker.common.proposals.dialog.handlers;

/**
 * TODO
 */
public class TableDialogGenericBuyInHandler {

}
