/*
 * Lays out adapter items as a scrolling grid: a vertical container of horizontal rows, each
 * holding up to the adapter's maximum items per row. Setting an adapter registers an observer, so
 * a full change, or a range change starting at a new position, rebuilds the grid. A rebuild hides
 * every existing child, then reuses or creates rows and cell views through the wrapper's getView.
 * A range change also records its start as the last selected position and scrolls that item's row
 * into view.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenrino.lobby.common.LobbyItemArrayAdapter;

/**
 *
 * Grid list view
 *
 */
public class GridListView extends ScrollView {

	/**
	 * Start position of the last range change handled; it is -1 until one arrives, and a repeat of
	 * the same start is ignored.
	 */
	public int lastSelectedPosition = -1;

	private LobbyItemArrayAdapter.ListViewWrapper dataAdapter;
	private LinearLayout rowsContainer;
	private final Context context;

	public GridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (isInEditMode())
			return;

		rowsContainer = createLinearLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.VERTICAL);
		addView(rowsContainer);
	}

	public LobbyItemArrayAdapter getAdapter() {
		return dataAdapter.adapter;
	}

	public void setAdapter(LobbyItemArrayAdapter.ListViewWrapper listViewAdapter) {

		this.dataAdapter = listViewAdapter;

		if(this.dataAdapter != null) {
			RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					reloadItems();
				}

				@Override
				public void onItemRangeChanged(int positionStart, int itemCount) {
					if (positionStart != lastSelectedPosition) {
						lastSelectedPosition = positionStart;
						reloadItems();
						scrollToPosition(positionStart);
					}
				}
			};

			dataAdapter.adapter.registerAdapterDataObserver(observer);
		}
		reloadItems();
	}

	private void reloadItems() {
		int count = dataAdapter == null ? 0 : dataAdapter.getCount();

		if (count == 0) {
			hideItems();
		} else {
			hideItems();

			int itemsInRow = dataAdapter.adapter.getMaxItemsInRow();
			// Example: 7 items at 3 per row give ceil(7 / 3.0) = 3 rows, the last holding only
			// item 6; rows and cells left from a larger earlier count stay GONE.
			int rowsCount = (int) Math.ceil(dataAdapter.getCount() / (double) itemsInRow);

			int itemIndex = 0;
			for (int row = 0; row < rowsCount; row++) {
				LinearLayout rowVerticalLayout;
				if (row < rowsContainer.getChildCount()) {
					rowVerticalLayout = (LinearLayout) rowsContainer.getChildAt(row);
				} else {
					rowVerticalLayout = createLinearLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.HORIZONTAL);
					rowsContainer.addView(rowVerticalLayout);
				}

				for (int column = 0; column < itemsInRow && itemIndex < dataAdapter.getCount(); column++) {
					View v = null;
					int currentItemPosition = itemsInRow * row + column;
					// An existing child is shown again and passed to getView for reuse; only a
					// view that comes back without a parent is added, so reused children are not
					// added twice.
					if (column < rowVerticalLayout.getChildCount()) {
						v = rowVerticalLayout.getChildAt(column);
						v.setVisibility(VISIBLE);
					}

					v = dataAdapter.getView(currentItemPosition, v, rowVerticalLayout);
					if (v.getParent() == null) {
						rowVerticalLayout.addView(v);
					}
					itemIndex++;
				}
			}
		}
	}

	private void hideItems() {
		for (int row = 0; row < rowsContainer.getChildCount(); row++) {
			ViewGroup rowContainer = (ViewGroup) rowsContainer.getChildAt(row);
			for (int i = 0; i < rowContainer.getChildCount(); i++) {
				rowContainer.getChildAt(i).setVisibility(GONE);
			}
		}
	}

	public void scrollToPosition(int position) {
		// Integer division picks the row, e.g. position 5 at 3 per row is row 1; posting defers
		// the scroll to a later pass on the UI thread, and the check skips rows that do not exist.
		final int row = position / dataAdapter.adapter.getMaxItemsInRow();
		post(new Runnable() {
			@Override
			public void run() {
				if (rowsContainer.getChildCount() > row)
					scrollTo(0, rowsContainer.getChildAt(row).getTop());
			}
		});
	}

	private LinearLayout createLinearLayout(int w, int h, int orientation) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(orientation);
		ll.setLayoutParams(lp);
		return ll;
	}


}
