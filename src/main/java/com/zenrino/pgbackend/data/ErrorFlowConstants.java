package com.zenrino.pgbackend.data;

import com.zenrino.poker.table.vo.PokerLong;

/**
 * Values shared across tables by the table error flows: the last seat stack set on a table, which
 * the reduce-funds flow starts from, and how often the short-deck rules dialogue was offered.
 */
public class ErrorFlowConstants {
    public static PokerLong STACK_BALANCE = PokerLong.ZERO;
    public static int DIALOGUE_VIEW_RULES_COUNT = 0;
}
