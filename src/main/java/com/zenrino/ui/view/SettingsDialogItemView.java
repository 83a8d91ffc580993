/*
 * A settings row with a title and a switch. setup writes the title, sets the starting state
 * without animation and stores a listener, and every later change of the switch is reported to
 * that listener. The row whose title equals the short-deck auto-post-ante text is locked on and
 * shown greyed out.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class SettingsDialogItemView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    private Listener listener;

    private TextView textView;
    private SwitchToggleButton switchButton;

    public SettingsDialogItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }
        textView = (TextView) findViewById(R.id.settings_dialog_item_title);
        switchButton = (SwitchToggleButton) findViewById(R.id.settings_dialog_item_switcher);
        switchButton.setOnCheckedChangeListener(this);
    }

    public void setup(String title, boolean state, Listener listener) {
        textView.setText(title);
        // The locked row is recognised by comparing its displayed title with the resource string.
        // It is forced on, faded to half opacity and disabled, and the state argument is ignored.
        if (title.equals(ResourcesManager.getString(RR_basepokerapp.string.auto_post_ante_text_shortdeck))) {
            this.textView.setEnabled(false);
            this.textView.setTextColor(getResources().getColor(R.color.tab_disabled_text_color));
            // The state is set before this.listener is assigned. On a first setup no listener
            // reports it, but on a repeated setup the previous listener would be told of the
            // change.
            switchButton.setChecked(true, false);
            switchButton.setAlpha(0.5f);
            switchButton.setEnabled(false);
        } else {
            switchButton.setChecked(state, false);
        }
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires for programmatic changes as well as user taps, whenever a listener is set.
            if(listener != null) {
                listener.onDataChange(this, isChecked);
            }
    }

    public  static interface Listener {
        public void onDataChange(SettingsDialogItemView view, boolean state);
    }
}
