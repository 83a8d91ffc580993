/*
 * Lobby container for pool entries. Its only specialisation is handing the base container a
 * LobbyPoolItemArrayAdapter built around the listener it receives.
 */
package com.zenrino.lobby.pool.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.pool.LobbyPoolItemArrayAdapter;

public class LobbyPoolViewContainer extends LobbyBaseViewContainer<PGPoolLobbyEntry> {

        public LobbyPoolViewContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Each call builds a new adapter around the given listener; nothing is cached here.
         */
        @Override
        protected LobbyItemArrayAdapter<PGPoolLobbyEntry> getRecyclerViewAdapter(LobbyItemViewHolder.Listener<PGPoolLobbyEntry> listener) {
            return new LobbyPoolItemArrayAdapter(listener);
        }
}
