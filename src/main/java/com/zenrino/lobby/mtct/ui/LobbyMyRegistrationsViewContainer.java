/*
 * List container for the player's tournament registrations that plugs the registrations adapter
 * into the base container and forwards periodic time refreshes to it.
 */
package com.zenrino.lobby.mtct.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.LobbyMyRegistrationItemArrayAdapter;
import com.zenrino.lobby.mtct.ui.view.ILobbyWithTimeUpdatesViewContainer;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;

public class LobbyMyRegistrationsViewContainer extends LobbyBaseViewContainer<TournamentRegistrationVo> implements
        ILobbyWithTimeUpdatesViewContainer {

    public LobbyMyRegistrationsViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LobbyItemArrayAdapter<TournamentRegistrationVo> getRecyclerViewAdapter(
            LobbyItemViewHolder.Listener<TournamentRegistrationVo> listener) {
        return new LobbyMyRegistrationItemArrayAdapter(listener);
    }

    /**
     * The cast holds because getRecyclerViewAdapter supplies a
     * LobbyMyRegistrationItemArrayAdapter; a different adapter would throw here.
     */
    @Override
    public void updateTimeInformation() {
        ((LobbyMyRegistrationItemArrayAdapter)listWrapper.getRecyclerAdapter()).updateTimeInformation();
    }
}
