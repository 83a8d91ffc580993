package com.zenrino.poker.tableinfo.container;

import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.regulations.IRegulationIconsView;

import java.util.List;

/**
 * A menu with tab buttons (the table info menu and its pages): set up with the items, it reports
 * the pressed tab to its listener and is told which tab to switch to.
 */
public interface ITableInfoTabMenuContainer {

    interface Listener extends IRegulationIconsView.Listener {
        /** A tab button was pressed; tag is the item's TableInfoTabMenuItemTag id. */
        void itemButtonPressed(int tag);
    }

    void setListener(Listener listener);

    void setup(List<TableInfoMenuItem> items);

    /** Switch from the tab fromTag (-1 for none) to toTag. */
    void switchToItem(int fromTag, int toTag);

    void showTabItem(int tag, boolean visible);

    /** The page for a TableInfoTabMenuItemTag id, null when this container has none. */
    ITableInfoTabContainer tabContainerForTag(int tag);
}
