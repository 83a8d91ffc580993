/*
 * Immutable snapshot of one seat: the player's names, state, cards, bet, stack, bounty and
 * action-timer timestamps. Every setX method returns either a new copy with one field changed or,
 * in two of them, this object when the value is unchanged. Callers must store the returned object,
 * as TableData does. The copiers differ on the timer. setStack, setPlayerState and setPocketCards
 * copy through the ten-argument constructor, which resets both timestamps to -1. setBet,
 * setBountyValue, setActionTimer and setCardAndBet carry the timestamps over or set them. The card
 * array is passed along, not cloned, so copies share it.
 */
package com.zenrino.poker.table.vo;

import com.zenrino.poker.vo.Card;

public class SeatData {
    final public String nickName;
    final public PlayerState playerState;
    final public Card[] pocketCards;
    /**
     * A value of -1 means no action timer is running.
     */
    final public long actionGeneratedTs;
    final public long actionExpiredTs;
    
    public final String playerFullName;
    public final int playerAccountId;
    public final boolean isRealNameTable;
    public final String playerRealName;

	final public PokerLong bet;
	final public PokerLong stack;
	final public PokerLong bountyValue;
    
    /**
     * Minimal seat: bet, bounty, cards and the name fields are null, the account id and both
     * timestamps are -1, and isRealNameTable is false.
     */
    public SeatData(String nickName, PokerLong stack, PlayerState playerState) {
        this.stack = stack;
        this.nickName = nickName;
        this.bet = null;
        this.bountyValue = null;
        this.playerState = playerState;
        this.pocketCards = null;
        this.actionGeneratedTs = -1;
        this.actionExpiredTs = -1;

        this.playerFullName = null;
        this.playerAccountId = -1;
        this.playerRealName = null;
        this.isRealNameTable = false;
    }

	/**
	 * Same as the full constructor except that both action timestamps are forced to -1.
	 */
	public SeatData(String nickName, PokerLong stack, PokerLong bet,  PokerLong bountyValue, PlayerState playerState, Card[] pocketCards, String playerRealName, String playerFullName, int playerAccountId, boolean isRealNameTable) {
		this.nickName = nickName;
		this.stack = stack;
		this.bet = bet;
		this.bountyValue = bountyValue;
		this.playerState = playerState;
		this.pocketCards = pocketCards;
        this.actionGeneratedTs = -1;
        this.actionExpiredTs = -1;
        
        this.playerFullName = playerFullName;
        this.playerAccountId = playerAccountId;
        this.playerRealName = playerRealName;
        this.isRealNameTable = isRealNameTable;	
	}

	public SeatData(String nickName, PokerLong stack, PokerLong bet, PokerLong bountyValue, PlayerState playerState,
	                Card[] pocketCards, long actionGeneratedTs, long actionExpiredTs, String playerRealName, String playerFullName, int playerAccountId, boolean isRealNameTable) {
		this.nickName = nickName;
		this.stack = stack;
		this.bet = bet;
		this.bountyValue = bountyValue;
		this.playerState = playerState;
		this.pocketCards = pocketCards;
		this.actionGeneratedTs = actionGeneratedTs;
		this.actionExpiredTs = actionExpiredTs;

		this.playerFullName = playerFullName;
		this.playerAccountId = playerAccountId;
		this.playerRealName = playerRealName;
		this.isRealNameTable = isRealNameTable;
	}

	SeatData setStack(PokerLong stack) {
		// Returns this when the new stack is equal by value, so callers can spot no change by
		// identity. Otherwise the copy loses the action timer. Both the old and the new stack must
		// be non-null, or compareTo throws.
		if (this.stack.compareTo(stack) != 0)
			return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, playerRealName, playerFullName, playerAccountId, isRealNameTable);
		else
			return this;
	}
	
	SeatData setBet(PokerLong bet, long actionGeneratedTs, long actionExpiredTs) {
		// Always copies, even for an equal bet, and replaces the timer with the given values.
		// TableData passes -1, -1.
		return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, actionGeneratedTs,actionExpiredTs, playerRealName, playerFullName, playerAccountId, isRealNameTable);
	}

	SeatData setBountyValue(PokerLong bountyValue) {
		// Unlike setStack, this keeps the current action timestamps.
		return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, actionGeneratedTs,actionExpiredTs, playerRealName, playerFullName, playerAccountId, isRealNameTable);
	}

	SeatData setPlayerState(PlayerState playerState) {
		// States are compared by reference, and an unchanged state returns this. A change also
		// resets the action timer to -1.
		if (this.playerState != playerState)
			return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, playerRealName, playerFullName, playerAccountId, isRealNameTable);
		else
			return this;
	}

	SeatData setPocketCards(Card[] pocketCards) {
		// Always copies, and resets the action timer because it goes through the ten-argument
		// constructor.
		return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, playerRealName, playerFullName, playerAccountId, isRealNameTable);
	}
	
	SeatData setActionTimer(long actionGeneratedTs, long actionExpiredTs) {
		return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, actionGeneratedTs, actionExpiredTs, playerRealName, playerFullName, playerAccountId, isRealNameTable);
	}
	
	/**
	 * The one public copier: it replaces cards, bet and timer in a single copy instead of two.
	 */
	public SeatData setCardAndBet(Card[] pocketCards, PokerLong bet, long actionGeneratedTs, long actionExpiredTs) {
	    return new SeatData(nickName, stack, bet, bountyValue, playerState, pocketCards, actionGeneratedTs, actionExpiredTs, playerRealName, playerFullName, playerAccountId, isRealNameTable);
	}
}
