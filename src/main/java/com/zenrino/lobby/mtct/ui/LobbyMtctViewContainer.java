/*
 * Lobby list container for tournament entries that adds a radio-group switch above the list. It
 * gives the base container the tournament adapter, passes time refreshes to that adapter and
 * reports switch changes to the base container's listener, cast to the tournament lobby listener
 * type. The switch is found in onFinishInflate, so the switch setters rely on inflation having
 * finished first.
 */
package com.zenrino.lobby.mtct.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.LobbyMtctItemArrayAdapter;
import com.zenrino.lobby.mtct.ui.view.ILobbyWithTimeUpdatesViewContainer;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.container.IMtctLobbyViewContainer;
import com.zenrino.poker.droid.lib.R;

public class LobbyMtctViewContainer extends LobbyBaseViewContainer<PGMtctLobbyEntry> implements
        ILobbyWithTimeUpdatesViewContainer,
        IMtctLobbyViewContainer,
        RadioGroup.OnCheckedChangeListener {

    private RadioGroup mtctSwitchButton;

    public LobbyMtctViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview the switch is never looked up, so mtctSwitchButton stays
        // null there.
        if (isInEditMode()) {
            return;
        }

        mtctSwitchButton = (RadioGroup) findViewById(R.id.lobby_mtct_switch_btn);
    }

    @Override
    protected LobbyItemArrayAdapter<PGMtctLobbyEntry> getRecyclerViewAdapter(
            LobbyItemViewHolder.Listener<PGMtctLobbyEntry> listener) {
        return new LobbyMtctItemArrayAdapter(listener);
    }

    @Override
    public void updateTimeInformation() {
        ((LobbyMtctItemArrayAdapter)listWrapper.getRecyclerAdapter()).updateTimeInformation();
    }

    @Override
    public void setMtctSwitchButtonVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden switch takes no layout space.
        mtctSwitchButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects the group's first two children to be RadioButtons; fewer children or other view
     * types fail at the cast.
     */
    @Override
    public void setMtctSwitchButtonTitles(String title1, String title2) {
        ((RadioButton) mtctSwitchButton.getChildAt(0)).setText(title1);
        ((RadioButton) mtctSwitchButton.getChildAt(1)).setText(title2);
    }

    @Override
    public void setMtctSwitchSelectedButton(int index) {
        ((RadioButton) mtctSwitchButton.getChildAt(index)).setChecked(true);
        // The listener is registered only after the first programmatic check, so the first call's
        // selection does not reach onCheckedChanged; on later calls it is already registered, so
        // the selection does.
        mtctSwitchButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The base container's listener must implement IMtctLobbyViewContainer.Listener or the
        // cast throws ClassCastException.
        if (group == mtctSwitchButton) {
            ((IMtctLobbyViewContainer.Listener) listener).onMtctSwitchButtonClick();
        }
    }
}
