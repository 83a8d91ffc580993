/*
 * Shows a display-only list of table rows with first, previous, next and last paging buttons.
 * After inflation it attaches a ListView to an ArrayAdapter built over tablesDataList and
 * registers itself as the click listener of the four buttons. updateDataList refills that list in
 * place and tells the adapter to redraw. The enable setters let a controller switch buttons on and
 * off, and clicks are forwarded to the listener stored by setEventListener. onFinishInflate must
 * have run before any update or enable call, because it creates the adapter and button fields
 * those calls use.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.INavigationControlContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuTablesTabContainer;
import com.zenrino.poker.tableinfo.view.TablesCellView;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuTablesTabCellVo;

import java.util.ArrayList;
import java.util.List;

public class TableInfoMenuTablesTabContainer extends RelativeLayout implements ITableInfoMenuTablesTabContainer, View.OnClickListener {

    private ListView tablesList;
    private TablesListAdapter tablesAdapter;
    /**
     * The adapter is constructed over this instance, and updateDataList only changes its contents.
     * It is never reassigned, so the list the adapter was given and the list being updated stay
     * the same object.
     */
    private ArrayList<TableInfoMenuTablesTabCellVo> tablesDataList = new ArrayList<TableInfoMenuTablesTabCellVo>();

    private Button tablesFirstButton;
    private Button tablesPrevButton;
    private Button tablesNextButton;
    private Button tablesLastButton;

    public TableInfoMenuTablesTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor's preview, lookups and listener wiring are skipped, so every field
        // stays null there.
        if (this.isInEditMode()) return;

        tablesList = (ListView) findViewById(R.id.items_list);
        // Each row is drawn from the given cell layout by TablesListAdapter.getView.
        tablesAdapter = new TablesListAdapter(getContext(), R.layout.table_info_menu_tab_tables_cell, tablesDataList);
        tablesList.setAdapter(tablesAdapter);

        tablesFirstButton = (Button) findViewById(R.id.first_btn);
        tablesPrevButton = (Button) findViewById(R.id.prev_btn);
        tablesNextButton = (Button) findViewById(R.id.next_btn);
        tablesLastButton = (Button) findViewById(R.id.last_btn);

        tablesFirstButton.setOnClickListener(this);
        tablesPrevButton.setOnClickListener(this);
        tablesNextButton.setOnClickListener(this);
        tablesLastButton.setOnClickListener(this);
    }

    @Override
    public void setup(List<TableInfoMenuItem> items) {
    }

    @Override
    public void updateDataList(List<TableInfoMenuTablesTabCellVo> tablesList) {
        // Clearing before copying means the list shows exactly the rows passed in. An empty list
        // empties the view, and a null argument throws from addAll.
        tablesDataList.clear();
        tablesDataList.addAll(tablesList);
        // Without this notification the ListView does not ask the adapter again and keeps drawing
        // the previous rows.
        tablesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener(ITableInfoTabMenuContainer.Listener listener) {
    }

    /**
     * This stays null until setEventListener is called, and onClick ignores every press while it
     * is null.
     */
    private INavigationControlContainer.NavigationControlEventListener listener;

    @Override
    public void setEventListener(INavigationControlContainer.NavigationControlEventListener l) {
        this.listener = l;

    }

    @Override
    public void setFirstButtonEnabled(boolean enabled) {
        // A disabled button does not deliver clicks, so onClick is not reached for it until it is
        // enabled again.
        this.tablesFirstButton.setEnabled(enabled);
    }

    @Override
    public void setPrevButtonEnabled(boolean enabled) {
        this.tablesPrevButton.setEnabled(enabled);
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        this.tablesNextButton.setEnabled(enabled);
    }

    @Override
    public void setLastButtonEnabled(boolean enabled) {
        this.tablesLastButton.setEnabled(enabled);
    }

    @Override
    public void showTabItem(int id, boolean visible) {
    }

    @Override
    public void switchToItem(int tabId, int subId) {

    }

    @Override
    public ITableInfoTabContainer tabContainerForTag(int tag) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Presses that arrive before a listener is set are dropped, not queued.
        if (null == listener) return;

        // Buttons are matched by reference against the four stored fields. Any other view falls
        // through without a callback, and each match returns after exactly one callback.
        if (v == tablesFirstButton) {
            listener.onFirstButtonPressed();
            return;
        }
        if (v == tablesPrevButton) {
            listener.onPrevButtonPressed();
            return;
        }
        if (v == tablesNextButton) {
            listener.onNextButtonPressed();
            return;
        }
        if (v == tablesLastButton) {
            listener.onLastButtonPressed();
            return;
        }

    }

    /**
     * Adapter that fills each row from one TableInfoMenuTablesTabCellVo.
     */
    private class TablesListAdapter extends ArrayAdapter<TableInfoMenuTablesTabCellVo> {

        private int resourceId;

        /**
         * Returning false here and from isEnabled for every position makes rows neither clickable
         * nor highlightable, so the list is display-only.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        public TablesListAdapter(Context context, int resource, List<TableInfoMenuTablesTabCellVo> objects) {
            super(context, resource, objects);
            this.resourceId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row arrives as convertView. The cast requires the cell layout's root to
            // be a TablesCellView, otherwise a ClassCastException is thrown.
            TablesCellView cell = (TablesCellView) convertView;
            // A new cell is inflated only when there is no row to reuse.
            if (cell == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                cell = (TablesCellView) inflater.inflate(resourceId, null);
            }
            // All four fields are written on every call, so a reused cell has its table number,
            // player count, stack and state replaced with this row's values.
            TableInfoMenuTablesTabCellVo tvo = getItem(position);
            cell.setTableNumber(tvo.tableNumber);
            cell.setPlayerCount(tvo.playersNumber);
            cell.setStackSize(tvo.stack);
            cell.setState(tvo.state);

            return cell;
        }
    }
}
