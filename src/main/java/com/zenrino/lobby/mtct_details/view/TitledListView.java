/*
 * Builds a titled vertical list from an Adapter: a title, a header, a stack of row views and a
 * footer, all found by id after inflation. setAdapter subscribes to the adapter so that each
 * change or invalidation calls reloadItems. reloadItems reuses rows by position, swaps in or adds
 * views as the adapter returns them, and trims extra rows. Header and row heights come from the
 * delegate, so rows appear only once both a delegate and an adapter are set.
 */
package com.zenrino.lobby.mtct_details.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class TitledListView extends LinearLayout {

	/**
	 * Supplies pixel heights: the header height is requested with the title view, and each row's
	 * height with the row view and its adapter position.
	 */
	public interface TitledListViewDelegate {
		int headerHeight(TitledListView scrollView, View contentView);

		int cellHeight(TitledListView scrollView, View contentView,
				int position);
	}

	private TitledListViewDelegate delegate;
	protected Adapter dataAdapter;
	private DataSetObserver dataSetObserver;

	protected TextView titleView;
	protected View header;
	protected LinearLayout itemsContainer;
	protected FrameLayout footer;

	public TitledListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (isInEditMode()) {
			return;
		}
		titleView = (TextView) findViewById(R.id.titel_view);
		header = findViewById(R.id.header);
		itemsContainer = (LinearLayout) findViewById(R.id.items_container);
		footer = (FrameLayout) findViewById(R.id.footer);
		removeAllItems();
	}

	public void setAdapter(final Adapter adapter) {
		// The old observer is unregistered first; otherwise the previous adapter would keep
		// triggering reloads of this view.
		if (dataAdapter != null && dataSetObserver != null) {
			dataAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		dataSetObserver = null;
		dataAdapter = adapter;
		if (dataAdapter != null) {
			dataSetObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					reloadItems();
				}

				@Override
				public void onInvalidated() {
					reloadItems();
				}
			};
			dataAdapter.registerDataSetObserver(dataSetObserver);
		}
		reloadItems();
	}

	protected void removeAllItems() {
		while (itemsContainer.getChildCount() > 0) {
			itemsContainer.removeViewAt(0);
		}
	}

	protected void reloadItems() {
		// An empty or missing adapter, or a missing delegate, clears every row instead of building
		// any.
		if (dataAdapter == null || dataAdapter.getCount() == 0 || delegate == null) {
			removeAllItems();
			return;
		}
		header.getLayoutParams().height = delegate.headerHeight(this, titleView);
		for (int i = 0; i < dataAdapter.getCount(); i++) {
			View reuseView = null;
			if (i < itemsContainer.getChildCount()) {
				reuseView = itemsContainer.getChildAt(i);
			}
			final View view = getView(i, reuseView, this);
			if (reuseView == null) {
				itemsContainer.addView(view);
			} else {
				// When the adapter returns a new view instead of the reused one, the child at the
				// same index is replaced with full width, wrapped height and weight 17, so row
				// order keeps matching adapter positions.
				if (view != reuseView) {
					itemsContainer.removeViewAt(i);
					view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, 17.0F));
					itemsContainer.addView(view, i);
				}
			}
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = delegate.cellHeight(this, view, i);
			view.setLayoutParams(params);
		}
		// Drops leftover rows after the data shrinks: with 5 children and a count of 3,
		// removeViews(3, 2) removes the last two.
		if (itemsContainer.getChildCount() > dataAdapter.getCount()) {
			itemsContainer.removeViews(dataAdapter.getCount(), itemsContainer.getChildCount()
					- dataAdapter.getCount());
		}
	}

	protected View getView(final int index, final View view, final ViewGroup parent) {
		return dataAdapter.getView(index, view, parent);
	}

	public void setTitleText(String titleText) {
		titleView.setText(titleText);
	}

	public void setDelegate(TitledListViewDelegate delegate) {
		this.delegate = delegate;
	}

	public void hideFooter() {
		// findViewById returns null when the layout has no footer id, so both footer methods then
		// do nothing.
		if (footer != null) {
			footer.setVisibility(View.GONE);
		}
	}

	public void showFooter() {
		if (footer != null) {
			footer.setVisibility(View.VISIBLE);
		}
	}
}
