/*
 * Base activity state for a lobby screen. onCreated reads OpeningData for the money type and an
 * optional sample entry, has the subclass build the BaseLobbyViewState, and creates the top panel.
 * onAttached then binds that view state, an optional radiator view and the top panel to the
 * container, so onCreated must run first. Resume and pause are forwarded to the top panel, the
 * lobby view state and the radiator, and the title listener is registered only between them. Back
 * and top-panel presses reach the lobby view state first.
 */
package com.zenrino.lobby.ui.state;

import com.zenrino.lobby.ui.container.IBaseLobbyActivityContainer;
import com.zenrino.poker.table.ui.radiator.RadiatorViewState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.state.view.TopPanelBalanceState;
import com.zenrino.ui.view.ITopPanelBalanceState;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.StringUtils;

public abstract class LobbyBaseActivityState<T> extends PokerActivityState
    implements ITopPanelEventListener, BaseLobbyViewState.LobbyTitleUpdateListener {

    /**
     * Passed in as the state's opening data; the one-argument constructor leaves sampleLobbyData
     * null.
     */
    public static class OpeningData<T> {
        public final PokerGameMoneyType moneyType;
        public final T sampleLobbyData;

        public OpeningData(PokerGameMoneyType moneyType, T sampleLobbyData) {
            this.moneyType = moneyType;
            this.sampleLobbyData = sampleLobbyData;
        }
        public OpeningData(PokerGameMoneyType moneyType) {
            this.moneyType = moneyType;
            this.sampleLobbyData = null;
        }
    }

    protected ITopPanelBalanceState topPanelState;
    protected PokerGameMoneyType moneyType;
    protected BaseLobbyViewState<T> lobbyViewState;
    protected RadiatorViewState radiatorViewState;

    @Override
    protected void onCreated() {
        // Unchecked cast. With no opening data, moneyType stays null and the sample is null, so
        // the top panel later shows play money.
        OpeningData<T> openingData = (OpeningData<T>) getOpeningData();
        T sampleLobbyData = null;
        if (openingData != null) {
            moneyType = openingData.moneyType;
            sampleLobbyData = openingData.sampleLobbyData;
        }
        lobbyViewState = createLobbyViewState(moneyType, sampleLobbyData);
        createTopPanel();
    }

    protected void createTopPanel() {
        topPanelState = new TopPanelBalanceState(this, this);
    }

    protected abstract BaseLobbyViewState<T> createLobbyViewState(PokerGameMoneyType moneyType, T sampleLobbyData);

    @Override
    protected void onAttached() {
        lobbyViewState.attachToView(container().getLobbyViewContainer());
        if (container().getRadiatorView() != null) {
            radiatorViewState = new RadiatorViewState(this, container().getRadiatorView());
        }
        // Only REAL maps to real money; PLAY, any other value or null set the top panel to PLAY.
        setupTopPanel(moneyType == PokerGameMoneyType.REAL);
    }

    @Override
    protected void onDetached() {
        radiatorViewState = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        topPanelState.onResume();
        lobbyViewState.onResume();
        // Registered in onResume and cleared in onPause, so title updates reach the top panel only
        // while resumed.
        lobbyViewState.setLobbyTitleUpdateListener(this);

        if (radiatorViewState != null) {
            radiatorViewState.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lobbyViewState.setLobbyTitleUpdateListener(null);
        topPanelState.onPause();
        lobbyViewState.onPause();

        if (radiatorViewState != null) {
            radiatorViewState.onPause();
        }
    }

    /**
     * The lobby view state, and through it the filter state, gets the first claim; only an
     * unconsumed back press finishes the activity.
     */
    @Override
    protected void onBackPressed() {
        if (lobbyViewState.onBackPressed()) {
            return;
        }
        finish();
    }

    public IBaseLobbyActivityContainer<T> container() {
        return (IBaseLobbyActivityContainer<T>)super.getContainer();
    }

    private void setupTopPanel(boolean realMoney) {
        topPanelState.attachToContainer(container().getTopPanelContainer());
        topPanelState.showBackButton(true);
        topPanelState.showDepositButton(true);
        topPanelState.setGameMoneyType(realMoney ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY);
    }

    /**
     * Always returns true, so the press is never passed further; a BACK_BUTTON press that the
     * lobby view state does not take runs the same back handling as the hardware key.
     */
    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId id) {
        if (lobbyViewState.onTopPanelButtonPressed(id)) {
            return true;
        }
        if (id == TopPanelButtonId.BACK_BUTTON) {
            onBackPressed();
        }
        return true;
    }

    /**
     * A null or empty title restores the default from activityTitle().
     */
    @Override
    public void onLobbyTitleUpdate(String title) {
        if (StringUtils.isNullOrEmpty(title)) {
            topPanelState.updateTitle(activityTitle());
        } else {
            topPanelState.updateTitle(title);
        }
    }
}
