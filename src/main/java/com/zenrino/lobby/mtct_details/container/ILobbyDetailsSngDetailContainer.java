/*
 * Contract for a Sit & Go detail page that is attached to a detail state. It takes titles and row
 * lists for its info, prize pool, blinds and players sections. It also has separate enable
 * switches for the players list's first, previous, next and last buttons.
 */
package com.zenrino.lobby.mtct_details.container;

import com.zenrino.lobby.mtct_details.state.ILobbyDetailsSngDetailState;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsBlindsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailPlayersCellVo;

import java.util.List;

/**
 * The detail page of a Sit &amp; Go: info, prize pool, blinds and the paged players list.
 */
public interface ILobbyDetailsSngDetailContainer {
    void attachToState(ILobbyDetailsSngDetailState state);
    void setInfoSectionTitle(String title);
    void updateInfoSection(List<LobbyDetailsSngDetailCellVo> dataList);
    void updatePrizePoolSection(String title, String subTilte, List<String> dataList);
    void setBlindsSectionTitle(String title);
    void updateBlindsSection(List<LobbyDetailsBlindsCellVo> dataList);
    void updatePlayersSection(String title, List<LobbyDetailsSngDetailPlayersCellVo> dataList);
    void dataUpdated();
    /**
     * The four paging buttons are enabled one by one, so a state can turn first and previous off
     * while leaving next and last on.
     */
    void setPlayersFirstButtonEnabled(boolean enabled);
    void setPlayersPrevButtonEnabled(boolean enabled);
    void setPlayersNextButtonEnabled(boolean enabled);
    void setPlayersLastButtonEnabled(boolean enabled);
}
