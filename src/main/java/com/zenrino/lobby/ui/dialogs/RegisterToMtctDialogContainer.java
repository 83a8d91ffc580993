/*
 * Android view container for the tournament registration dialog. onAttachedToView looks up every
 * widget and wires click, radio and text callbacks. Setters then fill titles, amounts, options and
 * warnings, and onViewDestroyed drops the widget references, so setters must only run while the
 * view is attached. User actions go to the listener: a register or cancel click reports a result
 * and then clears the listener, so later clicks, back presses, radio changes and password edits
 * are ignored until setListener is called again.
 */
package com.zenrino.lobby.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrino.lobby.mtct.ui.dialog.IRegisterToMtctDialogContainer;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.StringUtils;

@DialogIdTag("MtctRegisterDialogView")
public class RegisterToMtctDialogContainer extends AppDialogContainer implements IRegisterToMtctDialogContainer,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextWatcher {

    private TextView buyInTournamentName;
    private TextView buyInUsingTitle;
    private RadioGroup buyInTypeRadioGroup;
    /**
     * The three radio buttons are kept in layout order. Each index is used as the button's tag and
     * compared with the caller's selected type number.
     */
    private RadioButton[] buyInOptions;
    private EditText buyInPassword;
    private TextView buyInAmountTitle;
    private TextView buyInAmountValue;
    private TextView buyInBalanceTitle;
    private TextView buyInBalanceValue;
    private TextView buyInAmountValueSek;
    private TextView buyInAutoPostBlindsInfo;
    private Button registerBtn;
    private ImageButton cancelBtn;
    private TextView buyInConvRate;
    private TextView firstWarningBelowRegister;
    private AutoResizeTextView headingInfoTextView;
    private IRegisterToMtctDialogContainer.Listener listener;
    private View HeadingView;


    @Override
    protected void onAttachedToView(View view) {
        HeadingView = view.findViewById(R.id.tournament_ticket_info_ll);
        // The heading text view is looked up inside HeadingView, so the layout must contain that
        // container.
        headingInfoTextView = (AutoResizeTextView)HeadingView.findViewById(R.id.generic_auto_regester_text_view);
        buyInTournamentName = (TextView) view.findViewById(R.id.lobby_mtt_buyin_tourney_name);
        buyInUsingTitle = (TextView) view.findViewById(R.id.lobby_mtt_buyin_using_title);
        cancelBtn = (ImageButton) view.findViewById(R.id.lobby_mtt_buyin_close_btn);
        buyInTypeRadioGroup = (RadioGroup) view.findViewById(R.id.lobby_mtt_buyin_type_rg);
        buyInOptions = new RadioButton[] {
                (RadioButton) view.findViewById(R.id.lobby_mtt_buyin_type_1),
                (RadioButton) view.findViewById(R.id.lobby_mtt_buyin_type_2),
                (RadioButton) view.findViewById(R.id.lobby_mtt_buyin_type_3)
        };
        buyInPassword = (EditText) view.findViewById(R.id.lobby_mtt_buyin_password);
        buyInAmountTitle = (TextView)view.findViewById(R.id.lobby_mtt_buyin_amount_title);
        buyInAmountValue = (TextView)view.findViewById(R.id.lobby_mtt_buyin_amount_value);
        buyInAmountValueSek = (TextView)view.findViewById(R.id.lobby_mtt_buyin_amount_value_sek);
        buyInBalanceTitle = (TextView)view.findViewById(R.id.lobby_mtt_buyin_balance_title);
        buyInBalanceValue = (TextView)view.findViewById(R.id.lobby_mtt_buyin_balance_value);
        buyInAutoPostBlindsInfo = (TextView)view.findViewById(R.id.lobby_mtt_buyin_auto_post_blind_info);
        registerBtn = (Button) view.findViewById(R.id.lobby_mtt_buyin_register_button);
        buyInConvRate = (TextView)view.findViewById(R.id.lobby_mtt_buyin_currency_rate);
        firstWarningBelowRegister = (TextView)view.findViewById(R.id.lobby_mtt_buyin_tdollar_usage);

        buyInTypeRadioGroup.setOnCheckedChangeListener(this);
        cancelBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        // A scrolling movement method lets a long tournament name scroll inside its text view.
        buyInTournamentName.setMovementMethod(new ScrollingMovementMethod());

    }

    @Override
    protected void onViewDestroyed() {
        // Clearing the widget references stops the container from holding destroyed views. A
        // setter called after this throws a NullPointerException. The listener field is not
        // cleared here.
        HeadingView = null;
        headingInfoTextView = null;
        buyInTournamentName  = null;
        buyInUsingTitle  = null;
        cancelBtn = null;
        buyInTypeRadioGroup = null;
        buyInOptions  = null;
        buyInPassword = null;
        buyInAmountTitle  = null;
        buyInAmountValue = null;
        buyInBalanceTitle = null;
        buyInBalanceValue  = null;
        buyInAutoPostBlindsInfo = null ;
        registerBtn  = null;
        buyInConvRate = null;
        firstWarningBelowRegister = null;
    }

    @Override
    public void setListener(IRegisterToMtctDialogContainer.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitles(String usingTitle, String buyInTitle, String balanceTitle) {
        buyInUsingTitle.setText(usingTitle);
        buyInAmountTitle.setText(buyInTitle);
        buyInBalanceTitle.setText(balanceTitle);
    }

    @Override
    public void setupRegisterButtonTitle(String title) {
        registerBtn.setText(title);
    }

    @Override
    public void setupRegisterButtonEnabled(boolean enabled){
        registerBtn.setEnabled(enabled);
    }

    @Override
    public void setPasswordField(String hint) {
        // A null hint hides the password field entirely. Otherwise the field is shown and watched
        // so that onTextChanged can tell the listener whether a password was typed.
        buyInPassword.setVisibility(hint!=null ? View.VISIBLE : View.GONE);
        if (hint != null) {
            buyInPassword.setHint(hint);
            buyInPassword.addTextChangedListener(this);
        }
    }

    @Override
    public void setBuyInAmount(String amount) {
        buyInAmountValue.setText(amount);
    }

    @Override
    public void setTournamentName(String text) {
        buyInTournamentName.setText(text);
        // INVISIBLE keeps the name's layout space, unlike the GONE used for the other optional
        // views.
        buyInTournamentName.setVisibility(text!=null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setHeaderTextWithPrizeType(boolean visible, String tournamentTitle,boolean perfChanged) {
        //first set heading(ticket) info view visible/gone of dialog
        if(visible){
            // perfChanged only swaps the heading background; both branches then make the heading
            // visible.
            if(perfChanged){
                //set a different background of the heading view
                HeadingView.setBackgroundColor(getResources().getColor(R.color.lobby_filter_composite_button_caption_pressed_text_color));
                HeadingView.setVisibility(View.VISIBLE);
            }else{
                HeadingView.setVisibility(View.VISIBLE);
            }
            //set the ticket title in dialog
            headingInfoTextView.setText(tournamentTitle);
            //let the text color white
            headingInfoTextView.setTextColor(getResources().getColor(android.R.color.white));
        }else{
            HeadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBalance(String amount) {
        buyInBalanceValue.setText(amount);
    }

    @Override
    public void setConvRate(String conversionRate) {
        buyInConvRate.setVisibility(conversionRate != null ? View.VISIBLE : View.GONE);
        if (conversionRate != null) {
            buyInConvRate.setText(conversionRate);
        }
    }

    @Override
    public void setConvertedValue(String localizedConvertedValue) {
        buyInAmountValueSek.setVisibility(localizedConvertedValue != null ? View.VISIBLE : View.GONE);
        if (localizedConvertedValue != null) {
            // The converted value is shown in parentheses, so "1,234" appears as "(1,234)".
            buyInAmountValueSek.setText("("+localizedConvertedValue+")");
        }
    }

    @Override
    public void setBuyInOptions(int selectedTypeNum, String[] options) {
        // With no options or a single option there is nothing to choose, so both the title and the
        // radio group are hidden.
        if (options == null || options.length < 2) {
            buyInUsingTitle.setVisibility(View.GONE);
            buyInTypeRadioGroup.setVisibility(View.GONE);
        } else {
            // For example, with two options, buttons 0 and 1 get labels and tags 0 and 1, and
            // button 2 is hidden. A selectedTypeNum outside the range leaves no button checked.
            // This method never makes a hidden button visible again.
            for (int i = 0; i < buyInOptions.length; i++) {
                if (i < options.length) {
                    buyInOptions[i].setText(options[i]);
                    // onCheckedChanged reads this tag back as an Integer to report the chosen
                    // type.
                    buyInOptions[i].setTag(i);
                    // Checking a button can trigger onCheckedChanged on the group, so a listener
                    // that is already set may be told about the preset type.
                    buyInOptions[i].setChecked(i == selectedTypeNum);
                } else {
                    buyInOptions[i].setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setWarningLabelText(String warning){
        // Null and empty warnings both hide the label, so an empty string never leaves a blank
        // visible line.
        if (StringUtils.isNullOrEmpty(warning)){
            buyInAutoPostBlindsInfo.setVisibility(View.GONE);
        }else{
            buyInAutoPostBlindsInfo.setVisibility(View.VISIBLE);
            buyInAutoPostBlindsInfo.setText(warning);
        }
    }

    @Override
    public void setFirstWarningBelowRegister(String warningText){
        if(StringUtils.isNullOrEmpty(warningText)){
            firstWarningBelowRegister.setVisibility(View.GONE);
        }else{
            firstWarningBelowRegister.setVisibility(View.VISIBLE);
            firstWarningBelowRegister.setText(warningText);
        }
    }

    @Override
    public void onClick(View view) {
        // Once the listener has been cleared, clicks are ignored.
        if (listener == null) {
            return;
        }

        if (view == registerBtn) {
            // The password is read whether or not the field is visible; the listener decides
            // whether to use it.
            String password = buyInPassword.getText() != null ? buyInPassword.getText().toString() : null;
            listener.onBuyInResult(this, password);
        } else if (view == cancelBtn) {
            listener.onBuyInCanceled(this);
        }

        // Clearing the listener makes register or cancel fire at most once per setListener call.
        listener = null;
        return;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        if (listener != null) {
            // The selected radio button's tag is its option index, set in setBuyInOptions. This
            // cast relies on the tag having been set there.
            listener.onBuyInTypeChanged(this, (Integer) radioGroup.findViewById(selectedId).getTag());
        }
    }

    @Override
    protected void onBackButtonPressed() {
        // The back button does not clear the listener, unlike the register and cancel clicks.
        if (listener == null) { return; }
        listener.onBuyInCanceled(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            // Fires on every edit with whether the field is non-empty; deleting the last character
            // reports false.
            listener.onPasswordEntered(s.length() > 0 ? true : false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

}
