package com.zenrino.lobby.mtct_details.state;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

/**
 * Overview page of a multi-table tournament's details: as the Sit &amp; Go one, with the players bar
 * marked during late registration and during a multi-day pause.
 */
public class LobbyDetailsMttOverviewState extends LobbyDetailsSngOverviewState {

    public LobbyDetailsMttOverviewState(AppContext appContext, NumberFormatter numberFormatter, Listener listener) {
        super(appContext, numberFormatter, listener);
    }

    @Override
    protected void showPlayers(PGMtctLobbyEntry entry) {
        int max = entry.getMaxParticipantCount();
        float progress = max > 0 ? (float) entry.getNoOfParticipants() / max : 0f;
        String text = entry.getNoOfParticipants() + "/" + max;
        if (entry.isLateRegistration()) {
            container.showLateRegProgress(progress, ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_late_reg_text) + " " + text);
        } else if (entry.getMtctStatus() == MtctStatus.MULTIDAY_PAUSE) {
            container.showPausedRegProgress(progress, text);
        } else {
            container.showProgress(progress, text);
        }
    }
}
