package com.zenrino.lobby.mtct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.poker.droid.lib.R;

/**
 * Besides binding rows, this adapter keeps a doubly linked list of the view holders it has created
 * or bound and not seen recycled since. The list lets time displays be refreshed without
 * rebinding the data.
 */
public class LobbyMtctItemArrayAdapter extends LobbyItemArrayAdapter<PGMtctLobbyEntry> {
    AppContext appContext;
    LobbyMtctItemViewHolder dllHead = null;
    LobbyMtctItemViewHolder dllTail = null;

    public LobbyMtctItemArrayAdapter(LobbyItemViewHolder.Listener<PGMtctLobbyEntry> listener) {
        super(listener);
        this.appContext = BaseApplicationController.instance().appContext();
    }

    @Override
    protected LobbyItemViewHolder<PGMtctLobbyEntry> createLobbyViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A missing app context falls back to the standard row layout.
        if (appContext != null && appContext.appConfig().isTournamentRowHeight()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_lobby_mtct_cell, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lobby_mtct_cell, parent, false);
        }

        LobbyMtctItemViewHolder viewHolder = new LobbyMtctItemViewHolder(view, listener);
        // New holders go at the tail, as do holders bound again after being recycled.
        dllAppend(viewHolder);
        return viewHolder;
    }

    @Override
    protected void lobbyViewHolderRecycled(LobbyItemViewHolder<PGMtctLobbyEntry> lobbyItemViewHolder) {
        // Unlinks the holder so recycled rows stop receiving time ticks.
        dllRemove((LobbyMtctItemViewHolder) lobbyItemViewHolder);
    }

    @Override
    public void onBindViewHolder(LobbyItemViewHolder<PGMtctLobbyEntry> holder, int position) {
        super.onBindViewHolder(holder, position);
        // A holder unlinked when recycled is bound again for another row: back at the tail.
        LobbyMtctItemViewHolder mtctHolder = (LobbyMtctItemViewHolder) holder;
        if (mtctHolder.dllPrev == null && dllHead != mtctHolder) {
            dllAppend(mtctHolder);
        }
    }

    /**
     * Visits only holders currently in the list, head to tail. With an empty list nothing happens.
     */
    public void updateTimeInformation() {
        LobbyMtctItemViewHolder current = dllHead;
        while (current != null) {
            current.updateTimeInformation();
            current = current.dllNext;
        }
    }

    /**
     * Keeps head and tail consistent. The first append makes the holder both head and tail.
     */
    private void dllAppend(LobbyMtctItemViewHolder mtctHolder) {
        mtctHolder.dllPrev = dllTail;
        if (dllTail != null) {
            dllTail.dllNext = mtctHolder;
        }
        dllTail = mtctHolder;
        if (dllHead == null) {
            dllHead = mtctHolder;
        }
    }

    /**
     * Handles head, tail, middle and single-element removal. The holder's own links are cleared
     * afterwards, so removing it again changes nothing.
     */
    private void dllRemove(LobbyMtctItemViewHolder mtctHolder) {
        if (mtctHolder.dllPrev != null) {
            mtctHolder.dllPrev.dllNext = mtctHolder.dllNext;
        }
        if (mtctHolder.dllNext != null) {
            mtctHolder.dllNext.dllPrev = mtctHolder.dllPrev;
        }
        if (dllTail == mtctHolder) {
            dllTail = mtctHolder.dllPrev;
        }
        if (dllHead == mtctHolder) {
            dllHead = mtctHolder.dllNext;
        }
        mtctHolder.dllPrev = null;
        mtctHolder.dllNext = null;
    }
}
