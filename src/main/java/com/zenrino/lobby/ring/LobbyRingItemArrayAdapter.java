/*
 * Supplies ring-table lobby rows using two cell kinds. Entries whose game type is FF_GAME go into
 * the pool cell through LobbyCashPoolItemViewHolder, and every other entry goes into the ring cell
 * through LobbyRingItemViewHolder. The view type is the game type's ordinal, and compatibleType
 * applies the same split to holder classes.
 */
package com.zenrino.lobby.ring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.pool.LobbyCashPoolItemViewHolder;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.vo.CashGameType;

public class LobbyRingItemArrayAdapter extends LobbyItemArrayAdapter<PGRingLobbyTableEntry> {

    public LobbyRingItemArrayAdapter(LobbyItemViewHolder.Listener<PGRingLobbyTableEntry> listener) {
        super(listener);
    }

    @Override
    protected LobbyItemViewHolder<PGRingLobbyTableEntry> createLobbyViewHolder(ViewGroup viewGroup, int type) {
        // type is the ordinal from getItemViewType, so only FF_GAME rows take this branch; any
        // other ordinal falls through to the ring cell.
        if(type == CashGameType.FF_GAME.ordinal()) {
            final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lobby_pool_cell, viewGroup, false);
            return new LobbyCashPoolItemViewHolder(v, listener);
        }
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lobby_ring_cell, viewGroup, false);
        return new LobbyRingItemViewHolder(v, listener);
    }


    @Override
    public int getItemViewType(int position) {
        return entries.get(position).getGameType().ordinal();
    }

    /**
     * True only when the holder class fits the entry at position: the cash pool holder for
     * FF_GAME, and the ring holder otherwise. For example, an FF_GAME entry paired with a ring
     * holder gives false.
     */
    @Override
    protected boolean compatibleType(Class<?> holderViewClass, int position){
        PGRingLobbyTableEntry entry = entries.get(position);
        return (entry.getGameType().equals(CashGameType.FF_GAME) && holderViewClass.equals(LobbyCashPoolItemViewHolder.class)) ||
                (!entry.getGameType().equals(CashGameType.FF_GAME) && holderViewClass.equals(LobbyRingItemViewHolder.class));
    }
}
