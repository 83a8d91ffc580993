package com.zenrino.poker.vo;

/**
 * Pre-action (auto) options a seated player can select before his turn; server codes in
 * PGPokerData. Offers are arrays indexed by ordinal().
 */
public enum PokerAutoOption {
    FOLD, FOLD_CHECK, CHECK, CHECK_CALL, CALL, CALL_ANY, BET, BET_RAISE, RAISE, RAISE_ANY, BET_POT, CALL_BB, FORWARD_FOLD
}
