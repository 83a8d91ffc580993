/*
 * Fold panel button for the mini table, holding an auto-resizing title and a checkbox icon. Its
 * children are looked up only when inflation finishes, so the setters work only after that point.
 */
package com.zenrino.poker.table.ui.minitable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;

public class MiniTableFoldPanelButton extends LinearLayout {

    private AutoResizeTextView title;
    private ImageView checkBox;

    public MiniTableFoldPanelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist in the inflated layout, or these fields stay null and the setters
        // fail.
        title = (AutoResizeTextView) findViewById(R.id.mini_table_btn_fold_title);
        checkBox = (ImageView) findViewById(R.id.mini_table_btn_fold_icon);
    }

    public void setTitle(String string) {
        title.setAutoSizeText(string);
    }

    public void setCheckBoxVisible(boolean visible) {
        // GONE also frees the icon's space in the layout.
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonActivated(boolean activated) {
        checkBox.setImageResource(activated ? R.drawable.minitable_checkbox_checked : R.drawable.minitable_checkbox);
    }
}
