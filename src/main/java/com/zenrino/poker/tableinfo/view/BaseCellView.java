/*
 * Gives table-info cells a shared lookup from a cell state to a label color, building the
 * state-to-resource map lazily on first use so subclasses can tint their text per state.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.state.tabs.CellState;

import java.util.HashMap;

public class BaseCellView extends LinearLayout {

	protected HashMap<CellState, Integer> mapCellStateToColor = null;

	public BaseCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void prepareCellColors(){
		//fill colorMap
		mapCellStateToColor = new HashMap<>();
		mapCellStateToColor.put(CellState.CELL_ENABLED, R.color.table_info_menu_tab_cell_label_color_normal);
		mapCellStateToColor.put(CellState.CELL_DISABLED, R.color.table_info_menu_tab_cell_label_color_disabled);
		mapCellStateToColor.put(CellState.CELL_SELECTED, R.color.table_info_menu_tab_cell_label_color_active);
	}

	/**
	 * Resolves the mapped color resource through the current Resources; a state with no entry gets
	 * null from the map, and unboxing it throws.
	 */
	protected int colorForState(CellState state) {
		if(mapCellStateToColor == null)
			prepareCellColors();
		return getResources().getColor(mapCellStateToColor.get(state));
	}
}
