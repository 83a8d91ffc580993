/*
 * Adapter for the player's own tournament registrations. Every row uses one layout. It keeps
 * created and re-bound holders in a doubly linked list from dllHead to dllTail and unlinks a
 * holder when it is recycled. updateTimeInformation walks that list so the rows it reaches refresh
 * their time display without a rebind.
 */
package com.zenrino.lobby.mtct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;

public class LobbyMyRegistrationItemArrayAdapter extends LobbyItemArrayAdapter<TournamentRegistrationVo> {
    /**
     * Both ends are null when no holder is linked; the head always has a null dllPrev and the tail
     * a null dllNext.
     */
    LobbyMyRegistrationItemViewHolder dllHead = null;
    LobbyMyRegistrationItemViewHolder dllTail = null;

    public LobbyMyRegistrationItemArrayAdapter(LobbyItemViewHolder.Listener<TournamentRegistrationVo> listener) {
        super(listener);
    }

    @Override
    protected LobbyItemViewHolder<TournamentRegistrationVo> createLobbyViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored, so every holder comes from the same layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lobby_my_registrations_cell, parent, false);

        LobbyMyRegistrationItemViewHolder viewHolder = new LobbyMyRegistrationItemViewHolder(view, listener);
        // New holders go at the tail, as do holders bound again after being recycled.
        dllAppend(viewHolder);
        return viewHolder;
    }

    @Override
    protected void lobbyViewHolderRecycled(LobbyItemViewHolder<TournamentRegistrationVo> lobbyItemViewHolder) {
        // The cast holds because createLobbyViewHolder only ever builds
        // LobbyMyRegistrationItemViewHolder.
        dllRemove((LobbyMyRegistrationItemViewHolder) lobbyItemViewHolder);
    }

    @Override
    public void onBindViewHolder(LobbyItemViewHolder<TournamentRegistrationVo> holder, int position) {
        super.onBindViewHolder(holder, position);
        // A holder unlinked when recycled is bound again for another row: back at the tail.
        LobbyMyRegistrationItemViewHolder registrationHolder = (LobbyMyRegistrationItemViewHolder) holder;
        // The head check matters because the head also has a null dllPrev: appending a lone head
        // would set its dllPrev and dllNext to itself and make updateTimeInformation loop forever.
        // A holder just created and appended is skipped for the same reason.
        if (registrationHolder.dllPrev == null && dllHead != registrationHolder) {
            dllAppend(registrationHolder);
        }
    }

    /**
     * Runs head to tail, so holders are refreshed in the order they were linked.
     */
    public void updateTimeInformation() {
        LobbyMyRegistrationItemViewHolder current = dllHead;
        while (current != null) {
            current.updateTimeInformation();
            current = current.dllNext;
        }
    }

    /**
     * Constant-time append: the old tail becomes the new holder's dllPrev, and the head is set
     * only when the list was empty.
     */
    private void dllAppend(LobbyMyRegistrationItemViewHolder registrationHolder) {
        registrationHolder.dllPrev = dllTail;
        if (dllTail != null) {
            dllTail.dllNext = registrationHolder;
        }
        dllTail = registrationHolder;
        if (dllHead == null) {
            dllHead = registrationHolder;
        }
    }

    private void dllRemove(LobbyMyRegistrationItemViewHolder registrationHolder) {
        if (registrationHolder.dllPrev != null) {
            registrationHolder.dllPrev.dllNext = registrationHolder.dllNext;
        }
        if (registrationHolder.dllNext != null) {
            registrationHolder.dllNext.dllPrev = registrationHolder.dllPrev;
        }
        if (dllTail == registrationHolder) {
            dllTail = registrationHolder.dllPrev;
        }
        if (dllHead == registrationHolder) {
            dllHead = registrationHolder.dllNext;
        }
        // Clearing both links is what lets onBindViewHolder later recognise this holder as
        // unlinked and append it again.
        registrationHolder.dllPrev = null;
        registrationHolder.dllNext = null;
    }
}
