/*
 * Shows a tournament's blind levels as a list whose rows cannot be selected or clicked, each row
 * showing a level, blind, ante, time and cell state. onFinishInflate attaches the ListView to an
 * adapter built on the container's own list. updateData later refills that same list in place and
 * asks the adapter to redraw. updateData therefore only works after inflation has finished outside
 * edit mode.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenrino.lobby.mtct_details.vo.LobbyDetailsBlindsCellVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuBlindsTabContainer;
import com.zenrino.poker.tableinfo.view.BlindsCellView;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.ArrayList;
import java.util.List;

public class TableInfoMenuBlindsTabContainer extends LinearLayout implements ITableInfoMenuBlindsTabContainer {

    private ListView lvBlinds;
    private BlindsListAdapter listAdapter;
    /**
     * Backing list shared with listAdapter. It is mutated in place and never replaced, so the
     * adapter keeps reading the current rows.
     */
    private ArrayList<LobbyDetailsBlindsCellVo> dataList = new ArrayList<>();

    public TableInfoMenuBlindsTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor nothing is looked up and listAdapter stays null.
        if (isInEditMode())
            return;

        lvBlinds = (ListView) findViewById(R.id.blinds_list);

        // The adapter is built on dataList itself rather than on a copy, which is what lets
        // updateData refresh rows just by changing dataList.
        listAdapter = new BlindsListAdapter(getContext(), R.layout.table_info_menu_tab_blinds_cell, dataList);
        lvBlinds.setAdapter(listAdapter);

        super.onFinishInflate();
    }

    @Override
    public void switchToItem(int itemIndex, int subItemIndex) {
    }

    @Override
    public void setup(List<TableInfoMenuItem> tabItems) {
    }

    @Override
    public void setListener(ITableInfoTabMenuContainer.Listener listener) {
    }

    @Override
    public void showTabItem(int tabIndex, boolean status) {
    }

    @Override
    public ITableInfoTabContainer tabContainerForTag(int tabIndex) {
        return null;
    }

    @Override
    public void updateData(List<LobbyDetailsBlindsCellVo> blinds) {
        // Clearing first makes each call a full replacement rather than an append. A null blinds
        // list makes addAll throw.
        dataList.clear();
        dataList.addAll(blinds);
        listAdapter.notifyDataSetChanged();
    }

    private class BlindsListAdapter extends ArrayAdapter<LobbyDetailsBlindsCellVo> {

        int resourceId;

        BlindsListAdapter(Context context, int textViewResourceId, List<LobbyDetailsBlindsCellVo> objects) {
            super(context, textViewResourceId, objects);

            resourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only one cell layout is used, so any recycled row is already a BlindsCellView and
            // can be reused as is.
            BlindsCellView view = (BlindsCellView) convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = (BlindsCellView) inflater.inflate(resourceId, null);
            }
            LobbyDetailsBlindsCellVo item = getItem(position);

            // Every field is rewritten on each bind, so a recycled row never keeps a previous
            // level's values.
            view.setLevel(item.level);
            view.setBlind(item.blind);
            view.setAnte(item.ante);
            view.setTime(item.time);
            view.setState(item.cellState);

            return view;
        }

        /**
         * Returning false here and in areAllItemsEnabled makes every row non-selectable and
         * non-clickable.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }
    }
}
