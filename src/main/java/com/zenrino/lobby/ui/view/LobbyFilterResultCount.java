/*
 * Layout showing a count of filter results. onFinishInflate finds the result_value child and
 * clears it. updateValues then fills it with formatted text in which the result number is colored.
 */
package com.zenrino.lobby.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class LobbyFilterResultCount extends RelativeLayout {

	private TextView tv;
	
	public LobbyFilterResultCount(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// In the layout editor the child lookup is skipped, so tv stays null there.
		if (isInEditMode()){
			return;
		}
		tv = (TextView)findViewById(R.id.result_value);
		tv.setText("");
	}
	
	public void updateValues(String text, long result, long overall){
		
		String match = String.valueOf(result);
		
		// The text receives result as a long and overall as a string: "%d of %s" with 12 and 40
		// gives "12 of 40".
		String formatedText = String.format(text, result, String.valueOf(overall));
		
		Spannable formattedText = new SpannableString(formatedText);
		
		// The first occurrence of the result's digits is colored, here positions 0 to 2; the text
		// must contain those digits, or indexOf returns -1 and setSpan throws.
		int indexOfMatch = formatedText.indexOf(match);
		
		
		int color = ContextCompat.getColor(getContext(), R.color.lobby_filter_result_count_view_part_text_color);
		
		formattedText.setSpan(new ForegroundColorSpan(color), indexOfMatch, indexOfMatch + match.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		tv.setText(formattedText, TextView.BufferType.SPANNABLE);
		
	}
	

	
	
}
