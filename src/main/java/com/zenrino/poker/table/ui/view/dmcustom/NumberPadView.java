/*
 * An on-screen number pad that builds a decimal amount in an EditText. Each key click edits the
 * StringBuilder `sb`, copies it into `finalValue`, and writes that into `deal_amount_edt`. The
 * field therefore always shows exactly what the keys have built. Touches on the field itself are
 * swallowed, so the pad is its only input.
 */
package com.zenrino.poker.table.ui.view.dmcustom;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;

public class NumberPadView extends PercentRelativeLayout implements View.OnClickListener {
	 
	/**
	 * Mirrors `sb` after every click; onClick reads it for the dot and backspace checks before
	 * reassigning it.
	 */
	public String finalValue="";
	public AutoResizeTextView textView;
	StringBuilder sb = new StringBuilder();
	
	public NumberPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public EditText deal_amount_edt;
	public ImageView deleteButton;
	/**
	 * The order is relied on by onClick: indexes 0-8 are digits 1-9, 9 is zero, 10 is the dot and
	 * 11 is the tick mark.
	 */
	int textViewArray [] = { R.id.numPad_one_tv,R.id.numPad_two_tv,R.id.numPad_three_tv,
							 R.id.numPad_four_tv,R.id.numPad_five_tv,R.id.numPad_six_tv,
							 R.id.numPad_seven_tv,R.id.numPad_eight_tv,R.id.numPad_nine_tv,
							 R.id.numPad_zero_tv,R.id.numPad_dot_tv,R.id.numPad_tickMark_tv};
	
	@Override  protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Every key gets this view as its click listener; afterwards `textView` holds the last key
		// looked up, the tick mark.
		for (int i = 0; i < textViewArray.length; i++) {
			textView = (AutoResizeTextView) findViewById(textViewArray[i]);
			textView.setOnClickListener(this);
		}
		
		deal_amount_edt = (EditText) findViewById(R.id.deal_amount_edt);
		// Consume touches so input only comes from the number pad
		deal_amount_edt.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		deleteButton = (ImageView) findViewById(R.id.backspace_img);
		deleteButton.setOnClickListener(this);
		
	}
	
	/**
	 * Matches the clicked view's id against the key array. Any id that matches no key is treated
	 * as backspace, and the backspace image is the only other view registered. The field is
	 * rewritten after every branch, including the tick mark.
	 */
	@Override public void onClick(View v) {
		if(textViewArray[0] == v.getId()){ sb.append("1"); }
		else if(textViewArray[1] == v.getId()){ sb.append("2"); }
		else if(textViewArray[2] == v.getId()){ sb.append("3"); }
		else if(textViewArray[3] == v.getId()){ sb.append("4"); }
		else if(textViewArray[4] == v.getId()){ sb.append("5"); }
		else if(textViewArray[5] == v.getId()){ sb.append("6"); }
		else if(textViewArray[6] == v.getId()){ sb.append("7"); }
		else if(textViewArray[7] == v.getId()){ sb.append("8"); }
		else if(textViewArray[8] == v.getId()){ sb.append("9"); }
		else if(textViewArray[9] == v.getId()){ sb.append("0"); }
		else if(textViewArray[10] == v.getId()){
			// Allows at most one decimal point: with "12.5" showing, pressing dot leaves "12.5"
			// unchanged.
			if(!finalValue.contains(".")){
		 		sb.append("."); 
			}
		}
		else if(textViewArray[11] == v.getId()){
			// do nothing 
		}else {
			// `finalValue` equals `sb` here, so this removes the last character of `sb`, turning
			// "12." into "12"; on an empty value nothing is deleted.
			if(finalValue.length() > 0){ sb.deleteCharAt(finalValue.length()-1); }
		} 
		finalValue = sb.toString();
		deal_amount_edt.setText(finalValue);
	}
	
}
