/*
 * A percent-based layout for one player's deal amounts: an avatar image, the avatar's container,
 * the player's name, and label/value text pairs for chip stack, original prize, total prize pool,
 * total chips, proposed prize and prize left. The class only captures references to these children
 * once they are inflated and never sets their content.
 */
package com.zenrino.poker.table.ui.view.dmcustom;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;

/**
 * Must be inflated from XML, because only the two-argument constructor exists and the child ids
 * come from the layout.
 */
public class CustomAmountView extends PercentRelativeLayout {

	private ImageView avatar_img;
	private LinearLayout avatar_img_ll;
	/**
	 * Each "_tv" label except player_name_tv has a matching "_value_tv" field; all are cast to
	 * AutoResizeTextView, so the layout must use that type for every id.
	 */
	private AutoResizeTextView player_name_tv,chip_stack_tv,chip_stack_value_tv,
							   original_prize_tv,original_prize_value_tv,total_prize_pool_tv,
							   total_prize_pool_value_tv,total_chips_tv,total_chips_value_tv,
							   proposed_prize_tv,proposed_prize_value_tv,prize_left_tv,
							   prize_left_value_tv;
		
	public CustomAmountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	/**
	 * Children exist only after inflation ends, so lookups happen here rather than in the
	 * constructor; until then every field is null. A missing id leaves its field null, and a view
	 * of another type makes the cast throw.
	 */
	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		avatar_img = (ImageView) findViewById(R.id.avatar_img);
		avatar_img_ll = (LinearLayout) findViewById(R.id.avatar_img_ll);
		player_name_tv = (AutoResizeTextView) findViewById(R.id.player_name_tv);
		chip_stack_tv = (AutoResizeTextView) findViewById(R.id.chip_stack_tv);
		chip_stack_value_tv = (AutoResizeTextView) findViewById(R.id.chip_stack_value_tv);
		original_prize_tv = (AutoResizeTextView) findViewById(R.id.original_prize_tv);
		original_prize_value_tv = (AutoResizeTextView) findViewById(R.id.original_prize_value_tv);
		total_prize_pool_tv = (AutoResizeTextView) findViewById(R.id.total_prize_pool_tv);
		total_prize_pool_value_tv = (AutoResizeTextView) findViewById(R.id.total_prize_pool_value_tv);
		total_chips_tv = (AutoResizeTextView) findViewById(R.id.total_chips_tv);
		total_chips_value_tv = (AutoResizeTextView) findViewById(R.id.total_chips_value_tv);
		proposed_prize_tv = (AutoResizeTextView) findViewById(R.id.proposed_prize_tv);
		proposed_prize_value_tv = (AutoResizeTextView) findViewById(R.id.proposed_prize_value_tv);
		prize_left_tv = (AutoResizeTextView) findViewById(R.id.prize_left_tv);
		prize_left_value_tv = (AutoResizeTextView) findViewById(R.id.prize_left_value_tv);
		
	}


}
