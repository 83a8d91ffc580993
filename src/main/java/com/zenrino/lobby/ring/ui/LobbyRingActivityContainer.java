package com.zenrino.lobby.ring.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.ui.container.IBaseLobbyActivityContainer;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder.IRadiatorView;
import com.zenrino.ui.container.AppActivityContainer;
import com.zenrino.ui.view.ITopPanelContainer;

/**
 * Cash-game lobby screen, and the base of the other lobby screens: the layout that the view factory
 * gives the screen's id, its top panel and radiator, and the lobby list view. A layout without a
 * lobby list view gets the screen's lobby container layout added to its root.
 */
@ActivityIdTag("LobbyRingActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class LobbyRingActivityContainer extends AppActivityContainer implements IBaseLobbyActivityContainer {

    private LobbyBaseViewContainer lobbyViewContainer;
    private ITopPanelContainer topPanelContainer;
    private IRadiatorView radiatorView;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        setContentView(getViewResId());
        topPanelContainer = (ITopPanelContainer) findViewById(R.id.top_panel);
        radiatorView = (IRadiatorView) findViewById(R.id.common_footer_table_radiator);
        if (radiatorView == null) {
            radiatorView = (IRadiatorView) findViewById(R.id.header_table_radiator);
        }
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        lobbyViewContainer = UiUtils.findView(root, LobbyBaseViewContainer.class);
        if (lobbyViewContainer == null) {
            lobbyViewContainer = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(lobbyContainerLayout(), root, false);
            root.addView(lobbyViewContainer);
        }
    }

    /** The lobby list layout of this screen. */
    protected int lobbyContainerLayout() {
        return R.layout.lobby_ring_container;
    }

    @Override
    public IBaseLobbyViewContainer getLobbyViewContainer() {
        return lobbyViewContainer;
    }

    @Override
    public IRadiatorView getRadiatorView() {
        return radiatorView;
    }

    @Override
    public ITopPanelContainer getTopPanelContainer() {
        return topPanelContainer;
    }
}
