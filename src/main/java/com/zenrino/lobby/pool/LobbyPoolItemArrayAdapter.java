/*
 * Supplies pool lobby rows: each holder it creates wraps an inflated lobby_pool_cell and shares
 * the adapter's listener.
 */
package com.zenrino.lobby.pool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.poker.droid.lib.R;

public class LobbyPoolItemArrayAdapter extends LobbyItemArrayAdapter<PGPoolLobbyEntry>{

    public LobbyPoolItemArrayAdapter(LobbyItemViewHolder.Listener<PGPoolLobbyEntry> listener) {
        super(listener);
    }

    /**
     * The type argument is ignored because there is only one cell kind. attachToRoot is false, so
     * the list adds the view rather than the inflater.
     */
    @Override
    protected LobbyItemViewHolder<PGPoolLobbyEntry> createLobbyViewHolder(ViewGroup viewGroup, int type) {
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lobby_pool_cell, viewGroup, false);
        return new LobbyPoolItemViewHolder(v, listener);
    }

}
