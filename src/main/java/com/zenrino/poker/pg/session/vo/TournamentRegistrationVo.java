package com.zenrino.poker.pg.session.vo;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.NumberFormatter;

/**
 * One of the player's tournament registrations as the "my tournaments" lobby shows it: a
 * tournament (or Sit &amp; Go) registration, or a Jackpot Sit &amp; Go one. The rank is 0 until the
 * player finishes.
 */
public abstract class TournamentRegistrationVo {

    protected int rank;
    protected long winnings;

    public abstract String getEntryName();
    public abstract MtctStatus getMtctStatus();
    public abstract MtctCategory getMtctCategory();
    public abstract PokerGameMoneyType getMoneyType();
    public abstract String getCurrencyCode();
    public abstract int getParticipantCount();
    public abstract int getMaxParticipantCount();
    public abstract int getCurrentLevel();
    public abstract long getTourneyStartTime();
    public abstract String makeBuyInText(NumberFormatter nf);

    public int getRank() {
        return rank;
    }

    public void setRank(int rank, long winnings) {
        this.rank = rank;
        this.winnings = winnings;
    }

    /** This registration as a tournament one; only for {@link MtctCategory} values other than SNG_JP. */
    public MtctRegistrationVo asMtct() {
        return (MtctRegistrationVo) this;
    }
}
