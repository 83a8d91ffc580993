/*
 * Shows a prize pool as a title, a description subtitle and a list of prize strings, each drawn by
 * a prize cell view. onFinishInflate looks up the three views and attaches an adapter built on the
 * container's own list. updateData refills that list in place, sets the subtitle and redraws,
 * while setTitle changes the title on its own. Both need inflation to have finished outside edit
 * mode.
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
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuPrizePoolTabContainer;
import com.zenrino.poker.tableinfo.view.PrizesCellView;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.ArrayList;
import java.util.List;

public class TableInfoMenuPrizePoolTabContainer extends LinearLayout implements ITableInfoMenuPrizePoolTabContainer {

    private ListView prizes;
    private TextView title;
    private TextView subTitle;
    private PrizesListAdapter listAdapter;
    /**
     * Same list instance the adapter holds, so refilling it and calling notifyDataSetChanged is
     * enough to update the rows.
     */
    private ArrayList<String> prizesDataList = new ArrayList<>();

    public TableInfoMenuPrizePoolTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor the views and the adapter stay null.
        if (isInEditMode())
            return;

        prizes = (ListView) findViewById(R.id.prizes_tab_prizes_list);
        title = (TextView) findViewById(R.id.prizes_tab_title);
        subTitle = (TextView) findViewById(R.id.prizes_tab_sub_title);

        listAdapter = new PrizesListAdapter(getContext(), R.layout.table_info_menu_tab_prizes_cell, prizesDataList);
        prizes.setAdapter(listAdapter);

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
    public void updateData(List<String> prizesList, String description) {
        // Clearing first replaces the previous prizes. Duplicates in prizesList are kept as
        // separate rows, and a null list makes addAll throw.
        prizesDataList.clear();
        prizesDataList.addAll(prizesList);

        // The subtitle is set in the same call as the list, before the redraw is requested.
        subTitle.setText(description);

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String str) {
        title.setText(str);
    }

    private class PrizesListAdapter extends ArrayAdapter<String> {

        int resourceId;

        PrizesListAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);

            resourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PrizesCellView view = (PrizesCellView) convertView;
            // Only one cell layout exists, so recycled rows are reused as is and just get their
            // text replaced.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = (PrizesCellView) inflater.inflate(resourceId, null);
            }

            // Each row is one string, passed to the cell without change.
            String item = getItem(position);
            view.setPrize(item);

            return view;
        }
    }
}
