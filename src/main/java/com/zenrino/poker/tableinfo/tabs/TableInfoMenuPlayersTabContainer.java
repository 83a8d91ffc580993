/*
 * Shows a tournament player list along with four paging buttons: first, previous, next and last.
 * updateDataList stores the bounty type and the rows, then asks the adapter to redraw. The adapter
 * reads that stored type on each bind to pick one of two cell layouts and to decide which bounty
 * fields to fill. Button clicks go to a navigation listener set through setEventListener, while
 * the enable setters let the caller switch each button on or off. All of this relies on
 * onFinishInflate having run outside edit mode, since that is where the list, adapter and buttons
 * are set up.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.INavigationControlContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuPlayersTabContainer;
import com.zenrino.poker.tableinfo.view.PlayersCellView;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuPlayersTabCellVo;
import com.zenrino.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TableInfoMenuPlayersTabContainer extends RelativeLayout implements ITableInfoMenuPlayersTabContainer, View.OnClickListener {

    private PlayersListAdapter playersAdapter;
    /**
     * Backing list shared with playersAdapter. It is changed in place, so the adapter always reads
     * the current rows.
     */
    private ArrayList<TableInfoMenuPlayersTabCellVo> playersDataList = new ArrayList<TableInfoMenuPlayersTabCellVo>();
    /**
     * Bounty type of the current data. The adapter reads it for every row, so it must be set
     * before a redraw.
     */
    private MtctBountyType mtctBountyType;
    /**
     * Stays null until setEventListener is called; clicks are dropped while it is null.
     */
    private INavigationControlContainer.NavigationControlEventListener listener;

    private Button playerFirstButton;
    private Button playerPrevButton;
    private Button playerNextButton;
    private Button playerLastButton;

    public TableInfoMenuPlayersTabContainer (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // super runs first, so the base class completes inflation even when the setup below is
        // skipped in the layout editor.
        super.onFinishInflate();
        if (isInEditMode())
            return;
        ListView playerList = (ListView) findViewById(R.id.items_list);
        playersAdapter = new PlayersListAdapter(getContext(), R.layout.table_info_menu_tab_players_cell, R.layout
                .table_info_menu_tab_players_progressive_bounty_cell, playersDataList);
        playerList.setAdapter(playersAdapter);

        playerFirstButton = (Button) findViewById(R.id.first_btn);
        playerPrevButton = (Button) findViewById(R.id.prev_btn);
        playerNextButton = (Button) findViewById(R.id.next_btn);
        playerLastButton = (Button) findViewById(R.id.last_btn);

        // All four buttons share this container as their click listener, and onClick tells them
        // apart by identity.
        playerFirstButton.setOnClickListener(this);
        playerPrevButton.setOnClickListener(this);
        playerNextButton.setOnClickListener(this);
        playerLastButton.setOnClickListener(this);
    }

    @Override
    public void setup(List<TableInfoMenuItem> tabItems) {
    }

    @Override
    public void switchToItem(int itemIndex, int subItemIndex) {
    }

    @Override
    public void setListener(ITableInfoTabMenuContainer.Listener menuListener) {
    }

    @Override
    public void showTabItem(int tabIndex, boolean status) {
    }

    @Override
    public ITableInfoTabContainer tabContainerForTag(int tabIndex) {
        return null;
    }

    @Override
    public void updateDataList(List<TableInfoMenuPlayersTabCellVo> players, MtctBountyType mtctBountyType) {
        // Assigned before notifyDataSetChanged so every row rebuilt by the redraw sees the new
        // type. A changed type also makes getView inflate fresh cells in place of recycled ones of
        // the old type.
        this.mtctBountyType = mtctBountyType;
        playersDataList.clear();
        playersDataList.addAll(players);
        playersAdapter.notifyDataSetChanged();
    }

    // ***** NavigationControlContainer impl *****

    @Override
    public void setEventListener(INavigationControlContainer.NavigationControlEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFirstButtonEnabled(boolean enabled) {
        playerFirstButton.setEnabled(enabled);
    }

    @Override
    public void setPrevButtonEnabled(boolean enabled) {
        playerPrevButton.setEnabled(enabled);
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        playerNextButton.setEnabled(enabled);
    }

    @Override
    public void setLastButtonEnabled(boolean enabled) {
        playerLastButton.setEnabled(enabled);
    }

    // ***** View.OnClickListener impl *****
    @Override
    public void onClick(View v) {
        // Clicks that arrive before setEventListener are ignored instead of throwing.
        if (listener == null)
            return;

        if (v == playerFirstButton) {
            listener.onFirstButtonPressed();
        } else if (v == playerPrevButton) {
            listener.onPrevButtonPressed();
        } else if (v == playerNextButton) {
            listener.onNextButtonPressed();
        } else if (v == playerLastButton) {
            listener.onLastButtonPressed();
        }
    }

    private class PlayersListAdapter extends ArrayAdapter<TableInfoMenuPlayersTabCellVo> {

        private int progressiveBountyResId;
        private int commonResId;

        PlayersListAdapter(Context context, int commonResId, int progressiveBountyResId,
                           List<TableInfoMenuPlayersTabCellVo> objects) {
            // Resource ids are 0 because getView is overridden and inflates its own layouts; the
            // two real ids are kept in the fields below.
            super(context, 0, 0, objects);
            this.commonResId = commonResId;
            this.progressiveBountyResId = progressiveBountyResId;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            PlayersCellView view = (PlayersCellView) convertView;

            // re-inflate when the recycled cell was built for another bounty type
            if (view == null || view.getMtctBountyType() != mtctBountyType) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // PROGRESSIVE and REGULAR both get the bounty cell layout. Every other value, null
                // included, gets the common layout.
                if (mtctBountyType == MtctBountyType.PROGRESSIVE || mtctBountyType == MtctBountyType.REGULAR) {
                    view = (PlayersCellView) inflater.inflate(progressiveBountyResId, null);
                } else {
                    view = (PlayersCellView) inflater.inflate(commonResId, null);
                }
            }
            // Tagging the cell with the current type is what lets the reuse check above spot a
            // cell built for another type.
            view.setMtctBountyType(mtctBountyType);

            TableInfoMenuPlayersTabCellVo item = getItem(position);

            // For a null item, the cell is returned with only its bounty type set and no row text
            // written.
            if (item == null) {
                return view;
            }

            // Bounty tournaments also fill the won-heads text, head value and small bounty icons.
            // Other types only choose the main bounty icon.
            if (mtctBountyType == MtctBountyType.PROGRESSIVE || mtctBountyType == MtctBountyType.REGULAR) {
                if (StringUtils.isNullOrEmpty(item.totalHeads())) {
                    view.setTotalWon("");
                } else {
                    // For example, totalHeads "5" and headsWon 2 give "5 (2)". A null or empty
                    // totalHeads clears the text instead.
                    view.setTotalWon(item.totalHeads() + " (" + item.headsWon() + ")");
                }
                view.setHeadValue(item.headValue());
                view.showSmallBountyIcons(item.showSmallBountyIcon());

                // The special icon takes precedence: when it is set, the regular bounty flag is
                // not consulted and the special drawable is shown.
                if (item.showSpecialBountyIcon()) {
                    view.showBountyIcon(true, R.drawable.lobby_special_bounty_icon);
                } else {
                    view.showBountyIcon(item.showBountyIcon(), R.drawable.lobby_bounty_icon);
                }
            } else {
                if (item.showSpecialBountyIcon()) {
                    view.showBountyIcon(true, R.drawable.lobby_special_bounty_icon);
                } else {
                    view.showBountyIcon(item.showBountyIcon(), R.drawable.lobby_bounty_icon);
                }

            }
            // These common fields are written for every bounty type, after the type-specific part.
            view.setRank(item.rank());
            view.setPlayer(item.playerName());
            view.setStack(item.stackSize());
            view.setState(item.state());

            return view;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Rows are display-only, so neither selection nor item clicks are delivered.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }
    }
}
