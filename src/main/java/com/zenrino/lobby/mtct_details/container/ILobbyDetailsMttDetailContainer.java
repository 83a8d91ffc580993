package com.zenrino.lobby.mtct_details.container;

import com.zenrino.lobby.mtct_details.vo.LobbyDetailsLinkedTournamentsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailCellVo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyMixMaxEntry;

import java.util.List;

/**
 * The detail page of a multi-table tournament: the Sit &amp; Go sections plus rebuy/add-on, multi-day,
 * linked tournaments and mix-max sections.
 */
public interface ILobbyDetailsMttDetailContainer extends ILobbyDetailsSngDetailContainer {

    /** Told when a linked tournament row is tapped. */
    interface LinkedTournamentRowSelectedListener {
        void rowSelected(LobbyDetailsLinkedTournamentsCellVo cell);
    }

    void setLinkedTournamentRowSelectedListener(LinkedTournamentRowSelectedListener listener);
    void updateRebuyAddonSection(String sectionHeaderText1, String sectionHeaderText2, List<LobbyDetailsSngDetailCellVo> sectionList);
    void updateMultiDaySection(String sectionHeaderText, List<LobbyDetailsSngDetailCellVo> sectionList);
    void updateLinkedTournamentsSection(String sectionHeaderText, List sectionList);
    void updateMixMaxSection(String sectionHeaderText1, String sectionHeaderText2, List<PGPokerTourneyMixMaxEntry> sectionList, boolean show);
}
