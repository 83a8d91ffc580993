/*
 * List container for sit-and-go entries; it differs from the base container only in the adapter it
 * builds, and unlike the tournament containers it takes no time refreshes.
 */
package com.zenrino.lobby.mtct.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.LobbySngItemArrayAdapter;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;

public class LobbySngViewContainer extends LobbyBaseViewContainer<PGMtctLobbyEntry> {

    public LobbySngViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LobbyItemArrayAdapter<PGMtctLobbyEntry> getRecyclerViewAdapter(
            LobbyItemViewHolder.Listener<PGMtctLobbyEntry> listener) {
        return new LobbySngItemArrayAdapter(listener);
    }
}
