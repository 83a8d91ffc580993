/*
 * Hosts ten sit-here buttons, one per on-screen placeholder, and reports each click to a single
 * listener together with the placeholder index. The state object drives it through
 * setButtonTitles, setLayerVisible and setLayerEnabled. The layer's own enabled flag decides
 * whether clicks are delivered.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zenrino.poker.droid.lib.R;

public class BigTableSitHereLayerView extends PercentRelativeLayout implements IBigTableSitHereLayerView, View.OnClickListener {
    /**
     * Holds nulls until onFinishInflate replaces it with the looked-up buttons; each index equals
     * a placeholder.
     */
    protected Button[] actionButtonHolders = new Button[10];
    private Listener listener;

    public BigTableSitHereLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        // The order of this array is what ties each button to its placeholder index.
        actionButtonHolders = new Button[] {
                (Button)findViewById(R.id.table_sit_here0),
                (Button)findViewById(R.id.table_sit_here1),
                (Button)findViewById(R.id.table_sit_here2),
                (Button)findViewById(R.id.table_sit_here3),
                (Button)findViewById(R.id.table_sit_here4),
                (Button)findViewById(R.id.table_sit_here5),
                (Button)findViewById(R.id.table_sit_here6),
                (Button)findViewById(R.id.table_sit_here7),
                (Button)findViewById(R.id.table_sit_here8),
                (Button)findViewById(R.id.table_sit_here9),
        };

        // the tag carries the placeholder index reported on click
        for (int i=0; i<actionButtonHolders.length; i++) {
            Button button = actionButtonHolders[i];
            button.setTag(i);
            button.setOnClickListener(this);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setButtonTitles(String[] buttonTitles, boolean[] buttonEnables) {
        // A null titles array hides every button, and a null enables array enables every button
        // that has a title. Non-null arrays need at least ten entries.
        for (int i=0; i<actionButtonHolders.length; i++) {
            String title = buttonTitles != null ? buttonTitles[i] : null;
            boolean enabled = (buttonEnables == null) || buttonEnables[i];

            Button holder = actionButtonHolders[i];

            if (title != null) {
                holder.setVisibility(VISIBLE);
                holder.setText(title);
                holder.setEnabled(enabled);
            } else {
                // INVISIBLE keeps the button's space in the layout while hiding it.
                holder.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void setLayerVisible(boolean visible) {
        // INVISIBLE hides the layer but keeps its space in the parent layout.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setLayerEnabled(boolean enabled) {
        // Sets only this container's enabled flag, not the buttons'; onClick checks this flag to
        // drop clicks.
        setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before setListener, or while the layer is disabled, are dropped.
        if (listener != null && isEnabled()) {
            // The tag holds the button's array index, set in onFinishInflate.
            int tag = (Integer) v.getTag();
            listener.onSitHereButtonClicked(this, tag);
        }
    }

}
