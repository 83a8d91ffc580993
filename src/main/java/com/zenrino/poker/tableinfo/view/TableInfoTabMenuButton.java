/*
 * Turns the menu button into a tab backed by a radio button: the title and icon go onto the radio
 * button, and only a change to checked reports to the listener.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeRadioButton;

public class TableInfoTabMenuButton extends TableInfoMenuButton implements CompoundButton.OnCheckedChangeListener {

	public TableInfoTabMenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private AutoResizeRadioButton button;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		button = (AutoResizeRadioButton) findViewById(R.id.tournament_menu_button);
	}

	@Override
	protected void subscribeForOnClickEvent() {
		button.setOnCheckedChangeListener(this);
	}

	@Override
	public void setup(int itemTag, String titleText, int iconDrawableResId, TableInfoMenuButton.OnClickListener listener) {
		// Unchecking first resets the tab; if a listener from an earlier setup is attached, the
		// resulting unchecked callback returns early and reports no press.
		button.setChecked(false);
		super.setup(itemTag, titleText, iconDrawableResId, listener);
	}

	@Override
	public void setTitle(String titleText) {
		
		if(button!=null)
			button.setAutoSizeText(titleText);
	}

	@Override
	protected void setupIconDrawable(int iconDrawableResId) {

		if(button!=null) {
			Drawable icon = ContextCompat.getDrawable(getContext(), iconDrawableResId);
			// setCompoundDrawables uses the drawable's own bounds, so they are set to its
			// intrinsic size; the icon sits above the text.
			int iconHeight = icon.getIntrinsicHeight();
			icon.setBounds(0, 0, icon.getIntrinsicWidth(), iconHeight);

			button.setCompoundDrawables(null, icon, null, null);
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

		if(!checked) return;

		if (listener != null)
			listener.onButtonPressed(this);
	}

	public void setChecked(boolean checked){

		// Checking from code also reaches onCheckedChanged when the state changes and the listener
		// is wired, so it reports a press just as a tap does.
		button.setChecked(checked);
	}
}
