/*
 * Supplies the ring-game lobby list with its adapter; the shared lobby container does the rest.
 * Each time the base class asks for an adapter, a new LobbyRingItemArrayAdapter is built around
 * the given item listener, so rows are bound to PGRingLobbyTableEntry data.
 */
package com.zenrino.lobby.ring.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.ring.LobbyRingItemArrayAdapter;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;

public class LobbyRingViewContainer extends LobbyBaseViewContainer<PGRingLobbyTableEntry> {

    public LobbyRingViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LobbyItemArrayAdapter<PGRingLobbyTableEntry> getRecyclerViewAdapter(LobbyItemViewHolder.Listener<PGRingLobbyTableEntry> listener) {
        return new LobbyRingItemArrayAdapter(listener);
    }
}
