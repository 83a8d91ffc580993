/*
 * Mutable state of one table. A fixed-size seat array holds immutable SeatData entries, so each
 * setSeat method stores the copy that SeatData returns back into the slot and returns it. The
 * value -1 marks an unset active, own or dealer seat and an unset level. The hand in progress
 * hangs off handData.
 */
package com.zenrino.poker.table.vo;

import com.zenrino.poker.vo.Card;

public class TableData {
    public final static int MAX_SEAT_COUNT = 10;
	final public SeatData[] seats;
	public boolean[] reservedSeats;
	public int activeSeat;
	public int ownSeat;
	public int dealerSeat;
    public int currentLevel;
    
    public boolean isAnteCashGame;

	public HandData handData;

	public TableData(int seatCount) {
		// The size is fixed at construction and slots start null. Every setSeat method needs an
		// occupied seat index in range, or it throws.
		this.seats = new SeatData[seatCount];
		this.reservedSeats = new boolean[seatCount];
		activeSeat = -1;
		ownSeat = -1;
		dealerSeat = -1;
        currentLevel = -1;
        isAnteCashGame = false;
	}

	public SeatData setSeatStack(int seat, PokerLong stack) {
		return seats[seat] = seats[seat].setStack(stack);
	}

	public SeatData setSeatBet(int seat, PokerLong bet) {
		// Passes -1, -1, so setting a bet also clears any running action timer.
		return seats[seat] = seats[seat].setBet(bet, -1, -1);
	}
	
	public SeatData setSeatBounty(int seat, PokerLong bountyValue) {
		return seats[seat] = seats[seat].setBountyValue(bountyValue);
	}

	public SeatData setSeatPlayerState(int seat, PlayerState playerState) {
		return seats[seat] = seats[seat].setPlayerState(playerState);
	}

	public SeatData setSeatPocketCards(int seat, Card[] pocketCards) {
		return seats[seat] = seats[seat].setPocketCards(pocketCards);
	}
	
	public SeatData setSeatActionTimer(int seat,long actionGeneratedTs, long actionExpiredTs) {
		return seats[seat] = seats[seat].setActionTimer(actionGeneratedTs, actionExpiredTs);
	}
	public SeatData setSeatCardAndBet(int seat,Card[] pocketCards, PokerLong bet) {
        // Clears the timer the same way, while replacing cards and bet in one copy.
        return seats[seat] = seats[seat].setCardAndBet(pocketCards, bet, -1, -1);
    }
    
    public int getCurrentLevel() {
        return currentLevel;
    }
    
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

	public int findPlayerSeat(String playerId) {
		// Skips empty slots and matches nicknames case-insensitively, returning the first match or
		// -1. A null playerId never matches.
		for (int i = 0; i < seats.length; ++i) {
			SeatData seat = seats[i];
			if (seat != null && seat.nickName.equalsIgnoreCase(playerId))
				return i;
		}
		return -1;
	}

	public String findPlayerId(int seat) {
		// Unlike findPlayerSeat, this does no null check, so an empty seat throws.
		return seats[seat].nickName;
	}
}
