/*
 * Adapts a Jackpot Sit & Go lobby entry to the TournamentRegistrationVo accessors, with all four
 * fields fixed at construction. Status is derived from the inherited rank, and category is always
 * SNG_JP. Level and start time are reported as 0. Name, money type, currency and seat counts come
 * from the lobby entry and its spec.
 */
package com.zenrino.poker.pg.session.vo;

import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.NumberFormatter;

/**
 * The player's seat in a Jackpot Sit &amp; Go instance: the card played, the instance, its table and
 * the participant number.
 */
public class SngJpRegistrationVo extends TournamentRegistrationVo {

    private final PGSngJpLobbyEntry lobbyData;
    private final int sngJpInstanceId;
    private final int sngJpTable;
    private final int participantNo;

    public SngJpRegistrationVo(PGSngJpLobbyEntry lobbyData, int sngJpInstanceId, int sngJpTable, int participantNo) {
        this.lobbyData = lobbyData;
        this.sngJpInstanceId = sngJpInstanceId;
        this.sngJpTable = sngJpTable;
        this.participantNo = participantNo;
    }

    public PGSngJpLobbyEntry getLobbyData() { return lobbyData; }
    public int getSngJpInstanceId() { return sngJpInstanceId; }
    public int getSngJpTable() { return sngJpTable; }
    public int getParticipantNo() { return participantNo; }

    @Override public String getEntryName() { return lobbyData.getName(); }
    /**
     * A positive rank, set through setRank, marks the seat as finished; the default 0 or any
     * non-positive rank reports RUNNING. For example, rank 3 gives FINISHED.
     */
    @Override public MtctStatus getMtctStatus() { return rank > 0 ? MtctStatus.FINISHED : MtctStatus.RUNNING; }
    @Override public MtctCategory getMtctCategory() { return MtctCategory.SNG_JP; }
    @Override public PokerGameMoneyType getMoneyType() { return lobbyData.getMoneyType(); }
    @Override public String getCurrencyCode() { return lobbyData.getSpec().currencyCode; }
    /**
     * Both the participant count and its maximum report the spec's tableSeatCount.
     */
    @Override public int getParticipantCount() { return lobbyData.getSpec().tableSeatCount; }
    @Override public int getMaxParticipantCount() { return lobbyData.getSpec().tableSeatCount; }
    @Override public int getCurrentLevel() { return 0; }
    @Override public long getTourneyStartTime() { return 0; }
    /**
     * Formats the sum of buy-in and tourney fee: a buy-in of 1000 with a fee of 100 is formatted
     * as 1100.
     */
    @Override public String makeBuyInText(NumberFormatter nf) { return nf.format(lobbyData.getBuyIn() + lobbyData.getTourneyFee()); }
}
