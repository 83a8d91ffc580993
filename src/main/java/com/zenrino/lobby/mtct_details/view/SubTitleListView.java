/*
 * Extends TitledListView with a subtitle TextView that is hidden once inflation finishes.
 * setSubTitleText shows the subtitle for non-empty text, and calls reloadItems only when that
 * changes its visibility. Null or empty text leaves the earlier text and visibility unchanged, and
 * nothing in this class hides the subtitle again. isSubTitleVisible lets a delegate choose a
 * taller header height.
 */
package com.zenrino.lobby.mtct_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.google.common.base.Strings;

public class SubTitleListView extends TitledListView {
	protected TextView subTitleView;

	public SubTitleListView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (isInEditMode()) {
			return;
		}

		subTitleView = (TextView)findViewById(R.id.sub_titel_view);
		subTitleView.setVisibility(View.GONE);
	}

	public void setSubTitleText(String text) {
		// Stored so reloadItems runs only on a real change. The first non-empty text changes GONE
		// to VISIBLE and reloads; later texts only replace the string.
		int previousVisibility = subTitleView.getVisibility();

		if (!Strings.isNullOrEmpty(text)) {
			subTitleView.setText(text);
			subTitleView.setVisibility(View.VISIBLE);
		}

		if (previousVisibility != subTitleView.getVisibility()) {
			reloadItems();
		}
	}

	public boolean isSubTitleVisible() {
		return subTitleView.getVisibility() == View.VISIBLE;
	}
}
