/*
 * Lets the user set a custom deal-making payout for one player at a time, entered as a money
 * amount or as a percentage of the total payout. The view observes a shared DealMakingDetailsVo:
 * update and the mode switch redraw the screen from it, and the left and right arrows move its
 * selected position. The custom numpad builds the text in deal_amount_edt, checking each digit
 * with validate before it is appended. Each edit is reported through the listener, and the tick
 * key converts the text into cents and a scaled percentage, writes them into the custom payout
 * list at the selected position and hands the model back to the listener.
 */
package com.zenrino.poker.table.ui.view.dmcustom;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCustomPayoutView;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.ui.view.Swithcbuttongrey;
import com.zenrino.utils.LoggerD;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * dealMakindDetailsData and setListener must both run before the user touches the screen, because
 * most handlers use dealMakingDetailsVo and listener without a null check.
 */
public class DMCustomPayoutView extends PercentRelativeLayout implements View.OnClickListener,
		IDealMakingDetailsListener,
		IDMCustomPayoutView {
	/**
	 * Receives every edit of the entered value, the committed payout on tick and the cancel on
	 * close.
	 */
	private IDMCustomPayoutView.Listener listener;
	/**
	 * Shared deal model; selected position, payout lists and formatter are all read from it and
	 * the custom payout list is written back on tick.
	 */
	private DealMakingDetailsVo dealMakingDetailsVo;
	/**
	 * May be null; it is checked before the info panel is shown or hidden, but the swipe handlers
	 * call it directly.
	 */
	private IPokerActionTableViewProvider provider;

	// Avatar images for custom payout screen.
	public static int[] AvatarResourceList ={ R.drawable.table_plate_avatar_1, R.drawable.table_plate_avatar_2,
			R.drawable.table_plate_avatar_3, R.drawable.table_plate_avatar_4,
			R.drawable.table_plate_avatar_5, R.drawable.table_plate_avatar_6,
			R.drawable.table_plate_avatar_7, R.drawable.table_plate_avatar_8,
			R.drawable.table_plate_avatar_9, R.drawable.table_plate_avatar_10 };
	private Context context;
	private Swithcbuttongrey custom_amount_switch_button;
	private ImageView avatar_img;
	private ImageView right_click, left_click, custom_amount_image_close , custom_amount_shape_triangle;
	private AutoResizeTextView player_name_tv, chip_stack_value_tv, original_prize_value_tv, total_prize_pool_value_tv,
			chip_stack_percentage_value, original_prize_percentage_value, chip_stack_tv, original_prize_tv ,
			total_prize_pool_tv , total_chips_tv, total_chips_value_tv, percentage_txt, currency_switch_tv,
			proposed_prize_value, proposed_prize_value_tv , proposed_prize_percentage_tv, prize_left_tv,prize_left_value_tv;

	// dialer components
	private AutoResizeTextView numPad_offer_tv, numPad_dot_tv, deal_amount_edt;
	private ImageView deleteButton;

	/**
	 * Last value pushed to the listener, either from a numpad edit or from the stored custom
	 * payout of the selected player.
	 */
	private String finalValue = "";
	private AutoResizeTextView textView;
	/**
	 * Scratch buffer, cleared and refilled with the field text at the start of every click.
	 */
	private StringBuilder sb = new StringBuilder();

	/**
	 * The order is relied on by onClick: indices 0 to 8 are the keys one to nine, 9 is zero, 10 is
	 * the decimal key and 11 is the tick that commits the value.
	 */
	private int[] textViewArray = new int[]{
			R.id.numPad_one_tv,
			R.id.numPad_two_tv,
			R.id.numPad_three_tv,
			R.id.numPad_four_tv,
			R.id.numPad_five_tv,
			R.id.numPad_six_tv,
			R.id.numPad_seven_tv,
			R.id.numPad_eight_tv,
			R.id.numPad_nine_tv,
			R.id.numPad_zero_tv,
			R.id.numPad_dot_tv,
			R.id.numPad_tickMark_tv
	};

	/**
	 * Mirrors the switch and selects how text is parsed, how backspace treats the currency symbol
	 * and whether the field shows an amount or a percentage.
	 */
	private boolean isPayoutinPercentage = false;

	/** INITIALIZATION **/
	public DMCustomPayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Kept for setTextAppearance when the prize-left value switches between its normal and
		// negative styles.
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		// Runs once the layout XML has been inflated, so every child view can be looked up and
		// wired here.
		super.onFinishInflate();
		custom_amount_switch_button = (Swithcbuttongrey) findViewById(R.id.custom_amount_switch_button);

		custom_amount_image_close = (ImageView) findViewById(R.id.custom_amount_image_close);
		custom_amount_image_close.setOnClickListener(this);

		avatar_img = (ImageView) findViewById(R.id.avatar_img);

		player_name_tv = (AutoResizeTextView) findViewById(R.id.player_name_tv);

		chip_stack_value_tv = (AutoResizeTextView) findViewById(R.id.chip_stack_value_tv);
		chip_stack_tv = (AutoResizeTextView) findViewById(R.id.chip_stack_tv);
		original_prize_value_tv = (AutoResizeTextView) findViewById(R.id.original_prize_value_tv);
		original_prize_tv = (AutoResizeTextView) findViewById(R.id.original_prize_tv);
		total_prize_pool_value_tv = (AutoResizeTextView) findViewById(R.id.total_prize_pool_value_tv);
		total_prize_pool_tv = (AutoResizeTextView) findViewById(R.id.total_prize_pool_tv);

		chip_stack_percentage_value = (AutoResizeTextView) findViewById(R.id.chip_stack_percentage_value);
		original_prize_percentage_value = (AutoResizeTextView) findViewById(R.id.original_prize_percentage_value);
		proposed_prize_percentage_tv = (AutoResizeTextView) findViewById(R.id.proposed_prize_percentage_tv);

		right_click = (ImageView) findViewById(R.id.right_click);
		right_click.setOnClickListener(this);

		left_click = (ImageView) findViewById(R.id.left_click);
		left_click.setOnClickListener(this);

		total_chips_value_tv = (AutoResizeTextView) findViewById(R.id.total_chips_value_tv);
		total_chips_tv = (AutoResizeTextView) findViewById(R.id.total_chips_tv);

		proposed_prize_value_tv = (AutoResizeTextView) findViewById(R.id.proposed_prize_value_tv);
		prize_left_tv = (AutoResizeTextView) findViewById(R.id.prize_left_tv);
		proposed_prize_value = (AutoResizeTextView) findViewById(R.id.proposed_prize_tv);

		prize_left_value_tv = (AutoResizeTextView) findViewById(R.id.prize_left_value_tv);
		custom_amount_shape_triangle = (ImageView)findViewById(R.id.custom_amount_shape_triangle);

		percentage_txt = (AutoResizeTextView) findViewById(R.id.percentage_txt);
		currency_switch_tv = (AutoResizeTextView) findViewById(R.id.dollar_tv);

		numPad_offer_tv = (AutoResizeTextView) findViewById(R.id.numPad_offer_tv);
		numPad_offer_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Your_offer));
		// Register click handling for every numpad key
		for (int id : textViewArray) {
			// textView only holds each key while its click handler is set; the keys are later told
			// apart by id in onClick.
			textView = (AutoResizeTextView) findViewById(id);
			textView.setOnClickListener(this);
		}

		deal_amount_edt = (AutoResizeTextView) findViewById(R.id.deal_amount_edt);
		deal_amount_edt.setEllipsize(null);
		// Toggling the mode redraws from the model, so the field is rewritten in the new format
		// instead of converting the typed text.
		custom_amount_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isPayoutinPercentage = isChecked;
				createLatestDataAndUpdateUi();
			}
		});

		deleteButton = (ImageView) findViewById(R.id.backspace_img);
		deleteButton.setOnClickListener(this);
		numPad_dot_tv = (AutoResizeTextView) findViewById(R.id.numPad_dot_tv);
		// The dot key shows the same locale decimal symbol that onClick appends and searches for,
		// keeping the label and the inserted character in step.
		numPad_dot_tv.setText(DealMakingConvertUtils.getDecimalFormatSymbol());
	}

	@Override
	public void onClick(View clickedView) {
		// Every key works on a copy of the current field text, and the result is written back at
		// the end of this method.
		sb.setLength(0);
		sb.append(deal_amount_edt.getText().toString());

		// Each digit is appended only if validate accepts the text with that digit added, so a
		// rejected key leaves the field unchanged.
		if (textViewArray[0] == clickedView.getId()) {
			if (validate(sb.toString() + "1")) {
				sb.append("1");
			}
		} else if (textViewArray[1] == clickedView.getId()) {
			if (validate(sb.toString() + "2")) {
				sb.append("2");
			}
		} else if (textViewArray[2] == clickedView.getId()) {
			if (validate(sb.toString() + "3")) {
				sb.append("3");
			}
		} else if (textViewArray[3] == clickedView.getId()) {
			if (validate(sb.toString() + "4")) {
				sb.append("4");
			}
		} else if (textViewArray[4] == clickedView.getId()) {
			if (validate(sb.toString() + "5")) {
				sb.append("5");
			}
		} else if (textViewArray[5] == clickedView.getId()) {
			if (validate(sb.toString() + "6")) {
				sb.append("6");
			}
		} else if (textViewArray[6] == clickedView.getId()) {
			if (validate(sb.toString() + "7")) {
				sb.append("7");
			}
		} else if (textViewArray[7] == clickedView.getId()) {
			if (validate(sb.toString() + "8")) {
				sb.append("8");
			}
		} else if (textViewArray[8] == clickedView.getId()) {
			if (validate(sb.toString() + "9")) {
				sb.append("9");
			}
		} else if (textViewArray[9] == clickedView.getId()) {
			if (validate(sb.toString() + "0")) {
				sb.append("0");
			}
		} else if (textViewArray[10] == clickedView.getId()) {
			// Only one decimal symbol is allowed; a second press changes nothing.
			if (!sb.toString().contains(DealMakingConvertUtils.getDecimalFormatSymbol())) {
				sb.append(DealMakingConvertUtils.getDecimalFormatSymbol());
			}
		} else if (textViewArray[11] == clickedView.getId()) {
			// The tick commits the current text and then still falls through, so the unchanged
			// text is written back and reported again.
			updateDealMakingObject(deal_amount_edt.getText().toString().trim());
		} else if (R.id.custom_amount_image_close == clickedView.getId()) {
			// Close clears the listener's value, stops observing the model, hides the panel and
			// brings back the table info panel and its menu.
			listener.updateCustomDealValue("");
			if (dealMakingDetailsVo != null) {
				dealMakingDetailsVo.unregister(this);
			}
			setVisibility(GONE);
			listener.onCustomCancelButtonClick(this);
			dealMakingDetailsVo.notifyObservers();

			if (provider != null) {
				provider.getTableInfoPanelView().makeVisible();
				provider.getTableInfoPanelView().makeVisibleMenuContainer(MtctCategory.MTCT, true);
			}
			return;
		} else if (R.id.backspace_img == clickedView.getId()) {
			if (sb.length() > 0) {
				// In amount mode the field begins with the currency symbol, so deletion stops once
				// only the symbol is left; in percentage mode every character can be removed.
				if (!isPayoutinPercentage) {
					// keep the leading currency symbol
					if (sb.length() > dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol().length()) {
						sb.deleteCharAt(sb.length() - 1);
					}
				} else {
					sb.deleteCharAt(sb.length() - 1);
				}
			}
		} else {
			// Any other clicked id, including both arrows, goes to changePlayer, which returns
			// early because it redraws the whole screen itself.
			changePlayer(clickedView);
			return;
		}
		finalValue = sb.toString();

		// limitDecimal runs only when the decimal symbol is present, which bounds the digits after
		// it.
		if (finalValue.contains(DealMakingConvertUtils.getDecimalFormatSymbol())) {
			finalValue = DealMakingConvertUtils.limitDecimal(finalValue);
		}

		// The field and the listener always receive the same string.
		deal_amount_edt.setText(finalValue);
		listener.updateCustomDealValue(finalValue);

	}

	private boolean validate(String desitnationText) {
		// Returns false when the text cannot be parsed, so a digit that makes the text unreadable
		// is never appended.
		if (isPayoutinPercentage) {
			try {
				double percentageValue = NumberFormat.getInstance(Locale.getDefault())
						.parse(desitnationText).doubleValue();
				return DealMakingConvertUtils.validatePercentage(percentageValue);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// The currency symbol is stripped by its length and the rest is compared with the
				// total payout, converted from cents to whole currency units.
				String value = desitnationText.substring(dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol().length(), desitnationText.length());
				float tempValue = NumberFormat.getInstance(Locale.getDefault())
						.parse(value).floatValue();
				return DealMakingConvertUtils.validatePayoutValue(tempValue, dealMakingDetailsVo.getTotalPayoutInCents() / 100f);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	private void updateData(String finalValue) {
		if (!(finalValue.length() == 0))
			createLatestDataAndUpdateUi();
	}

	private void updatecurrencySymbol() {
		// Each link of the chain is null-checked before the symbol label is set.
		if (dealMakingDetailsVo != null && dealMakingDetailsVo.getNumberFormatter() != null && dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol() != null) {
				currency_switch_tv.setText(dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol());
		}
	}

	private void updateDealMakingObject(String finalValue) {
		if (!isPayoutinPercentage) {
			// Removes the leading currency symbol, so only the number is parsed.
			finalValue = finalValue.substring(dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol().length(), finalValue.length());
		}
		// An empty value or a lone decimal symbol is ignored, leaving the model untouched.
		if (finalValue.isEmpty() || finalValue.equalsIgnoreCase(DealMakingConvertUtils.getDecimalFormatSymbol()))
			return;

		updatecurrencySymbol();

		long newValInCents = 0;
		float newValInPer = 0;
		if (isPayoutinPercentage) {
			try {
				// The percentage is kept scaled by 100: with a total of 1,000,000 cents, typing 25
				// gives 2500, so cents = 1,000,000 / 10,000 * 2500 = 250,000 and the stored
				// percentage is 2500.
				double percentValue = NumberFormat.getInstance(Locale.getDefault()).parse(finalValue).doubleValue() * 100;
				newValInCents = (long) ((dealMakingDetailsVo.getTotalPayoutInCents() / 100f / 100f) * percentValue);
				newValInPer = (float) percentValue;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// Typing 250 gives 25,000 cents; with a total of 100,000 cents the percentage is
				// 25,000 * 10,000 / 100,000 = 2500, on the same scale as the other branch.
				double centsValue = NumberFormat.getInstance(Locale.getDefault()).parse(finalValue).doubleValue() * 100;
				newValInCents = (long) centsValue;
				newValInPer = (float) ((centsValue * 100d * 100d) / dealMakingDetailsVo.getTotalPayoutInCents());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// The custom list is refreshed from the chip-count payouts before the selected entry is
		// overwritten, so only that one entry carries the new value.
		DealMakingConvertUtils.deepCopyChipPayoutToCustomPayoutListVo(dealMakingDetailsVo);
		DealMakingPayoutVo customPayousutList = dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		customPayousutList.setPayoutInCents(newValInCents);
		customPayousutList.setPayoutInPercentage(newValInPer);
		dealMakingDetailsVo.getCustomPayouts().set(dealMakingDetailsVo.getUserSelectedPos(), customPayousutList);
		// The listener receives the updated model; the screen itself is redrawn only when an
		// update arrives or a redraw is triggered.
		listener.onCustomRightButtonClick(this, dealMakingDetailsVo);

	}

	@Override
	public void update(DealMakingDetailsVo dealMakingDetailsVo) {
		this.dealMakingDetailsVo = dealMakingDetailsVo;
		LoggerD.dm("CustomAmountHandlingView view data received DealMakingDetailsVo");
		// Redraws only the values that change with edits, not the player details.
		createLatestDataAndUpdateUi();
	}

	private void createLatestDataAndUpdateUi() {
		// The chip-count payout at the selected position is the reference for the rise or fall
		// indicator.
		DealMakingPayoutVo chipCountPayout = dealMakingDetailsVo.getChipCountPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		long playerBalanceInCents = dealMakingDetailsVo.getChipCountPayouts().get(dealMakingDetailsVo.getUserSelectedPos()).getPayoutInCents();
		long proposedPrizeInCents = 0;
		float proposedPrizeInPer = 0f;
		// The custom payout is shown only when the payout type is 1 and the custom list reaches
		// the selected position; otherwise the chip-count payout stands in as the proposal.
		if (dealMakingDetailsVo.getPayoutType()==1 && null!=dealMakingDetailsVo.getCustomPayouts() && dealMakingDetailsVo.getCustomPayouts().size()>dealMakingDetailsVo.getUserSelectedPos())
		{
			DealMakingPayoutVo customPayout = dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
			proposedPrizeInCents = customPayout.getPayoutInCents();
			proposedPrizeInPer = customPayout.getPayoutInPercentage();
		}
		else{
			proposedPrizeInCents = chipCountPayout.getPayoutInCents();
			proposedPrizeInPer = chipCountPayout.getPayoutInPercentage();
		}

		long customPayoutinCents = 0;

		// Sums every custom payout, not just the selected one, to see how much of the pool is
		// already assigned.
		if (dealMakingDetailsVo.getCustomPayouts() != null && dealMakingDetailsVo.getCustomPayouts().size() > 0) {
			for (DealMakingPayoutVo payout : dealMakingDetailsVo.getCustomPayouts()) {
				customPayoutinCents += payout.getPayoutInCents();
			}
		}

		// With 100,000 cents remaining and custom payouts summing to 120,000, this gives -20,000,
		// which is shown in the negative style.
		long prizeLeftInCents = dealMakingDetailsVo.getRemainingPrizePool() - customPayoutinCents;

		updateRunTimeData(playerBalanceInCents, proposedPrizeInCents, proposedPrizeInPer, prizeLeftInCents);
	}

	private void retrieveDataAndUpdateUi() {


		// Unlike createLatestDataAndUpdateUi, this reads the custom list at the selected position
		// with no size check, so that entry must exist.
		DealPlayerDataVo dealPlayerDataVo = dealMakingDetailsVo.getPlayerDataVo().get(dealMakingDetailsVo.getUserSelectedPos());
		DealMakingPayoutVo chipCountPayout = dealMakingDetailsVo.getChipCountPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		DealMakingPayoutVo customPayout = dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos());

		long startingChipCount = dealPlayerDataVo.getGamePayoutinCents();
		float startingChipCountPercentage = dealPlayerDataVo.getGamePayoutInPercent();

		// Position 0 gives a label such as "1.Name".
		String playerName = (dealMakingDetailsVo.getUserSelectedPos() + 1 ) + "." + dealPlayerDataVo.getPlayerName();
		long totalChips = dealMakingDetailsVo.getTotalChips();
		long chipStacks = dealPlayerDataVo.getChipCount();

		// The player's chip count is formatted as a share of the total chips for the hint beside
		// the stack.
		String chipStackPer = DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(dealMakingDetailsVo.getUserSelectedPos()).getChipCount(), dealMakingDetailsVo.getTotalChips());

		long originalPrize = chipCountPayout.getPayoutInCents();
		float originalPrizePercentage = chipCountPayout.getPayoutInPercentage();

		long proposedPrize = customPayout.getPayoutInCents();
		float proposedPrizePercentage = customPayout.getPayoutInPercentage();

		long totalPrizePool = dealMakingDetailsVo.getTotalPayoutInCents();

		long customPayoutInCents = 0;

		for (DealMakingPayoutVo payout : dealMakingDetailsVo.getCustomPayouts()) {
			customPayoutInCents += payout.getPayoutInCents();
		}
		// The custom payouts are summed in a long before the difference is taken.
		long prizeToDistribute = dealMakingDetailsVo.getRemainingPrizePool() - customPayoutInCents;

		updateUI(playerName, totalChips, chipStacks, chipStackPer, originalPrize, originalPrizePercentage, proposedPrize, proposedPrizePercentage, totalPrizePool, prizeToDistribute);
	}

	private void updateUI(String playerName, long totalChips, long chipStacks, String chipStackPer, long originalPrize, float originalPrizePercentage, long proposedPrize, float proposedPrizePercentage, long totalPrizePool, long prizeToDistribute) {
		// Player name is prefixed with the player position, starting from position 1
		player_name_tv.setText(playerName);
		total_chips_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Total_Chips));
		total_chips_value_tv.setText(String.valueOf(DealMakingConvertUtils.getChipValue(totalChips)));
		chip_stack_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Chip_stack));
		chip_stack_value_tv.setText(String.valueOf(DealMakingConvertUtils.getChipValue(chipStacks)));
		chip_stack_percentage_value.setText("(" + chipStackPer + "%)");
		// Amounts are kept in cents and formatted with the model's number formatter for display.
		original_prize_value_tv.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(originalPrize, dealMakingDetailsVo.getNumberFormatter())));
		original_prize_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Original_Prize));
		original_prize_percentage_value.setText("(" + DealMakingConvertUtils.getformatedString(originalPrizePercentage) + "%)");
		total_prize_pool_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Total_Prizepool));
		total_prize_pool_value_tv.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(totalPrizePool, dealMakingDetailsVo.getNumberFormatter())));

		// The chip-count payout is passed on as the reference value for the rise or fall
		// indicator.
		updateRunTimeData(originalPrize, proposedPrize, proposedPrizePercentage, prizeToDistribute);
		// The selected position must be below 10, the length of AvatarResourceList, or this lookup
		// throws.
		avatar_img.setImageResource(AvatarResourceList[dealMakingDetailsVo.getUserSelectedPos()]);
	}

	private void updateRunTimeData(long originalPrize, long proposedPrize, float proposedPrizePercentage, long prizeToDistribute) {
		// Shared by the full redraw and the partial redraw, so it sets its own labels each time.
		proposed_prize_value.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Proposed_Prize));
		prize_left_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Prize_left_to_distribute));
		proposed_prize_value_tv.setText(DealMakingConvertUtils.getCentToDollarValue(proposedPrize, dealMakingDetailsVo.getNumberFormatter()) + " (" + DealMakingConvertUtils.getformatedString(proposedPrizePercentage) + "%" + ")");
		prize_left_value_tv.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(prizeToDistribute, dealMakingDetailsVo.getNumberFormatter())));
		// A negative remainder means the custom payouts exceed the remaining pool, and it is shown
		// in the negative style.
		if(prizeToDistribute<0)
		{
			prize_left_value_tv.setTextAppearance(context,R.style.custom_amount_details_value_nagative);
		}

		else{
			prize_left_value_tv.setTextAppearance(context,R.style.custom_amount_details_value);
		}
		// Rewrites the entry field from the model, replacing any text typed but not yet committed.
		updateDealEditView(proposedPrize, proposedPrizePercentage);
		updateCurrencyUI();
		showTriangleImage(originalPrize, proposedPrize);
	}

	private void updateDealEditView(long proposedPrize, float proposedPrizePercentage) {
		// Percentage mode shows the scaled percentage through getformatedString; amount mode shows
		// money without grouping separators.
		if (isPayoutinPercentage) {
			deal_amount_edt.setText(DealMakingConvertUtils.getformatedString(proposedPrizePercentage));
		} else {
			deal_amount_edt.setText(DealMakingConvertUtils.getCentToDollarValueWithOutGrouping(proposedPrize,dealMakingDetailsVo.getNumberFormatter()));
		}
	}

	private void showTriangleImage(long prizeToDistribute, long proposedPrize) {
		// The first argument is the original prize from both callers, and the proposal is compared
		// with it.
		custom_amount_shape_triangle.setVisibility(View.GONE);
		// With an original of 50,000 cents and a proposal of 60,000, the increase icon is drawn at
		// the right of the proposed value; equal values clear the icon.
		if (prizeToDistribute < proposedPrize) {
			custom_amount_shape_triangle.setImageResource(R.drawable.increased_balance);
			proposed_prize_value_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.increased_balance, 0);
			proposed_prize_value_tv.setCompoundDrawablePadding(10);
		} else if (prizeToDistribute > proposedPrize) {
			custom_amount_shape_triangle.setImageResource(R.drawable.decreased_balance);

			proposed_prize_value_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.decreased_balance, 0);
			proposed_prize_value_tv.setCompoundDrawablePadding(10);
		} else {
			custom_amount_shape_triangle.setVisibility(View.GONE);
			proposed_prize_value_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	private void updateCurrencyUI() {
		// The percent marker is shown only in percentage mode.
		if (isPayoutinPercentage) {
			percentage_txt.setVisibility(View.VISIBLE);
		} else {
			percentage_txt.setVisibility(View.GONE);
		}
	}

	@Override
	public void makeVisible() {
		// Registers with the model so updates redraw this view while it is shown.
		setVisibility(VISIBLE);
		if (dealMakingDetailsVo != null){
			dealMakingDetailsVo.register(this);
		}
		// The table info panel and the MTCT menu container are hidden while the panel is open, and
		// restored on close.
		if (provider != null) {
			provider.getTableInfoPanelView().dismiss();
			provider.getTableInfoPanelView().makeVisibleMenuContainer(MtctCategory.MTCT, false);
		}
		// The stored custom value is pushed to the listener before the full redraw fills the
		// fields.
		updateEditValueLocally();
		retrieveDataAndUpdateUi();
		enableSwipes();
	}

	@Override
	public void dismiss() {
		// Unlike close, this only hides and unregisters, with no listener callback and no info
		// panel change.
		setVisibility(GONE);
		if(dealMakingDetailsVo != null){
			dealMakingDetailsVo.unregister(this);
		}

	}

	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo, IPokerActionTableViewProvider provider) {

		// Stores the model and provider for later calls and starts observing the model.
		this.dealMakingDetailsVo = dealMakingDetailsVo;
		this.provider = provider;
		dealMakingDetailsVo.register(this);
	}

	private void changePlayer(View clickedView) {
		// The helpers receive the last valid index, size minus one, and the current position to
		// compute the next one.
		if (R.id.right_click == clickedView.getId()) {
			dealMakingDetailsVo.setUserSelectedPos(DealMakingConvertUtils.getRightClickPosition(dealMakingDetailsVo.getChipCountPayouts().size() - 1, dealMakingDetailsVo.getUserSelectedPos()));
		} else if (R.id.left_click == clickedView.getId()) {
			dealMakingDetailsVo.setUserSelectedPos(DealMakingConvertUtils.getLeftClickPosition(dealMakingDetailsVo.getChipCountPayouts().size() - 1, dealMakingDetailsVo.getUserSelectedPos()));

		}

		// A new player means a new stored value, so the listener is told before the screen is
		// redrawn.
		updateEditValueLocally();
		retrieveDataAndUpdateUi();

	}

	private void updateEditValueLocally()
	{
		// Only with payout type 1 and a non-empty custom list; otherwise finalValue and the
		// listener are left as they were.
		if(dealMakingDetailsVo!= null && dealMakingDetailsVo.getPayoutType()== 1 && dealMakingDetailsVo.getCustomPayouts().size()>0) {
			finalValue = String.valueOf(DealMakingConvertUtils.getCentToDollarValueWithOutGrouping(dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos()).getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter()));
			listener.updateCustomDealValue(finalValue);
		}
	}


	protected void enableSwipes() {
		// A new detector and touch listener are made each time the panel is shown, replacing the
		// previous ones.
		final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), new SimpleSwipeListener() {
			@Override
			public void onSwipeUp() {
				TableContainerHolderManager tableHolderMgr = provider.getTableContainerHolderManager();
				if (tableHolderMgr != null) {
					tableHolderMgr.onSwipeToNextTableInHolder(null);
				}
			}

			@Override
			public void onSwipeDown() {
				TableContainerHolderManager tableHolderMgr = provider.getTableContainerHolderManager();
				if (tableHolderMgr != null) {
					tableHolderMgr.onSwipeToPreviousTableInHolder(null);
				}
			}
		});

		// Swipe up goes to the next table in the holder and swipe down to the previous one.
		setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning true consumes the touch, which is needed to keep receiving the events
				// of a gesture after its first down event.
				return true;
			}
		});
	}



	/**
	 * Limits decimal text to beforeDecimal digits before the point and afterDecimal digits after
	 * it.
	 */
	public class InputFilterDecimal extends DigitsKeyListener {

		private final int afterDecimal;
		private final int beforeDecimal;

		public InputFilterDecimal(int beforeDecimal,int afterDecimal) {
			// Signs are not accepted, and a decimal point is.
			super(Boolean.FALSE, Boolean.TRUE);
			this.beforeDecimal = beforeDecimal;

			this.afterDecimal = afterDecimal;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

			StringBuilder builder = new StringBuilder(dest);
			// The text as it would look after the insert, used to check both length limits.
			builder.insert(dstart, source);

			String tempVal = builder.toString();

			// When the result would be only the decimal symbol, a leading zero is added before it.
			if (tempVal.equals(DealMakingConvertUtils.getDecimalFormatSymbol())) {
				tempVal = "0" + DealMakingConvertUtils.getDecimalFormatSymbol();
				return tempVal;
			}

			// The split is on the '.' character, not the locale symbol checked above.
			if (tempVal.indexOf('.') == -1) {
				if(tempVal.length() > beforeDecimal)
					return "";
			} else {
				// With limits 5 and 2, inserting 5 into "12.34" gives a fraction of three digits,
				// so "" is returned and the insert is rejected.
				String beforeD = tempVal.substring(0, tempVal.indexOf('.'));
				String afterD = tempVal.substring(beforeD.length()+1,tempVal.length());
				if(beforeD.length() > beforeDecimal || afterD.length() > afterDecimal)
					return "";
			}

			return super.filter(source, start, end, dest, dstart, dend);
		}
	}

}
