/*
 * Holds the table name, id, info, history, currency rate and extra data for the info tab, and
 * copies them into the attached container only while the state is active. Data may arrive before
 * attachment or activation, and attachToContainer and setActive replay it.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuItemInfoContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.regulations.IRegulationIconsView;

public class PokerTableInfoTabMenuState implements ITableInfoTabMenuState {

    private ITableInfoMenuItemInfoContainer container;
    private boolean active = false;
    private String tableName = "";
    private String tableId = "";
    private String tableInfo = "";
    private String history = "";
    private String currencyRate = "";
    private IRegulationIconsView.Listener regIconListener;
    private TableExtraInfoDataVo extraData;


    public PokerTableInfoTabMenuState(IRegulationIconsView.Listener listener) {
        regIconListener = listener;
    }

    @Override
    public void attachToContainer(ITableInfoTabMenuContainer _container) {
        // The container passed in must be an info container or this cast fails; the
        // regulation-icon listener is handed over on every attach.
        container = (ITableInfoMenuItemInfoContainer)_container;
        container.setRegulationIconClickListener(regIconListener);
        updateUI();
    }

    @Override
    public void detachFromContainer() {
        container = null;
    }
    
    @Override
    public boolean isAttachedToContainer() {
        return null != container;
    }

    public void setData(String tableName_, int tableId_, String tableInfo_, String history, String currencyRate_, TableExtraInfoDataVo dataVo) {

        tableName = tableName_;
        tableInfo = tableInfo_;
        this.history = history;
        currencyRate = currencyRate_;
        this.extraData = dataVo;

        // Positive ids are shown with a hash prefix, so 42 becomes "#42"; zero or a negative id
        // sets it to null.
        if (0 < tableId_) {
            tableId = "#" + tableId_;
        } else {
            tableId = null;
        }

        updateUI();
    }

    private void updateUI() {

        // Skipped while inactive or detached; the stored values stay and are sent on the next
        // setActive(true) or attach.
        if (!active || null == container) {
            return;
        }

        container.setTableName(tableName);
        container.setTableId(tableId);
        container.setTableInfo(tableInfo);
        container.setTableHistory(history);
        container.setTableConversionRate(currencyRate);
        container.setTableExtraInfo(extraData);
    }

    @Override
    public void setActive(boolean newActive) {
        active = newActive;
        updateUI();
    }

    /**
     * Reports the INFO menu tag, not a tab tag.
     */
    @Override
    public int getTag() {
        return TableInfoMenuItemTag.INFO.getId();
    }

}
