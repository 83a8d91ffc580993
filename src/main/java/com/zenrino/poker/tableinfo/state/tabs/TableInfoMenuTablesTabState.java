/*
 * Keeps one page of tournament table rows with its page number and page count, and shows them with
 * the paging buttons enabled to match. A button press asks the listener for another page. The page
 * number changes only when setData arrives with the new rows; the press itself does not move it.
 */
package com.zenrino.poker.tableinfo.state.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.INavigationControlContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuTablesTabContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuTablesTabCellVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tournament tables page, a page of rows at a time: the paging buttons ask the listener for
 * another page.
 */
public class TableInfoMenuTablesTabState extends BaseTableInfoMenuTabState implements INavigationControlContainer.NavigationControlEventListener {

    /** Asks for a page of tables (0 is the first). */
    public interface TablesUpdatePageListener {
        void updateTablesPage(int page);
    }

    private List<TableInfoMenuTablesTabCellVo> tables = new ArrayList<TableInfoMenuTablesTabCellVo>();
    private int page;
    /**
     * At least 1, so the last page index, pageCount - 1, is never negative.
     */
    private int pageCount = 1;
    private TablesUpdatePageListener pageListener;

    public void setPageListener(TablesUpdatePageListener pageListener) {
        this.pageListener = pageListener;
    }

    /** A page of rows, its number and the number of pages. */
    public void setData(List<TableInfoMenuTablesTabCellVo> tables, int page, int pageCount) {
        this.tables = tables != null ? tables : new ArrayList<TableInfoMenuTablesTabCellVo>();
        this.page = page;
        // For example, a pageCount of 0 becomes 1, which disables next and last on page 0.
        this.pageCount = Math.max(1, pageCount);
        refreshUI();
    }

    protected ITableInfoMenuTablesTabContainer container() {
        return (ITableInfoMenuTablesTabContainer) container;
    }

    @Override
    public void attachToContainer(ITableInfoTabContainer container) {
        super.attachToContainer(container);
        // Registers as the page's button listener after the base attach has stored the container
        // and shown the rows.
        container().setEventListener(this);
    }

    @Override
    public void detachFromContainer() {
        // Unregisters before the base clears the container, since container() reads that field.
        container().setEventListener(null);
        super.detachFromContainer();
    }

    @Override
    protected void updateUI() {
        container().updateDataList(tables);
        container().setFirstButtonEnabled(page > 0);
        container().setPrevButtonEnabled(page > 0);
        // For example, on page 2 of 3, first and prev are enabled while next and last are
        // disabled.
        container().setNextButtonEnabled(page < pageCount - 1);
        container().setLastButtonEnabled(page < pageCount - 1);
    }

    private void requestPage(int newPage) {
        // A request is dropped when no listener is set, when it targets the current page, or when
        // it lies outside 0 to pageCount - 1; prev on page 0 asks for -1 and is dropped.
        if (pageListener != null && newPage != page && newPage >= 0 && newPage < pageCount) {
            pageListener.updateTablesPage(newPage);
        }
    }

    @Override
    public void onFirstButtonPressed() {
        requestPage(0);
    }

    @Override
    public void onPrevButtonPressed() {
        requestPage(page - 1);
    }

    @Override
    public void onNextButtonPressed() {
        requestPage(page + 1);
    }

    @Override
    public void onLastButtonPressed() {
        requestPage(pageCount - 1);
    }
}
