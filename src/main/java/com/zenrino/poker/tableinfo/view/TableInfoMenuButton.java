/*
 * A menu button built from an inflated layout with a title label and an image button. setup stores
 * an integer tag, the title and a listener, wires clicks and sets the icon. Clicks on the whole
 * view or on the inner image button are forwarded to the listener with this button, and its tag
 * lets the listener tell buttons apart. Subclasses can override the click wiring and icon setup
 * that setup calls.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.view.AutoResizeTextView;

public class TableInfoMenuButton extends LinearLayout implements View.OnClickListener {

	public interface OnClickListener {
		void onButtonPressed(TableInfoMenuButton item);
	}

	public TableInfoMenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int itemTag;

	protected TableInfoMenuButton.OnClickListener listener;

	/**
	 * The listener is stored before the click wiring; clicks read it only when they occur, and a
	 * null listener makes them do nothing.
	 */
	public void setup(int itemTag, String titleText, int iconDrawableResId, TableInfoMenuButton.OnClickListener listener) {
		this.itemTag = itemTag;
		setTitle(titleText);
		this.listener = listener;

		subscribeForOnClickEvent();
		setupIconDrawable(iconDrawableResId);
	}

	protected void subscribeForOnClickEvent(){
		setOnClickListener(this);
		ImageButton iv = (ImageButton) findViewById(R.id.menu_item_button);
		iv.setOnClickListener(this);
	}

	public void setTitle(String titleText) {
		AutoResizeTextView titleTextView = (AutoResizeTextView) findViewById(R.id.menu_item_title);
		titleTextView.setAutoSizeText(titleText);
	}

	/**
	 * Sets the title and turns it grey when it is the "Reduce Funds" title.
	 */
	public void setTitleChangeColor(String titleText) {
		AutoResizeTextView titleTextView = (AutoResizeTextView) findViewById(R.id.menu_item_title);
		titleTextView.setAutoSizeText(titleText);
		// Compared against the localized string, so the grey appears only for that exact text; any
		// other title keeps whatever color was set before.
		if (titleText.equals(ResourcesManager.getString(RR_basepokerapp.string.reduce_funds))) {
			titleTextView.setTextColor(this.getResources().getColor(R.color.dm_davy_grey));
		}
	}

	protected void setupIconDrawable(int iconDrawableResId) {
		ImageButton iv = (ImageButton) findViewById(R.id.menu_item_button);
		iv.setImageResource(iconDrawableResId);
	}

	public int getItemTag() {
		return itemTag;
	}

	@Override
	public void onClick(View view) {
		if (listener != null)
			listener.onButtonPressed(this);
	}
}
