/*
 * Binds sit-and-go jackpot entries to cells inflated from the lobby_sng_jp_cell layout and tracks
 * one selected row. Only that row's view is enabled.
 */
package com.zenrino.lobby.sngjp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.poker.droid.lib.R;

public class LobbySngJpItemArrayAdapter extends LobbyItemArrayAdapter<PGSngJpLobbyEntry> {

    public LobbySngJpItemArrayAdapter(LobbyItemViewHolder.Listener<PGSngJpLobbyEntry> listener) {
        super(listener);
    }

    @Override
    protected LobbyItemViewHolder<PGSngJpLobbyEntry> createLobbyViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lobby_sng_jp_cell, parent, false);
        return new LobbySngJpItemViewHolder(view, listener);
    }

    /**
     * Defaults to 0, so the first row counts as selected until onItemSelected is called.
     */
    int selectedPosition;

    public void onItemSelected(int position) {
        // Both the old and the new position are refreshed, so the old row is disabled again and
        // the new one enabled on rebind.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(LobbyItemViewHolder<PGSngJpLobbyEntry> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setEnabled(position == selectedPosition);
    }

}
