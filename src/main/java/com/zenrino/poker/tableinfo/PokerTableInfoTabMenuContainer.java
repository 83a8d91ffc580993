/*
 * Info panel for a cash table, with no tabs. After inflation it binds its text views, and setters
 * then fill the name, id, conversion rate, info, history, and the session and ticket ids from the
 * extra info. The id, conversion rate, session id and ticket id are hidden when empty. The tab
 * menu interface is met with methods that do nothing or return null. The setters must be called
 * after onFinishInflate, or the text view fields are still null.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuItemInfoContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Strings;

import java.util.List;

public class PokerTableInfoTabMenuContainer extends LinearLayout implements ITableInfoMenuItemInfoContainer, ITableInfoTabMenuContainer {
	private TextView tableName;
	private TextView tableId;
	private TextView tableConvertionRate;
	private TextView tableInfo;
	private TextView tableHistory;
    private TextView tableSessionId;
    private TextView tableTicketId;
    private IRegulationIconsView regulationView;


	public PokerTableInfoTabMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		tableName = (TextView)findViewById(R.id.info_table_name);
		tableId = (TextView)findViewById(R.id.info_table_id);
		tableConvertionRate = (TextView)findViewById(R.id.info_table_convertion_rate);
		tableSessionId = (TextView)findViewById(R.id.info_table_session_id);
        tableTicketId = (TextView)findViewById(R.id.info_table_ticket_id);
		tableInfo = (TextView)findViewById(R.id.info_table_info);
		tableHistory = (TextView)findViewById(R.id.info_table_history);
        View regulationIconsView = findViewById(R.id.table_regulation_view);
        // A missing view, or one of another type, leaves regulationView null, and the listener
        // setter then ignores its argument.
        if (regulationIconsView != null && regulationIconsView instanceof IRegulationIconsView) {
            regulationView = (IRegulationIconsView) regulationIconsView;
        }
	}

	@Override
	public void setTableName(String name) {
		// Unlike setTableId, name, info and history are never hidden, so an empty value just shows
		// blank text.
		tableName.setText(name);
	}

	@Override
	public void setTableInfo(String info) {
		tableInfo.setText(info);
	}

	@Override
    public void setTableExtraInfo(TableExtraInfoDataVo tableExtraInfo){
        if (tableExtraInfo != null) {
            // Any non-null extra info must be an ItaliaVo, or the cast throws. A null argument
            // leaves both id views unchanged.
            TableExtraInfoDataVo.ItaliaVo extraInfo = (TableExtraInfoDataVo.ItaliaVo)tableExtraInfo;
            if (Strings.isNullOrEmpty(extraInfo.getSessionId())) {
                tableSessionId.setVisibility(GONE);
            } else {
                // The session id is placed into a localized format string. A null or empty id
                // hides the view instead, and the same applies to the ticket id below.
                tableSessionId.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_session_id), extraInfo.getSessionId()));
                tableSessionId.setVisibility(VISIBLE);
            }

            if (Strings.isNullOrEmpty(extraInfo.getTicketId())) {
                tableTicketId.setVisibility(GONE);
            } else {
                tableTicketId.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_ticket_id), extraInfo.getTicketId()));
                tableTicketId.setVisibility(VISIBLE);
            }
        }
    }

	@Override
	public void setTableHistory(String history) {
		tableHistory.setText(history);
	}

	@Override
	public void setTableId(String tableId) {
		if (Strings.isNullOrEmpty(tableId)) {
			this.tableId.setVisibility(GONE);
		} else {
			this.tableId.setText(tableId);
			this.tableId.setVisibility(VISIBLE);
		}
	}

	@Override
	public void setTableConversionRate(String tableConversionRate) {
		// The text is written even when the view is hidden, so an empty value also clears whatever
		// text was shown before.
		this.tableConvertionRate.setVisibility(StringUtils.isNullOrEmpty(tableConversionRate) ? GONE : VISIBLE);
		this.tableConvertionRate.setText(tableConversionRate);
	}

    @Override
    public void setListener(ITableInfoTabMenuContainer.Listener listener) {

    }

    @Override
    public void setRegulationIconClickListener(IRegulationIconsView.Listener iconClickListener) {
        if (regulationView != null) {
            regulationView.setListener(iconClickListener);
        }
    }



    @Override
    public ITableInfoTabContainer tabContainerForTag(int tag) {
        // There are no tab containers, so every tag gives null.
        return null;
    }

    @Override
    public void switchToItem(int tag, int contentItem) {

    }

    @Override
    public void setup(List<TableInfoMenuItem> allElements) {

    }

    @Override
    public void showTabItem(int contentItem, boolean visible) {

    }

}
