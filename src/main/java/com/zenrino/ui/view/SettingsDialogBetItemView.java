/*
 * A settings row that steps a bet value through an ordered list with decrease and increase
 * buttons. updateValues supplies the list and the current value. Each click moves one position by
 * list index, reports the new value to the listener, and re-enables or disables the buttons at the
 * ends of the list. onFinishInflate must have run before setup or updateValues, because both use
 * the views it finds.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.poker.droid.lib.R;

import java.util.Collections;
import java.util.List;

public class SettingsDialogBetItemView extends RelativeLayout implements View.OnClickListener{

    /**
     * Read from the application singleton when the view is constructed. It is used only to decide
     * how a value is titled, depending on whether short deck is enabled.
     */
    public PokerAppConfig appConfig = BaseApplicationController.instance().appContext().appConfig();

    private Listener listener;

    private TextView title;
    private Button decreaseButton;
    private TextView value;
    private Button increaseButton;

    private BetButtonsValue currentValue;
    /**
     * Until updateValues runs, the list is empty, so a click finds no neighbour and keeps
     * currentValue, which is still null at that point.
     */
    private List<BetButtonsValue> values = Collections.emptyList();

    public SettingsDialogBetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        title = (TextView) findViewById(R.id.settings_dialog_bet_item_title);
        decreaseButton = (Button) findViewById(R.id.settings_dialog_bet_item_decrease_button);
        value = (TextView) findViewById(R.id.settings_dialog_bet_item_value);
        increaseButton = (Button) findViewById(R.id.settings_dialog_bet_item_increase_button);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
    }

    public void setup(String title, Listener listener) {
        this.title.setText(title);
        this.listener = listener;
    }

    public void updateValues(BetButtonsValue currentValue, List<BetButtonsValue> values) {
        this.currentValue = currentValue;
        this.values = values;
        // currentValue must be non-null here, because its title is taken directly.
        this.value.setText(this.currentValue.toTitle(appConfig.isShortDeckEnabled()));
        updateButtonsState();
    }

    private BetButtonsValue updateValue(int increment) {
        // Lookup uses equals and finds the first match. If currentValue is not in the list, the
        // index is -1, so a step of +1 goes to the first element and a step of -1 goes to -2,
        // which keeps the current value.
        int index = values.indexOf(currentValue);
        index += increment;
        if (index >= 0 && index < values.size()) {
            return values.get(index);
        }
        return currentValue;
    }

    private void updateButtonsState() {
        int index = values.indexOf(currentValue);
        // With three values at index 0, decrease is off and increase is on. At index 2 it is the
        // reverse. At index -1, decrease is off, and increase is on if the list is not empty.
        decreaseButton.setEnabled(index - 1 >= 0);
        increaseButton.setEnabled(index + 1 <= values.size() - 1);
    }

    @Override
    public void onClick(View v) {
        // The listener is told even when the step stayed put at an end of the list. Normally the
        // disabled buttons stop such clicks.
        if (v == decreaseButton) {
            currentValue = updateValue(-1);
            if(listener != null) {
                listener.onBetDataChange(this, currentValue);
            }
        } else if (v == increaseButton) {
            currentValue = updateValue(1);
            if(listener != null) {
                listener.onBetDataChange(this, currentValue);
            }
        }
        // Runs after every click so the button states follow the new position.
        updateButtonsState();
    }

    public  static interface Listener {
        public void onBetDataChange(SettingsDialogBetItemView view, BetButtonsValue value);
    }
}
