/*
 * Adds a toggle button to the subtitled list that either collapses rows from index
 * visibleItemsCount onward and hides the footer, or shows every row and the footer again.
 * onFinishInflate looks up the button and starts in the collapsed state. Each click on the button
 * switches between doExpand and doMinimize, which also swap the button's icon. itemsHidden records
 * the collapsed state so that reloadItems can collapse newly loaded rows again.
 */
package com.zenrino.lobby.mtct_details.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.zenrino.app.BaseApplication;
import com.zenrino.poker.droid.lib.R;

public class ExpandableTitleListView extends SubTitleListView {

    protected ToggleButton expandButton;
    protected int visibleItemsCount;
    protected boolean itemsHidden;

    public ExpandableTitleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The new count takes effect on the next doMinimize, doExpand or reload. The rows currently
     * shown are not changed here.
     */
    public void setVisibleItemsCount(int visibleItemsCount) {
        this.visibleItemsCount = visibleItemsCount;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the button lookup is skipped, so expandButton stays null there.
        if (isInEditMode())
            return;
        expandButton = (ToggleButton) findViewById(R.id.expand_btn);
        expandButton.setOnClickListener(expandBtnOnClickListener);
        doMinimize();
    }

    View.OnClickListener expandBtnOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.expand_btn) {
                if (((ToggleButton) v).isChecked()) {
                    doExpand();
                } else {
                    doMinimize();
                }
            }
        }
    };


    protected void doMinimize() {

        Drawable expandButtonDrawable =
                ContextCompat.getDrawable(BaseApplication.instance(), R.drawable.selector_common_btn_expand);

        expandButton.setCompoundDrawablesWithIntrinsicBounds(expandButtonDrawable, null, null, null);
        itemsHidden = true;
        // Zero hides the whole container. Example: with visibleItemsCount 3 and five rows, rows 3
        // and 4 become GONE, and rows 0 to 2 keep the visibility they already had.
        if (visibleItemsCount == 0) {
            itemsContainer.setVisibility(View.GONE);
        }
        else {
            itemsContainer.setVisibility(View.VISIBLE);
            for (int i = visibleItemsCount; i < itemsContainer.getChildCount(); i++) {
                itemsContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
        hideFooter();
    }

    protected void doExpand() {

        Drawable expandButtonDrawable =
                ContextCompat.getDrawable(BaseApplication.instance(), R.drawable.selector_common_btn_minimize);

        expandButton.setCompoundDrawablesWithIntrinsicBounds(expandButtonDrawable, null, null, null);
        itemsHidden = false;
        if (visibleItemsCount == 0) {
            itemsContainer.setVisibility(View.VISIBLE);
        }
        else {
            itemsContainer.setVisibility(View.VISIBLE);
            for (int i = visibleItemsCount; i < itemsContainer.getChildCount(); i++) {
                itemsContainer.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        showFooter();
    }

    public void setEnabledExpandButton(boolean enabled) {
        expandButton.setEnabled(enabled);
    }

    @Override
    protected void reloadItems() {
        super.reloadItems();
        // Rows that the parent has just reloaded are collapsed again, so a reload while collapsed
        // hides the rows past visibleItemsCount once more.
        if (itemsHidden)
            doMinimize();
    }
}
