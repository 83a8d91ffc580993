/*
 * Drives a deal-making panel that changes the selected player's custom payout in two ways:
 * dragging a seek bar, or tapping step buttons whose direction comes from a plus and a minus
 * button. Once a DealMakingDetailsVo is attached, the view registers as its observer. Every user
 * change copies chip-count payouts into the custom payout list, writes the new amount and
 * percentage into the entry at the user-selected position, and calls notifyObservers. update is
 * the observer callback that then refreshes the seek bar and the button states. makeVisible
 * registers the observer and dismiss unregisters it as the panel is shown or hidden.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsliderpanel.IDMPokerActionDMSliderpanelView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.text.ParseException;

/**
 * Acts as its own listener for plus/minus clicks, seek bar drags and step button touches, so all
 * input lands in this one object.
 */
public class DMSliderPanelView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
		View.OnTouchListener, IDMPokerActionDMSliderpanelView, IDealMakingDetailsListener {

	private Button[] buttons;
	private SeekBar sliderView;
	private Button sliderPlus;
	private Button sliderMinus;
	private IDMPokerActionDMSliderpanelView.Listener listener;

	/**
	 * Index of the highlighted step button, or -1 when no button is highlighted.
	 */
	private int selectedIdx = -1;
	/**
	 * Range and step used to map a long value onto the seek bar's integer scale; setupSlider sets
	 * them.
	 */
	private long sliderRangeMin;
	private long sliderRangeMax;
	private long sliderRangeStep;
	private long sliderPosition;

	private DealMakingDetailsVo dealMakingDetailsVo;
	/**
	 * Last percentage from the seek bar or the step buttons; a step change truncates it to a whole
	 * number.
	 */
	private float sliderChangeInPercent = 0.0f;
	/**
	 * Direction for the step buttons: true adds the step and false subtracts it. It starts as
	 * adding.
	 */
	private boolean isPlusClick = true;

	public DMSliderPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();

		// Array order matches the tag index set below; onTouch reads that tag to pick the step
		// size in btnCLicked.
		buttons = new Button[] { (Button) findViewById(R.id.dm_table_slider_btn_0),
				(Button) findViewById(R.id.dm_table_slider_btn_1), (Button) findViewById(R.id.dm_table_slider_btn_2), (Button) findViewById(R.id.dm_table_slider_btn_3),
				(Button) findViewById(R.id.dm_table_slider_btn_4), };

		sliderView = (SeekBar) findViewById(R.id.dm_table_slider_seek_bar);
		sliderPlus = (Button) findViewById(R.id.dm_table_slider_seek_bar_plus);
		sliderMinus = (Button) findViewById(R.id.dm_table_slider_minus);
		sliderPlus.setOnClickListener(this);
		sliderMinus.setOnClickListener(this);

		sliderView.setOnSeekBarChangeListener(this);

		int idx = 0;
		for (Button b : buttons) {
			b.setOnTouchListener(this);
			b.setTag(Integer.valueOf(idx));
			idx++;
		}
		buttons[0].setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Custom));
		// Button 1 shows the 0.1 step, built with the locale decimal separator, e.g. 0.1% where
		// the separator is a dot.
		buttons[1].setText(getLocalSliderValue("0", "1"));
	}

	@Override
	public void onClick(View v) {

		// Read before getTotalPrizePool switches the payout type to 1, so this still sees the
		// chip-count entry when the type was 2.
		DealMakingPayoutVo payoutObject = retrieveDealMakingDataObject();
		float personPercentage = (payoutObject.getPayoutInPercentage() / 100.0f);
		// Called only for its side effect: chip payouts are copied into the custom list and the
		// payout type becomes 1. The returned total is ignored.
		getTotalPrizePool();

		/* Plus button makes the step buttons increase the payout percentage */
		if (v == sliderPlus) {
			sliderPlus.setBackgroundResource(R.drawable.dm_plus_active);
			sliderMinus.setBackgroundResource(R.drawable.dm_minus);
			// If this check fails, the direction stays as it was, though the button images still
			// switch.
			if (personPercentage < 100.0f) {
				isPlusClick = true;
			}
		}
		/* Minus button makes the step buttons decrease the payout percentage */
		else if (v == sliderMinus) {
			sliderMinus.setBackgroundResource(R.drawable.dm_minus_active);
			sliderPlus.setBackgroundResource(R.drawable.dm_plus);
			if (personPercentage >= 1) {
				isPlusClick = false;
			}
		}
		if (dealMakingDetailsVo != null) {
			dealMakingDetailsVo.notifyObservers();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Acts only on the first touch of a gesture. Returning true consumes every event, so the
		// button's own touch handling never runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int position = (Integer) v.getTag();
			// Switches to custom payouts before the listener and the step logic run, so
			// retrieveDealMakingDataObject reads the custom list.
			DealMakingConvertUtils.deepCopyChipPayoutToCustomPayoutListVo(dealMakingDetailsVo);
			dealMakingDetailsVo.setPayoutType(1);
			listener.onBetButtonClick(this, position);

			try {
				btnCLicked(position);
			} catch (ParseException e) {
				// A parse failure is only printed, and the step is then not applied.
				e.printStackTrace();
			}
		}
		return true;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// The progress value is taken directly as a percentage. Programmatic setProgress calls
			// fail the fromUser check, so they cause no recalculation.
			sliderChangeInPercent = progress;
			calculateData(sliderChangeInPercent, getTotalPrizePool());
		}
	}

	@Override
	public void setListener(Listener listener) {
		this.listener = listener;

	}

	@Override
	public void setButtonSelected(int buttonIdx) {
		if (buttonIdx == selectedIdx) {
			return;
		}

		// Clears the old highlight first, so at most one button stays selected.
		if (selectedIdx != -1) {
			buttons[selectedIdx].setSelected(false);
		}

		selectedIdx = buttonIdx;

		if (selectedIdx != -1) {
			buttons[selectedIdx].setSelected(true);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void setSliderPosition(long pos) {
		this.sliderPosition = pos;
		// Plus is disabled at the range maximum and minus at the range minimum.
		sliderView.setProgress(betValueToSliderPos(sliderPosition));
		sliderPlus.setEnabled(sliderPosition < sliderRangeMax);
		sliderMinus.setEnabled(sliderPosition > sliderRangeMin);
	}

	@Override
	public void setupSlider(long pos, long rangeMin, long rangeMax, long rangeStep) {
		sliderRangeMin = rangeMin;
		sliderRangeMax = rangeMax;
		sliderRangeStep = rangeStep;
		// The largest int scale gives the finest mapping. The range fields must be stored before
		// setSliderPosition, which reads them.
		sliderView.setMax(Integer.MAX_VALUE);
		setSliderPosition(pos);
	}

	@Override
	public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo) {
		this.dealMakingDetailsVo = dealMakingDetailsVo;
		sliderChangeInPercent = DealMakingConvertUtils.getPercentValue(retrieveDealMakingDataObject().getPayoutInPercentage());
		sliderView.setProgress((int) sliderChangeInPercent);
		// Data must be attached before any touch or click, because those paths dereference it
		// without a null check.
		dealMakingDetailsVo.register(this);
	}

	// =========================================================================

	private int betValueToSliderPos(long betValue) {
		// An empty range would divide by zero, so position 0 is returned instead.
		if (sliderRangeMax == sliderRangeMin) {
			return 0;
		}
		// Linear scaling: with range 0 to 1000 and max Integer.MAX_VALUE, value 250 maps to
		// 2147483647 * 250 / 1000 = 536870911.
		return (int) (((double) sliderView.getMax() * (double) (betValue - sliderRangeMin)) / ((double) (sliderRangeMax - sliderRangeMin)));
	}

	private long sliderPosToBetValue(int pos) {
		if (sliderRangeMax == sliderRangeMin) {
			return sliderRangeMin;
		}
		// Both ends return the range limits exactly, so rounding cannot move the extremes.
		if (pos == sliderView.getMax()) {
			return sliderRangeMax;
		}
		if (pos == 0) {
			return sliderRangeMin;
		}
		double value = (pos / (double) sliderView.getMax()) * (double) (sliderRangeMax - sliderRangeMin) + (double) sliderRangeMin;
		// Rounds down to a multiple of the step counted from zero, e.g. 537 with step 50 gives
		// 500. The step must be non-zero.
		return ((long) value) / sliderRangeStep * sliderRangeStep;
	}

	@Override
	public void makeVisible() {
		setVisibility(View.VISIBLE);
		if (dealMakingDetailsVo != null) {
			dealMakingDetailsVo.register(this);
		}
		if (dealMakingDetailsVo != null) {
			// The controls are enabled only while the onboarding flag is not set.
			updateView(!dealMakingDetailsVo.isOnBoardingClicked());
		}
	}

	@Override
	public void dismiss() {
		setVisibility(View.GONE);
		if (dealMakingDetailsVo != null) {
			// Unregistering stops updates while the panel is hidden; makeVisible registers it
			// again.
			dealMakingDetailsVo.unregister(this);
		}
	}

	@Override
	public void update(DealMakingDetailsVo data) {
		this.dealMakingDetailsVo = data;
		sliderChangeInPercent = DealMakingConvertUtils.getPercentValue(retrieveDealMakingDataObject().getPayoutInPercentage());
		sliderView.setProgress((int) sliderChangeInPercent);
		// Disables the step buttons that would pass 100%, following the limits in
		// disableEnableButtons.
		disableEnableButtons(DealMakingConvertUtils.getPercentValue(retrieveDealMakingDataObject().getPayoutInPercentage()));
		if (data != null) {
			// Only for the chip leader does the onboarding flag also drive the enable state of
			// every control.
			if (data.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
				updateView(!dealMakingDetailsVo.isOnBoardingClicked());
			}
		}
	}

	private void updateView(boolean istrue) {
		for (Button btn : buttons) {
			btn.setEnabled(istrue);
		}
		sliderView.setEnabled(istrue);
		sliderPlus.setEnabled(istrue);
		sliderMinus.setEnabled(istrue);
	}

	private void btnCLicked(int buttonNumber) throws ParseException {
		DealMakingPayoutVo payoutObject = retrieveDealMakingDataObject();
		float personPercentage = payoutObject.getPayoutInPercentage();
		float totalPrizePool = getTotalPrizePool();
		float percentageValue = 0.0f;
		// Button 0 leaves the step at 0, so nothing below changes for it.
		if (buttonNumber == 1) {
			percentageValue = 0.1f;
		} else if (buttonNumber == 2) {
			percentageValue = 1.0f;
		} else if (buttonNumber == 3) {
			percentageValue = 5.0f;
		} else if (buttonNumber == 4) {
			percentageValue = 10.0f;
		}

		if (!isPlusClick) {
			percentageValue = -percentageValue;
		}

		// The cast drops fractions, e.g. 40 plus 0.1 stays 40, while 40 minus 5 gives 35.
		sliderChangeInPercent = (int) (sliderChangeInPercent + percentageValue);
		if (percentageValue != 0.0f) {
			// The change is applied only if the resulting percentage passes validation.
			boolean isValid = DealMakingConvertUtils.validatePercentage((DealMakingConvertUtils.setSlidBarPercentValue(percentageValue) + personPercentage) / 100.0);
			if (isValid) {
				calculateData(percentageValue, personPercentage, totalPrizePool);
			}
		}
	}

	private void calculateData(float value, float payoutPercentage, float totalPrizePool) {
		float updatedPercentage = 0.0f;
		long updatedPayoutValue = 0;
		// The cast to long drops the fractional part before the value is stored.
		updatedPercentage = (long) (payoutPercentage + DealMakingConvertUtils.setSlidBarPercentValue(value));
		updatedPayoutValue = (long) (totalPrizePool * DealMakingConvertUtils.getPercentValue(updatedPercentage) / 100.0f);
		// The copy runs before the entry is fetched, so the write lands in the freshly copied
		// custom list.
		DealMakingConvertUtils.deepCopyChipPayoutToCustomPayoutListVo(dealMakingDetailsVo);
		DealMakingPayoutVo payoutObject = dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		payoutObject.setPayoutInCents(updatedPayoutValue);
		payoutObject.setPayoutInPercentage(updatedPercentage);

		dealMakingDetailsVo.getCustomPayouts().set(dealMakingDetailsVo.getUserSelectedPos(), payoutObject);
		dealMakingDetailsVo.notifyObservers();
	}

	private void calculateData(float updatedPercentage, float totalPrizePool) {
		// The percent is scaled by 100 and truncated, so 25 becomes 2500. With a pool of
		// 1,000,000: 2500 * 1,000,000 / 100 = 25,000,000, then /100 gives 250,000, a quarter of
		// the pool.
		float updatedPercentageValue = (long) (updatedPercentage * 100);
		long payoutInCents = (long) ((float) (updatedPercentageValue * totalPrizePool) / 100);
		payoutInCents = payoutInCents / 100;
		DealMakingConvertUtils.deepCopyChipPayoutToCustomPayoutListVo(dealMakingDetailsVo);
		DealMakingPayoutVo payoutObject = dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		payoutObject.setPayoutInCents(payoutInCents);
		// The stored percentage keeps the 100 scale, e.g. 2500 for 25.
		payoutObject.setPayoutInPercentage(updatedPercentageValue);
		dealMakingDetailsVo.getCustomPayouts().set(dealMakingDetailsVo.getUserSelectedPos(), payoutObject);
		dealMakingDetailsVo.notifyObservers();
	}

	private DealMakingPayoutVo retrieveDealMakingDataObject() {
		// Type 2 reads the chip-count list and any other type reads the custom list, both at the
		// user-selected position.
		if (dealMakingDetailsVo.getPayoutType() == 2) {
			return dealMakingDetailsVo.getChipCountPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		} else {
			return dealMakingDetailsVo.getCustomPayouts().get(dealMakingDetailsVo.getUserSelectedPos());
		}
	}

	private float getTotalPrizePool() {
		dealMakingDetailsVo.getUserSelectedPos();
		DealMakingConvertUtils.deepCopyChipPayoutToCustomPayoutListVo(dealMakingDetailsVo);
		float totalPrizePool = dealMakingDetailsVo.getTotalPayoutInCents();
		// Forcing type 1 makes later reads through retrieveDealMakingDataObject use the custom
		// list.
		dealMakingDetailsVo.setPayoutType(1);
		return totalPrizePool;
	}

	private void disableEnableButtons(float percentValue) {

		// Each button is disabled once adding its step would exceed 100: 10 above 90, 5 above 95,
		// 1 above 99 and 0.1 above 99.9. Button 0 is never disabled here.
		if (percentValue > 90) {
			buttons[4].setEnabled(false);
		} else if (!buttons[4].isEnabled()) {
			buttons[4].setEnabled(true);
		}

		if (percentValue > 95) {
			buttons[3].setEnabled(false);
		} else if (!buttons[3].isEnabled()) {
			buttons[3].setEnabled(true);
		}

		if (percentValue > 99) {
			buttons[2].setEnabled(false);
		} else if (!buttons[2].isEnabled()) {
			buttons[2].setEnabled(true);
		}

		if (percentValue > 99.9f) {
			buttons[1].setEnabled(false);
		} else if (!buttons[1].isEnabled()) {
			buttons[1].setEnabled(true);
		}

	}

	private String getLocalSliderValue(String integerpart, String decimalPart) {
		return new StringBuilder().append(integerpart).append(DealMakingConvertUtils.getDecimalFormatSymbol()).append(decimalPart).append("%").toString();
	}
}
