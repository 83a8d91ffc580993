/*
 * Binds a tournament id and a participant number, both fixed at construction, to a registration
 * type and a lobby entry that the setters can replace. Every TournamentRegistrationVo accessor
 * forwards to the current lobby entry. Calling setLobbyData therefore changes what the
 * lobby-facing getters return, without touching the id or the participant number. Rank and
 * winnings are held by the base class.
 */
package com.zenrino.poker.pg.session.vo;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.NumberFormatter;

/**
 * The player's registration to a tournament or Sit &amp; Go: its participant number, how the
 * player is registered, and the tournament's latest lobby entry.
 */
public class MtctRegistrationVo extends TournamentRegistrationVo {

    private final int mtctId;
    private final int participantNo;
    private MtctRegType regType;
    /**
     * The entry must be non-null before any overridden getter is called, because each of them
     * dereferences it.
     */
    private PGMtctLobbyEntry lobbyData;
    private long qualifiedChips;

    public MtctRegistrationVo(int mtctId, int participantNo, MtctRegType regType, PGMtctLobbyEntry lobbyData) {
        this.mtctId = mtctId;
        this.participantNo = participantNo;
        this.regType = regType;
        this.lobbyData = lobbyData;
    }

    public int getMtctId() { return mtctId; }
    public int getParticipantNo() { return participantNo; }
    public MtctRegType getRegType() { return regType; }
    public void setRegType(MtctRegType regType) { this.regType = regType; }
    public PGMtctLobbyEntry getLobbyData() { return lobbyData; }
    public void setLobbyData(PGMtctLobbyEntry lobbyData) { this.lobbyData = lobbyData; }
    public long getQualifiedChips() { return qualifiedChips; }

    /**
     * Each overridden getter reads the lobby entry at call time, so its values follow the latest
     * setLobbyData rather than the entry given at construction.
     */
    @Override public String getEntryName() { return lobbyData.getEntryName(); }
    @Override public MtctStatus getMtctStatus() { return lobbyData.getMtctStatus(); }
    @Override public MtctCategory getMtctCategory() { return lobbyData.getMtctCategory(); }
    @Override public PokerGameMoneyType getMoneyType() { return lobbyData.getMoneyType(); }
    @Override public String getCurrencyCode() { return lobbyData.getGameCurrencyCode(); }
    @Override public int getParticipantCount() { return lobbyData.getParticipantCount(); }
    @Override public int getMaxParticipantCount() { return lobbyData.getMaxParticipantCount(); }
    @Override public int getCurrentLevel() { return lobbyData.getCurrentLevel(); }
    @Override public long getTourneyStartTime() { return lobbyData.getTourneyStartTime(); }
    /**
     * Delegates to the lobby entry's own buy-in formatter, passing false as its second argument.
     */
    @Override public String makeBuyInText(NumberFormatter nf) { return lobbyData.makeBuyInText(nf, false); }
}
