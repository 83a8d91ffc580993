/*
 * Binds a summary-tab layout to its child views. Once inflation finishes, it looks up seven text
 * views by id and, if present, a view implementing IRegulationIconsView. It keeps them in fields
 * so later calls can reach them without repeating the lookups.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuSummaryTabContainer;
import com.zenrino.regulations.IRegulationIconsView;

public class TableInfoMenuSummaryTabOnlyInfoContainer extends LinearLayout implements ITableInfoMenuSummaryTabContainer {

    private TextView tableName;
    private TextView tableId;
    private TextView tableConvertionRate;
    private TextView tableSessionId;
    private TextView tableTicketId;
    private TextView tableInfo;
    private TextView tableHistory;

    private IRegulationIconsView regulationView;

    public TableInfoMenuSummaryTabOnlyInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs after the children have been inflated, so findViewById can resolve them. An id
        // that is absent from the layout leaves its field null.
        tableName = (TextView) findViewById(R.id.info_table_name);
        tableId = (TextView) findViewById(R.id.info_table_id);
        tableConvertionRate = (TextView) findViewById(R.id.info_table_convertion_rate);
        tableSessionId = (TextView) findViewById(R.id.info_table_session_id);
        tableTicketId = (TextView) findViewById(R.id.info_table_ticket_id);
        tableInfo = (TextView) findViewById(R.id.info_table_info);
        tableHistory = (TextView) findViewById(R.id.info_table_history);

        View v = findViewById(R.id.table_regulation_view);
        // The regulation view is optional. It stays null when the layout lacks that id or when the
        // view found there does not implement IRegulationIconsView, so anything using it must
        // check for null first.
        if (v != null && v instanceof IRegulationIconsView) {
            regulationView = (IRegulationIconsView) v;
        }
    }

    @Override
    public void setSummaryData(String name, String id, String convertionRate, String sessionId, String ticketId, TableExtraInfoDataVo regulationtExtraInfoData) {

    }
}
