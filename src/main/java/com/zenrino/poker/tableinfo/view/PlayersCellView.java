/*
 * Shows one player row in a table-info list: rank, name, stack and, where the layout has them, a
 * head value, total won and bounty icons. Child views are looked up once after inflation, and the
 * setters write their text. setState tints every present label with the color that BaseCellView
 * resolves for the state. The stored bounty type decides which small bounty icon appears beside
 * the head value and total won.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.state.tabs.CellState;

public class PlayersCellView extends BaseCellView {

	private TextView chipsRank;
	private TextView player;
	private TextView stack;
	private TextView totalWon;
	private ImageView bountyIconHolder;
	private MtctBountyType mtctBountyType;

	private TextView headValue;

	public PlayersCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		if (isInEditMode())
			return;
		this.chipsRank = (TextView) findViewById(R.id.rank_text);
		this.player = (TextView) findViewById(R.id.player_name_text);
		this.stack = (TextView) findViewById(R.id.stack_size_text);

		this.bountyIconHolder = (ImageView) findViewById(R.id.bounty_icon);
		this.totalWon = (TextView) findViewById(R.id.total_won_text);

		this.headValue = (TextView) findViewById(R.id.value_text);

		super.onFinishInflate();
	}

	public void setRank(String rank) {
		this.chipsRank.setText(rank);
	}

	public void setPlayer(String player) {
		this.player.setText(player);
	}

	public void setStack(String stack) {
		this.stack.setText(stack);
	}

	/**
	 * colorForState returns a resolved color value rather than a resource id, so it goes straight
	 * to setTextColor; total won and head value may be absent from the layout and are skipped
	 * then.
	 */
	public void setState(CellState state) {
		int colorResId = colorForState(state);
		this.chipsRank.setTextColor(colorResId);
		this.player.setTextColor(colorResId);
		this.stack.setTextColor(colorResId);

		if (totalWon != null) {
			this.totalWon.setTextColor(colorResId);
		}

		if (headValue != null)
			this.headValue.setTextColor(colorResId);
	}

	public void setHeadValue(String value) {
		this.headValue.setText(value);
	}

	public void setTotalWon(String value) {
		this.totalWon.setText(value);
	}

	/**
	 * Hiding uses INVISIBLE rather than GONE, so the icon keeps its space and the row does not
	 * shift.
	 */
	public void showBountyIcon(final boolean show, final int defaultCaptionImage) {
		bountyIconHolder.setVisibility(show ? VISIBLE : INVISIBLE);
		if (show) 
			bountyIconHolder.setImageResource(defaultCaptionImage);
	}

	/**
	 * Resource 0 clears the left drawable, so false removes the icon from both labels whatever the
	 * type; setMtctBountyType must come first for the coloured icon to be chosen.
	 */
	public void showSmallBountyIcons(boolean show) {
		// Progressive bounties use the coloured icon, all others the grey one
		int resource = mtctBountyType == MtctBountyType.PROGRESSIVE ?
				show ? R.drawable.table_info_small_bounty_icon : 0
				: show ? R.drawable.table_info_small_bounty_grey_icon : 0;

		headValue.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);

		totalWon.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
	}

	public void setMtctBountyType(MtctBountyType bountyType) {
		this.mtctBountyType = bountyType;
	}

	public MtctBountyType getMtctBountyType() {
		return mtctBountyType;
	}
}
