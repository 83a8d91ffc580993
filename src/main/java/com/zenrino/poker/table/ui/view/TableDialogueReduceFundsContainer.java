/*
 * Binds the reduce-funds dialog layout to a presenter. Widgets are looked up and wired on attach,
 * and the presenter becomes the listener if it implements the listener interface. Seek bar drags
 * and the reduce and cancel buttons are forwarded to that listener. The setters build styled
 * sentences from localized strings fetched through ResourcesManager, enlarging and bolding the
 * amount part of each one. setMultiCurrency and setReduceFundsConv have empty bodies, so a
 * conversion appears only through the conv argument of the other setters.
 */
package com.zenrino.poker.table.ui.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrino.poker.common.proposals.dialog.ui.ITableDialogReduceFundsView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;

@DialogIdTag("IntialCashReduceFundsView")
public class TableDialogueReduceFundsContainer extends AppDialogContainer implements ITableDialogReduceFundsView, SeekBar.OnSeekBarChangeListener, View.OnClickListener{

    /**
     * Stays null unless the presenter implements the listener interface. Click and seek handlers
     * return early on null.
     */
    ITableDialogReduceFundsView.Listener listener;

    private TextView table_reduce_funds_to_balance_and_con;
    private Button reduceFunds_button;
    private ImageButton cancelBtn;
    private TextView table_your_current_balance_balance_and_conv;
    private TextView table_reduceing_balance_to_changer;
    private SeekBar table_buyin_reduce_funds_amount_seekbar;
    private TextView table_balance_cannot_reduce_condition;
    private TextView table_auto_rebuy_cannot_happen_condition;

    /**
     * A presenter without the listener interface leaves any earlier listener untouched.
     */
    @Override
    public void onPresenterAttached() {
        IDialogPresenter presenter = getPresenter();
        if (presenter instanceof ITableDialogReduceFundsView.Listener) {
            this.listener = (ITableDialogReduceFundsView.Listener) presenter;
        }
    }

    /**
     * Releases all widget references and the listener at teardown. After this, the setters would
     * throw on the null fields.
     */
    @Override
    protected void onViewDestroyed() {
        table_reduce_funds_to_balance_and_con = null;
        reduceFunds_button = null;
        cancelBtn = null;
        table_your_current_balance_balance_and_conv = null;
        table_reduceing_balance_to_changer = null;
        table_buyin_reduce_funds_amount_seekbar = null;
        table_balance_cannot_reduce_condition = null;
        table_auto_rebuy_cannot_happen_condition = null;

        listener = null;
    }

    /**
     * Each cast must match the widget type in the layout. Only the reduce button, the cancel
     * button and the seek bar get listeners.
     */
    @Override
    protected void onAttachedToView(View rootView) {
        table_reduce_funds_to_balance_and_con = (TextView) rootView.findViewById(R.id.table_reduce_funds_to_balance_and_con);
        reduceFunds_button = (Button) rootView.findViewById(R.id.table_reduce_funds_now_btn);
        cancelBtn = (ImageButton) rootView.findViewById(R.id.table_reduce_funds_cancel_btn);
        table_your_current_balance_balance_and_conv = (TextView) rootView.findViewById(R.id.table_your_current_balance_balance_and_conv);
        table_reduceing_balance_to_changer = (TextView) rootView.findViewById(R.id.table_reduceing_balance_to_changer);
        table_buyin_reduce_funds_amount_seekbar = (SeekBar) rootView.findViewById(R.id.table_buyin_reduce_funds_amount_seekbar);
        table_balance_cannot_reduce_condition = (TextView) rootView.findViewById(R.id.table_balance_cannot_reduce_condition);
        table_auto_rebuy_cannot_happen_condition = (TextView) rootView.findViewById(R.id.auto_rebuy_cannot_happen_text_view);
        reduceFunds_button.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        table_buyin_reduce_funds_amount_seekbar.setOnSeekBarChangeListener(this);
    }

    /**
     * Identity comparison picks the action. Any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == reduceFunds_button) {
            listener.onReduceFundsResult(this);
        }
        if (v == cancelBtn) {
            listener.onReduceFundsCanceled(this);
        }

    }

    /**
     * Only user drags are forwarded, so setSeekBarPosition does not echo back to the presenter.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onReduceFundsSeekChanged(this, progress, seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void setMultiCurrency(boolean isMultiCurrency) {
    }

    /**
     * Builds front, then " amount", then " antes", then conv. For example, a 20-character front,
     * amount "50" and a 5-character antes word give forward at 20–23 and back at 23–29. The size
     * span covers 20–29 and the bold span runs from 20 to the length minus conv, which here is
     * also 29, so conv stays plain. The cannot-reduce sentence reuses the same pieces but bolds
     * only the amount.
     */
    @Override
    public void setReduceFundsAmount(String amount, String conv) {
        String front_string = ResourcesManager.getString(RR_basepokerapp.string.reduce_funds_you_can_reduce_balance);
        String forward_string = " "+amount;
        String back_string = " "+ ResourcesManager.getString(RR_basepokerapp.string.common_antes);
        String total = front_string + forward_string+ back_string+conv;
        SpannableString spannableString = new SpannableString(total);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), front_string.length(),front_string.length()+forward_string.length()+back_string.length(),1);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), front_string.length(),total.length() - conv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        table_reduce_funds_to_balance_and_con.setText(spannableString);
        String front_string_cannotReduce = ResourcesManager.getString(RR_basepokerapp.string.reduce_funds_balance_cannot_be);
        String total_cannotReduce = front_string_cannotReduce + forward_string+ back_string+conv;
        SpannableString spannableString_cannotReduce = new SpannableString(total_cannotReduce);
        spannableString_cannotReduce.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), front_string_cannotReduce.length(),front_string_cannotReduce.length()+ forward_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        table_balance_cannot_reduce_condition.setText(spannableString_cannotReduce);
        table_auto_rebuy_cannot_happen_condition.setText(ResourcesManager.getString(RR_basepokerapp.string.reduce_funds_rebuy_cannot_happen));
    }

    /**
     * The same layout as setReduceFundsAmount, except the size span covers only the amount while
     * bold also covers the antes word. This method also sets the reduce button label, so that
     * label appears only after it is called.
     */
    @Override
    public void setCurrentBalance(String amount, String conv) {
        String front_string = ResourcesManager.getString(RR_basepokerapp.string.reduce_funds_your_current_balance);
        String forward_string = " "+amount;
        String back_string = " "+ ResourcesManager.getString(RR_basepokerapp.string.common_antes);
        String total = front_string + forward_string+ back_string+conv;
        SpannableString spannableString = new SpannableString(total);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), front_string.length(),front_string.length()+forward_string.length(),1);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), front_string.length(), front_string.length()+forward_string.length()+back_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        table_your_current_balance_balance_and_conv.setText(spannableString);
        reduceFunds_button.setText(ResourcesManager.getString(RR_basepokerapp.string.reduce_now_reduce_funds_button_text));
    }

    @Override
    public void setReduceFundsConv(String text) {
    }

    /**
     * Unlike the other setters, no space is added before the amount, so it follows the front
     * string directly. The size span covers just the amount, and the bold span runs from the
     * amount up to the start of conv.
     */
    @Override
    public void setCurrentBalanceConv(String amount, String conv) {
        String front_string = ResourcesManager.getString(RR_basepokerapp.string.reduce_funds_currently_reducing_balance_to);
        String back_string = " "+ ResourcesManager.getString(RR_basepokerapp.string.common_antes);
        String total = front_string + amount+ back_string+conv;
        SpannableString spannableString = new SpannableString(total);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), front_string.length(),front_string.length()+amount.length(),1);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), front_string.length(), total.length() - conv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        table_reduceing_balance_to_changer.setText(spannableString);
    }

    /**
     * Maps value/maxValue onto the bar's max. For example, 25 of 50 on a bar with max 100 gives
     * 50. maxValue must not be 0, because integer division by zero throws.
     */
    @Override
    public void setSeekBarPosition(int value, int maxValue) {
        int progress = table_buyin_reduce_funds_amount_seekbar.getMax() * value / maxValue;
        table_buyin_reduce_funds_amount_seekbar.setProgress(progress);
    }

    /**
     * True disables the reduce button and false enables it again, so callers must pass false to
     * restore it.
     */
    @Override
    public void disableReduceFunds(boolean banlance) {
        if(banlance){
            reduceFunds_button.setEnabled(false);
        }else{
            reduceFunds_button.setEnabled(true);
        }
    }
}
