/*
 * Binds the buy-in dialog layout to a presenter and passes traffic both ways. onAttachedToView
 * looks up the widgets and wires the button clicks and seek bar drags. onPresenterAttached adopts
 * the presenter as listener when it implements the listener interface. User input flows back as
 * seek, buy, cancel and refill callbacks, while the presenter drives the display through setters
 * for titles, amounts, currency conversions, optional rows, a message and a countdown bar. The
 * setters dereference widget fields, so they rely on onAttachedToView having run, and
 * onViewDestroyed nulls many of those fields.
 */
package com.zenrino.poker.table.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrino.poker.common.proposals.dialog.ui.ITableDialogGenericBuyInView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.StringUtils;

@DialogIdTag("InitialCashBuyInView")
public class TableDialogGenericBuyInContainer extends AppDialogContainer implements ITableDialogGenericBuyInView, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Non-null only when the presenter implements the listener interface. Every input handler
     * returns early on null, so input is dropped until a suitable presenter is attached.
     */
    ITableDialogGenericBuyInView.Listener listener;

    private TextView title;
    private Button buyBtn;
    private ImageButton cancelBtn;

    private TextView buyAmount;
    private TextView buyAmountConv;
    private SeekBar buyAmountSeekBar;
    private TextView buyInConvRate;

    private TextView warningText;
    private TextView balanceTitle;
    private TextView balanceAmount;
    private TextView balanceAmountConv;

    private CheckBox rebuyButton;
    private Button refillBtn;
    private ProgressBarAnimated timeToActProgressBar;
    private TextView messageToUser;
    private LinearLayout realNameHeaderLL;
    private AutoResizeTextView realNameHeaderTitle;

    /**
     * A presenter that does not implement the listener leaves the previous listener in place.
     */
    @Override
    public void onPresenterAttached() {
        IDialogPresenter presenter = getPresenter();
        if (presenter instanceof ITableDialogGenericBuyInView.Listener) {
            this.listener = (ITableDialogGenericBuyInView.Listener) presenter;
        }
    }

    /**
     * Drops widget and listener references at teardown. Input that arrives later finds a null
     * listener and returns.
     */
    @Override
    protected void onViewDestroyed() {
        title = null;
        realNameHeaderTitle = null;
        buyBtn = null;
        cancelBtn = null;
        buyAmount = null;
        buyAmountConv = null;
        buyAmountSeekBar = null;
        buyInConvRate = null;
        balanceTitle = null;
        balanceAmount = null;
        balanceAmountConv = null;

        rebuyButton = null;
        refillBtn = null;

        listener = null;
    }

    /**
     * Each cast must match the widget type in the layout, or the cast throws. Only the three
     * buttons and the seek bar get listeners, so the rebuy check box is read only when Buy is
     * pressed.
     */
    @Override
    protected void onAttachedToView(View rootView) {
        title = (TextView) rootView.findViewById(R.id.table_buyin_title);
        realNameHeaderTitle = (AutoResizeTextView) rootView.findViewById(R.id.generic_auto_regester_text_view);
        realNameHeaderLL = (LinearLayout) rootView.findViewById(R.id.tournament_ticket_info_ll);
        buyBtn = (Button) rootView.findViewById(R.id.table_buyin_buy_btn);
        cancelBtn = (ImageButton) rootView.findViewById(R.id.table_buyin_cancel_btn);
        buyAmount = (TextView) rootView.findViewById(R.id.table_buyin_buy_amount);
        buyAmountConv = (TextView) rootView.findViewById(R.id.table_buyin_buy_amount_conv);
        buyAmountSeekBar = (SeekBar) rootView.findViewById(R.id.table_buyin_buy_amount_seekbar);
        buyInConvRate = (TextView) rootView.findViewById(R.id.table_buyin_conv_rate);
        balanceTitle = (TextView) rootView.findViewById(R.id.table_buyin_balance_title);
        balanceAmount = (TextView) rootView.findViewById(R.id.table_buyin_balance_amount);
        balanceAmountConv = (TextView) rootView.findViewById(R.id.table_buyin_balance_amount_conv);
        warningText = (TextView) rootView.findViewById(R.id.table_buyin_auto_post_blind_info);
        rebuyButton = (CheckBox) rootView.findViewById(R.id.table_buyin_balance_rebuy_btn);
        refillBtn = (Button) rootView.findViewById(R.id.table_buyin_balance_refill_btn);
        timeToActProgressBar = (ProgressBarAnimated) rootView.findViewById(R.id.table_buyin_time_to_act);

        messageToUser = (TextView) rootView.findViewById(R.id.table_buyin_message_to_user);

        buyBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        refillBtn.setOnClickListener(this);
        buyAmountSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Only drags made by the user are forwarded, so setSeekBarPosition moving the bar does not
     * echo back to the presenter. The bar's max is passed along so the presenter can scale
     * progress into an amount.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onBuyInSeekChanged(this, progress, seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Identity comparison picks the action. Buy also passes the current rebuy check box state, so
     * that choice is read only at the moment of purchase.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == buyBtn) {
            listener.onBuyInResult(this, rebuyButton.isChecked());
        }
        if (v == cancelBtn) {
            listener.onBuyInCanceled(this);
        }
        if (v == refillBtn) {
            listener.onBuyRefillClick(this);
        }
    }

    /**
     * The balanceTitle parameter shadows the field, which is why the field is reached through
     * this.
     */
    @Override
    public void setTitles(String baseTitle, String balanceTitle, String refillTitle, String buyinTitle) {
        title.setText(baseTitle);
        this.balanceTitle.setText(balanceTitle);
        refillBtn.setText(refillTitle);
        buyBtn.setText(buyinTitle);
    }

    /**
     * Hides the buy-in conversion, the rate and the balance conversion together, leaving only the
     * amounts in a single currency.
     */
    @Override
    public void setMultiCurrency(boolean isMultiCurrency) {
        int visibility = isMultiCurrency ? View.VISIBLE : View.GONE;
        buyAmountConv.setVisibility(visibility);
        buyInConvRate.setVisibility(visibility);
        balanceAmountConv.setVisibility(visibility);
    }

    @Override
    public void setBuyInAmount(String text) {
        buyAmount.setText(text);
    }

    @Override
    public void setBuyInConv(String text) {
        buyAmountConv.setText(text);
    }

    @Override
    public void setBalance(String text) {
        balanceAmount.setText(text);
    }

    @Override
    public void setBalanceConv(String text) {
        balanceAmountConv.setText(text);
    }

    @Override
    public void setConvRate(String text) {
        buyInConvRate.setText(text);
    }

    @Override
    public void setRebuyVisible(boolean visible) {
        rebuyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRebuyText(String text) {
        rebuyButton.setText(text);
    }

    @Override
    public void setRefillVisible(boolean visible) {
        refillBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefillEnabled(boolean enabled) {
        refillBtn.setEnabled(enabled);
    }

    @Override
    public void setBuyInEnabled(boolean enabled) {
        buyBtn.setEnabled(enabled);
    }

    @Override
    public void setSeekBarVisible(boolean visible) {
        buyAmountSeekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty text hides the warning instead of showing a blank line.
     */
    @Override
    public void setWarningText(String text) {
        if (StringUtils.isNullOrEmpty(text)) {
            warningText.setVisibility(View.GONE);
            return;
        }
        warningText.setVisibility(View.VISIBLE);
        warningText.setText(text);
    }

    /**
     * The header container and its title are shown or hidden together, and the text is updated
     * only when shown.
     */
    @Override
    public void setRealName(boolean isRealName, String realName) {
        if (isRealName) {
            realNameHeaderLL.setVisibility(View.VISIBLE);
            realNameHeaderTitle.setVisibility(View.VISIBLE);
            realNameHeaderTitle.setText(realName);
        }
        else {
            realNameHeaderLL.setVisibility(View.GONE);
            realNameHeaderTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Scales a value from the presenter's range to the bar's range. For example, value 30 of
     * maxValue 60 on a bar whose max is 100 gives 100*30/60 = 50. Multiplying first keeps integer
     * precision, and maxValue must be non-zero because integer division by zero throws.
     */
    @Override
    public void setSeekBarPosition(int value, int maxValue) {
        int progress = buyAmountSeekBar.getMax() * value / maxValue;
        buyAmountSeekBar.setProgress(progress);
    }

    /**
     * A negative start time hides the countdown. Otherwise the bar is shown and restarted for the
     * new window.
     */
    @Override
    public void setTimeToAct(long startTS, long endTS) {
        if (startTS < 0) {
            timeToActProgressBar.setVisibility(View.GONE);
            return;
        }
        timeToActProgressBar.setVisibility(View.VISIBLE);
        timeToActProgressBar.animateProgressPeriod(startTS, endTS);
    }

    /**
     * A null or empty message clears the text as well as hiding it, so a stale message cannot
     * reappear when the view is shown again.
     */
    @Override
    public void setMessageToUser(String message) {
        if (message == null || message.length() == 0) {
            messageToUser.setText(null);
            messageToUser.setVisibility(View.GONE);
            return;
        }
        messageToUser.setText(message);
        messageToUser.setVisibility(View.VISIBLE);
    }

    /**
     * Back is reported as a cancel, the same as the close button.
     */
    @Override
    protected void onBackButtonPressed() {
        if (listener == null) {
            return;
        }
        listener.onBuyInCanceled(this);
    }
}
