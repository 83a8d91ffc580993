/*
 * Lets the user edit one player's post-deal payout in a deal-making flow, either as a currency
 * amount or as a percentage of the remaining prize pool, using an on-screen number pad. Each key
 * press rebuilds the entry from the amount field's text, checks the candidate with validate, and
 * writes the result back to the field and to the listener through updatePostDealValue. The tick
 * key parses the entry and stores an amount and a percentage into the DealMakingDetailsVo payout
 * list at the selected position. It then notifies the model's observers and the listener, and
 * update() redraws the view from the model. Most handlers use the listener and the details object
 * without null checks, so setListener and dealMakindDetailsData must run before makeVisible or any
 * click.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealCustomPayoutView;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.poker.table.ui.view.dmcustom.NumberPadView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.ui.view.Swithcbuttongrey;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Acts as its own click listener for the keypad, arrows, backspace and close image, and as an
 * observer of DealMakingDetailsVo through update.
 */
public class DMPostDealCustomPayoutView extends PercentRelativeLayout implements IDMPostDealCustomPayoutView, View.OnClickListener, IDealMakingDetailsListener {

    private IPokerActionTableViewProvider provider;

    private IDMPostDealCustomPayoutView.Listener listener;
    private ImageView PostDealPayout_right_click, PostDealPayout_left_click;
    private AutoResizeTextView rank_tv, remaining_prize_pool_value_tv, your_offer_value_tv, your_offer_tv,
            your_offer_value_percentage_tv, numPad_offer_tv, remaining_prize_pool_tv, numPad_dot_tv, currency_switch_tv;

    public AutoResizeTextView deal_amount_edt, percentage_txt;
    public ImageView closeButton, deleteButton;
    public AutoResizeTextView enter_your_offer_tv;
    /**
     * Last text pushed to the listener; backspace only deletes while it is non-empty, and dismiss
     * clears it.
     */
    public String finalValue = "";
    public AutoResizeTextView textView;
    /**
     * Scratch buffer reloaded from the amount field at the start of every click, so the field
     * text, not this buffer, carries the entry from one press to the next.
     */
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Order matters: onClick compares by index, with indexes 0 to 8 as the digits one to nine, 9
     * as zero, 10 as the decimal separator and 11 as the tick that commits the value.
     */
    int[] textViewArray = new int[]{R.id.numPad_one_tv, R.id.numPad_two_tv, R.id.numPad_three_tv, R.id.numPad_four_tv,
            R.id.numPad_five_tv, R.id.numPad_six_tv, R.id.numPad_seven_tv, R.id.numPad_eight_tv, R.id.numPad_nine_tv,
            R.id.numPad_zero_tv, R.id.numPad_dot_tv, R.id.numPad_tickMark_tv};
    private NumberPadView mNumberPadView;
    /**
     * Index into the post-deal payout list of the player being edited; the arrows move it and it
     * is copied back to the details object.
     */
    private int userPosition;
    private DealMakingDetailsVo dealMakingDetailsVo;
    private Swithcbuttongrey postDeal_switch_button;
    /**
     * True while the switch selects percentage entry; it decides how validate, backspace and
     * updateDealMakingObject read the field text.
     */
    private boolean isPayoutinPercentage = false;

    public DMPostDealCustomPayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up child views only after inflation, when findViewById can find them; both helpers
     * cast each id without checks, so the layout must contain every one.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        createUserDataViews();
        createNumPadViews();
    }

    private void createUserDataViews() {
        remaining_prize_pool_value_tv = (AutoResizeTextView) findViewById(R.id.remaining_prize_pool_value_tv);
        your_offer_value_tv = (AutoResizeTextView) findViewById(R.id.your_offer_value_tv);
        your_offer_tv = (AutoResizeTextView) findViewById(R.id.your_offer_tv);
        your_offer_value_percentage_tv = (AutoResizeTextView) findViewById(R.id.your_offer_value_percentage_tv);

        numPad_offer_tv = (AutoResizeTextView) findViewById(R.id.numPad_offer_tv);
        numPad_offer_tv.setVisibility(View.GONE);
        PostDealPayout_right_click = (ImageView) findViewById(R.id.PostDealPayout_right_click);
        PostDealPayout_right_click.setOnClickListener(this);
        PostDealPayout_left_click = (ImageView) findViewById(R.id.PostDealPayout_left_click);
        PostDealPayout_left_click.setOnClickListener(this);
        rank_tv = (AutoResizeTextView) findViewById(R.id.rank_tv);
        remaining_prize_pool_tv = (AutoResizeTextView) findViewById(R.id.remaining_prize_pool_tv);
        enter_your_offer_tv = (AutoResizeTextView) findViewById(R.id.enter_your_offer_tv);
        remaining_prize_pool_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool));
        enter_your_offer_tv.setAutoSizeText(ResourcesManager.getString(RR_basepokerapp.string.dm_Enter_your_offer_to_the_player_position_msg));
        numPad_dot_tv = (AutoResizeTextView) findViewById(R.id.numPad_dot_tv);
        // The separator key shows the same symbol that onClick inserts and tests for.
        numPad_dot_tv.setText(DealMakingConvertUtils.getDecimalFormatSymbol());
        postDeal_switch_button = (Swithcbuttongrey) findViewById(R.id.post_deal_switch_button);
        currency_switch_tv = (AutoResizeTextView) findViewById(R.id.post_deal_dollar_tv);
        // Flipping the switch changes the entry mode and redraws at once, so the amount field is
        // rewritten with the stored payout in the new unit.
        postDeal_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isPayoutinPercentage = b;
                updateUiData();
            }
        });
    }

    private void createNumPadViews() {
        // Every keypad key, including the separator and tick, routes to onClick; textView ends up
        // pointing at the last key found.
        for (int i = 0; i < textViewArray.length; i++) {
            textView = (AutoResizeTextView) findViewById(textViewArray[i]);
            textView.setOnClickListener(this);
        }
        deal_amount_edt = (AutoResizeTextView) findViewById(R.id.deal_amount_edt);
        // Consumes every touch on the amount field, so its text changes only through the keypad
        // and the refresh methods.
        deal_amount_edt.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        deleteButton = (ImageView) findViewById(R.id.backspace_img);
        closeButton = (ImageView) findViewById(R.id.position_box_image_close);
        percentage_txt = (AutoResizeTextView) findViewById(R.id.percentage_txt);
        // Stays hidden until updateCurrencyUI shows it in percentage mode.
        percentage_txt.setVisibility(INVISIBLE);
        deleteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rebuilding from the field on each press makes every edit start from what is currently
        // shown.
        stringBuilder.setLength(0);
        stringBuilder.append(deal_amount_edt.getText().toString());
        if (textViewArray[0] == v.getId()) {
            // A digit is appended only if the whole candidate passes validate; for example with
            // symbol "$", field "$12" and key 3, the candidate "$123" is checked as 123, and a
            // rejected press leaves the field unchanged.
            if (validate(stringBuilder.toString() + "1")) {
                stringBuilder.append("1");
            }
        } else if (textViewArray[1] == v.getId()) {
            if (validate(stringBuilder.toString() + "2")) {
                stringBuilder.append("2");
            }
        } else if (textViewArray[2] == v.getId()) {
            if (validate(stringBuilder.toString() + "3")) {
                stringBuilder.append("3");
            }
        } else if (textViewArray[3] == v.getId()) {
            if (validate(stringBuilder.toString() + "4")) {
                stringBuilder.append("4");
            }
        } else if (textViewArray[4] == v.getId()) {
            if (validate(stringBuilder.toString() + "5")) {
                stringBuilder.append("5");
            }
        } else if (textViewArray[5] == v.getId()) {
            if (validate(stringBuilder.toString() + "6")) {
                stringBuilder.append("6");
            }
        } else if (textViewArray[6] == v.getId()) {
            if (validate(stringBuilder.toString() + "7")) {
                stringBuilder.append("7");
            }
        } else if (textViewArray[7] == v.getId()) {
            if (validate(stringBuilder.toString() + "8")) {
                stringBuilder.append("8");
            }
        } else if (textViewArray[8] == v.getId()) {
            if (validate(stringBuilder.toString() + "9")) {
                stringBuilder.append("9");
            }
        } else if (textViewArray[9] == v.getId()) {
            if (validate(stringBuilder.toString() + "0")) {
                stringBuilder.append("0");
            }
        } else if (textViewArray[10] == v.getId()) {
            // The separator check reads the buffer, so a second separator is refused whenever the
            // field text already holds one.
            if (!stringBuilder.toString().contains(DealMakingConvertUtils.getDecimalFormatSymbol()))
                stringBuilder.append(DealMakingConvertUtils.getDecimalFormatSymbol());
        } else if (textViewArray[11] == v.getId()) {
            // Commits the current field text; execution then falls through to the common tail,
            // which writes the unchanged buffer back to the field and the listener.
            updateDealMakingObject(deal_amount_edt.getText().toString().trim());
        } else if (R.id.position_box_image_close == v.getId()) {
            // Clears the listener's pending value before reporting the close, then hides the view;
            // the early return skips the common tail.
            listener.updatePostDealValue("");
            listener.onPostDealCustomCloseClick(this);
            dismiss();
            return;
        } else if (R.id.backspace_img == v.getId()) {
            // Tests finalValue rather than the buffer, so nothing is deleted while finalValue is
            // empty even if the field shows text.
            if (finalValue.length() > 0) {
                int c = dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol().length();
                if (isPayoutinPercentage) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                } else {
                    // In amount mode deletion stops at the currency-symbol length, so the prefix
                    // that validate and updateDealMakingObject strip is kept; with a one-character
                    // symbol, "$5" becomes "$" and a further press does nothing.
                    if (stringBuilder.length() > c) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                }
            }
        } else {
            // Any other clicked view, here the two arrows, switches player; the return skips the
            // common tail because changePlayer refreshes the field itself.
            changePlayer(v);
            return;
        }
        finalValue = stringBuilder.toString();
        // limitDecimal is applied only once a separator is present, after any digit has been
        // appended.
        if (finalValue.contains(DealMakingConvertUtils.getDecimalFormatSymbol())) {
            finalValue = DealMakingConvertUtils.limitDecimal(finalValue);
        }
        deal_amount_edt.setText(finalValue);
        // The listener receives every edited value, not only committed ones.
        listener.updatePostDealValue(finalValue);
    }

    /**
     * Returns whether a candidate entry is acceptable in the current mode; a ParseException is
     * printed and yields false.
     */
    private boolean validate(String s) {
        if (isPayoutinPercentage) {
            try {
                // Percentage mode parses the whole string, since it has no prefix, and leaves the
                // range check to validatePercentage.
                double d = NumberFormat.getInstance(Locale.getDefault()).parse(s).doubleValue();
                return DealMakingConvertUtils.validatePercentage(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Drops as many leading characters as the currency symbol has, parses the rest as
                // a float and compares it with the remaining custom prize pool divided by 100; a
                // pool of 100000 gives a bound of 1000.0.
                s = s.substring(dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol().length(), s.length());
                float f = (float) (NumberFormat.getInstance(Locale.getDefault()).parse(s).floatValue());
                return DealMakingConvertUtils.validatePayoutValue(f, ((float) (DealMakingConvertUtils.getRemainingPrizePoolInCustom(dealMakingDetailsVo)) / 100));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public void setListener(IDMPostDealCustomPayoutView.Listener listener) {
        this.listener = listener;
    }


    /**
     * Stores the model and provider for later calls; the edited position comes from the model's
     * selected position, and a non-empty title seeds finalValue.
     */
    public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo, int position, IPokerActionTableViewProvider provider, String title) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        this.userPosition = dealMakingDetailsVo.getUserSelectedPos();
        this.provider = provider;
        if (title != null && title.length() > 0) {
            this.finalValue = title;
        }
    }

    private void submitButtonClicked() {
        this.listener.onPostDealCustomRightClick(this, dealMakingDetailsVo);
    }

    private void closeButtonClicked() {
        this.listener.onPostDealCustomCloseClick(this);
    }


    /**
     * Shows the view, subscribes it to the model, closes the table info panel, redraws, reloads
     * finalValue for the selected player and installs swipe handling; the model must already be
     * set because updateUiData dereferences it.
     */
    public void makeVisible() {
        setVisibility(View.VISIBLE);
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.register(this);
        }

        if (provider != null) {
            provider.getTableInfoPanelView().dismiss();
        }

        updateUiData();
        updateEditValueLocally();
        enableSwipes();
    }


    public void dismiss() {
        // With finalValue cleared, backspace does nothing until another key press sets it again.
        finalValue = "";
        setVisibility(View.GONE);
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.register(this);
        }
    }

    /**
     * Reads the selected player's amount and percentage and the post-deal remaining pool from the
     * model, or shows zeros when the payout list is null or empty; a non-empty list must hold an
     * entry at userPosition.
     */
    private void updateUiData() {
        long yourOfferValue = 0;
        float yourOfferPercentage = 0;
        long prizePoolAmount = 0;
        if (dealMakingDetailsVo.getPostDealPayouts() != null && dealMakingDetailsVo.getPostDealPayouts().size() > 0) {
            DealMakingPayoutVo dealMakingPayoutVo = dealMakingDetailsVo.getPostDealPayouts().get(userPosition);
            yourOfferValue = dealMakingPayoutVo.getPayoutInCents();
            yourOfferPercentage = dealMakingPayoutVo.getPayoutInPercentage();
            prizePoolAmount = DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo);
        }
        updateUI(yourOfferValue, yourOfferPercentage, prizePoolAmount);
    }


    private void updateUI(long yourOfferValue, float yourOfferPercentage, long prizePoolAmount) {
        // The same formatted pool value is built three times; remainingPrizeValue is used only for
        // its sign and remainingPrizePool only for the span end.
        String remainingPrizeValue = String.valueOf(DealMakingConvertUtils.getCentToDollarValue(prizePoolAmount, dealMakingDetailsVo.getNumberFormatter()));
        String remainingPrizePool = ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool) + " " + DealMakingConvertUtils.getCentToDollarValue(prizePoolAmount, dealMakingDetailsVo.getNumberFormatter());
        SpannableString spannableString = new SpannableString(ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool) + " " + DealMakingConvertUtils.getCentToDollarValue(prizePoolAmount, dealMakingDetailsVo.getNumberFormatter()));
        // The label part is white and the value after it gets its own colour below, so both span
        // boundaries rely on the label being the prefix of the spannable text.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool).length(), 0);
        // Negative remaining prize pool is shown in red
        if (remainingPrizeValue.startsWith("-")) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool).length(), remainingPrizePool.length(), 0);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dm_remaining_prize_pool_value_tv)),
                    ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool).length(), remainingPrizePool.length(), 0);
        }
        remaining_prize_pool_value_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        your_offer_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Your_offer));
        // The amount field always shows the stored payout in the current unit, so any redraw,
        // including update() from the model, replaces what was typed.
        if (isPayoutinPercentage) {
            deal_amount_edt.setText(DealMakingConvertUtils.getformatedString(yourOfferPercentage));
        } else {
            deal_amount_edt.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValueWithOutGrouping(yourOfferValue, dealMakingDetailsVo.getNumberFormatter())));
        }
        updateCurrencyUI();

        // Builds "amount (percentage%)"; the spans start at the length of the formatted amount, so
        // only the bracketed percentage is shrunk to 80 percent and recoloured.
        String yourOfferValuePercentage = DealMakingConvertUtils.getCentToDollarValue(yourOfferValue, dealMakingDetailsVo.getNumberFormatter()) + " " + "(" + DealMakingConvertUtils.getformatedString(yourOfferPercentage) + "%)";
        SpannableString spannableStringString = new SpannableString(yourOfferValuePercentage);

        your_offer_value_tv.setAllCaps(false);

        spannableStringString.setSpan(new RelativeSizeSpan(0.8f), String.valueOf(DealMakingConvertUtils.getCentToDollarValue(yourOfferValue, dealMakingDetailsVo.getNumberFormatter())).length(), yourOfferValuePercentage.length(), 0);
        spannableStringString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.your_offer_value_percentage_tv)),
                String.valueOf(DealMakingConvertUtils.getCentToDollarValue(yourOfferValue, dealMakingDetailsVo.getNumberFormatter())).length(), yourOfferValuePercentage.length(), 0);

        your_offer_value_tv.setText(spannableStringString);
        // The position label and the prompt format the same position text into their string
        // resources.
        rank_tv.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.dm_position), DealMakingConvertUtils.setPositionText(userPosition)));

        String enterOffer = String.format(ResourcesManager.getString(RR_basepokerapp.string.dm_Enter_your_offer_to_the_player_position_msg), DealMakingConvertUtils.setPositionText(userPosition));
        enter_your_offer_tv.setText(enterOffer);

    }

    private void updateCurrencyUI() {
        if (isPayoutinPercentage) {
            // The percent sign beside the field is visible only in percentage mode.
            percentage_txt.setVisibility(VISIBLE);
        } else {
            percentage_txt.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the model's currency symbol on the switch label, skipping the update when the model,
     * formatter or symbol is null.
     */
    private void updatecurrencySymbol() {
        if (dealMakingDetailsVo != null && dealMakingDetailsVo.getNumberFormatter() != null &&
                dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol() != null) {
            currency_switch_tv.setText(dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol());
        }
    }

    /**
     * Turns the committed text into both an amount and a percentage for the selected player. In
     * percentage mode, typing 25 with a pool of 100000 gives p = 2500, d = 10, an amount of 25000
     * and a stored percentage of 2500; in amount mode "$250" parses to 250, becomes 25000 and
     * yields the same 2500, so both modes store the percentage scaled by 100.
     */
    private void updateDealMakingObject(String value) {
        long prizePoolAmount = DealMakingConvertUtils.getRemainingPrizePoolInCustom(dealMakingDetailsVo);
        if (!isPayoutinPercentage) {
            // Amount mode strips the currency-symbol prefix first, as validate does.
            value = value.substring(dealMakingDetailsVo.getNumberFormatter().getCurrencySymbol().length(), value.length());
        }
        // An empty entry or a lone separator is ignored, and nothing is written or reported.
        if (value.isEmpty() || value.equalsIgnoreCase(DealMakingConvertUtils.getDecimalFormatSymbol())) {
            return;
        }
        long amountInCents = 0;
        float percentage = 0;
        updatecurrencySymbol();
        if (isPayoutinPercentage) {
            double p = 0;
            try {
                // A parse failure is printed and leaves the value at zero, so a zero payout is
                // then stored.
                p = NumberFormat.getInstance(Locale.getDefault()).parse(value).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            p = p * 100;
            double d = prizePoolAmount / 100.0f / 100.0f;
            // The cast to long truncates toward zero, dropping any fraction of a unit.
            amountInCents = (long) (p * d);
            percentage = (float) p;
        } else {
            double amountInDollar = 0;
            try {
                amountInDollar = NumberFormat.getInstance(Locale.getDefault()).parse(value).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            amountInDollar = amountInDollar * 100;
            double payoutInPercent = 1.0 * (amountInDollar * 100 * 100) / (1.0 * prizePoolAmount);
            amountInCents = (long) amountInDollar;
            percentage = (float) payoutInPercent;
        }

        // Runs before the payout list is read; the list must then hold an entry at userPosition.
        DealMakingConvertUtils.initPostDealPayoutListVo(dealMakingDetailsVo);
        DealMakingPayoutVo dealMakingPayoutVo = dealMakingDetailsVo.getPostDealPayouts().get(userPosition);
        dealMakingPayoutVo.setPayoutInCents(amountInCents);
        dealMakingPayoutVo.setPayoutInPercentage(percentage);
        dealMakingDetailsVo.getPostDealPayouts().set(userPosition, dealMakingPayoutVo);
        // The model's observers are notified before the listener receives the same model.
        dealMakingDetailsVo.notifyObservers();
        listener.onPostDealCustomRightClick(this, dealMakingDetailsVo);
    }


    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        updateUiData();
    }

    /**
     * Moves the selection with the utility helpers, passing the last index of the chip-count
     * payout list as the bound, and stores the new position on the model.
     */
    private void changePlayer(View view) {
        if (R.id.PostDealPayout_right_click == view.getId()) {
            userPosition = DealMakingConvertUtils.getRightClickPosition(dealMakingDetailsVo.getChipCountPayouts().size() - 1, userPosition);
            dealMakingDetailsVo.setUserSelectedPos(userPosition);
        } else if (R.id.PostDealPayout_left_click == view.getId()) {
            userPosition = DealMakingConvertUtils.getLeftClickPosition(dealMakingDetailsVo.getChipCountPayouts().size() - 1, userPosition);
            dealMakingDetailsVo.setUserSelectedPos(userPosition);
        }
        // When the post-deal list has an entry for the new position, its amount is formatted
        // without grouping and pushed to the listener as finalValue; updateEditValueLocally
        // repeats the same step before the redraw.
        if (dealMakingDetailsVo.getPostDealPayouts() != null && dealMakingDetailsVo.getPostDealPayouts().size() > userPosition) {
            finalValue = String.valueOf(DealMakingConvertUtils.getCentToDollarValueWithOutGrouping(
                    dealMakingDetailsVo.getPostDealPayouts().get(userPosition).getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter()));
            listener.updatePostDealValue(finalValue);
        }
        updateEditValueLocally();
        updateUiData();
    }

    /**
     * Sets finalValue to the selected player's stored amount, formatted without grouping, and
     * reports it; nothing changes when the list is null or too short.
     */
    private void updateEditValueLocally() {
        if (dealMakingDetailsVo.getPostDealPayouts() != null && dealMakingDetailsVo.getPostDealPayouts().size() > userPosition) {
            finalValue = String.valueOf(DealMakingConvertUtils.getCentToDollarValueWithOutGrouping(dealMakingDetailsVo.getPostDealPayouts().get(userPosition).getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter()));
            listener.updatePostDealValue(finalValue);
        }
    }

    /**
     * Swipe down and up move to the previous and next table in the holder whenever the provider
     * returns a holder manager. The touch listener returns true, so this view consumes every touch
     * that reaches it, and each makeVisible replaces the previous listener with one using a fresh
     * detector.
     */
    protected void enableSwipes() {
        final GestureDetectorCompat detector =
                new GestureDetectorCompat(this.getContext(),
                        new SimpleSwipeListener() {
                            @Override
                            public void onSwipeDown() {
                                TableContainerHolderManager tableContainerHolderManager =
                                        provider.getTableContainerHolderManager();

                                if (tableContainerHolderManager != null) {
                                    tableContainerHolderManager.onSwipeToPreviousTableInHolder(null);
                                }
                            }

                            @Override
                            public void onSwipeUp() {
                                TableContainerHolderManager tableContainerHolderManager =
                                        provider.getTableContainerHolderManager();

                                if (tableContainerHolderManager != null) {
                                    tableContainerHolderManager.onSwipeToNextTableInHolder(null);
                                }
                            }
                        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

}
