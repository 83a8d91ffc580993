/*
 * Draws the lobby's filters and sort button pair and reports which one was tapped. onFinishInflate
 * finds the labels, icon and two click containers, and makes this view the click handler for both.
 * onClick passes taps to the Listener set through setListener. setSortingMode picks the sort icon
 * from a static map keyed by sort key plus direction. On phones the bar drops its width limit and
 * aligns to the parent's left edge.
 */
package com.zenrino.lobby.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.view.filter.IFilterCompositeButtonView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.RelativeLayoutMaxWidth;

import java.util.HashMap;
import java.util.Map;

public class LobbyFilterCompositeButtonView extends RelativeLayoutMaxWidth implements IFilterCompositeButtonView, OnClickListener {

    /**
     * Static and filled once, shared by every instance; each key is a sorting key followed by
     * "true" or "false".
     */
    private static Map<String, Integer> sortingButtonSelectorsBySortingKey = new HashMap<String, Integer>();

    private View filtersButtonContainer;
    private View sortingButtonContainer;
    private TextView filtersText;
    private TextView filtersCountTextView;
    private TextView sortByText;
    private ImageView sortByImageView;

    private Listener listener;

    static {
        // keys are the sorting key followed by "true" or "false"
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_AMOUNTtrue", R.drawable.selector_lobby_filter_btn_sorting_amount_btn_up);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_AMOUNTfalse", R.drawable.selector_lobby_filter_btn_sorting_amount_btn_dn);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_PLAYERStrue", R.drawable.selector_lobby_filter_btn_sorting_player_btn_up);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_PLAYERSfalse", R.drawable.selector_lobby_filter_btn_sorting_player_btn_dn);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_NAMEtrue", R.drawable.selector_lobby_filter_btn_sorting_name_btn_up);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_NAMEfalse", R.drawable.selector_lobby_filter_btn_sorting_name_btn_dn);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_TIMEtrue", R.drawable.selector_lobby_filter_btn_sorting_clock_btn_up);
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_TIMEfalse", R.drawable.selector_lobby_filter_btn_sorting_clock_btn_dn);
        // Only the "true" key exists for the ticket sort, so
        // "KEY_LOBBY_SORTING_FILTER_TICKETfalse" finds nothing and the icon is left as it was.
        sortingButtonSelectorsBySortingKey.put("KEY_LOBBY_SORTING_FILTER_TICKETtrue", R.drawable.selector_lobby_filter_btn_sorting_ticket_btn);

    }

    public LobbyFilterCompositeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        sortByText = (TextView) findViewById(R.id.sort_by_text_view);
        filtersText = (TextView) findViewById(R.id.filters_text_view);
        sortByImageView = (ImageView) findViewById(R.id.sort_by_image_view);
        filtersCountTextView = (TextView) findViewById(R.id.filters_count_text_view);
        filtersButtonContainer = findViewById(R.id.filters_button_container);
        sortingButtonContainer = findViewById(R.id.sort_by_button_container);
        filtersButtonContainer.setOnClickListener(this);
        sortingButtonContainer.setOnClickListener(this);

        // Tablets keep the max width from RelativeLayoutMaxWidth; phones let the bar fill the
        // parent.
        if (!NativeUtilityFactory.instance().isTablet()) {
            setMaxWidth(LayoutParams.MATCH_PARENT);
            // Casts to RelativeLayout.LayoutParams, so the bar must sit inside a RelativeLayout
            // for the left-align rule.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            setLayoutParams(params);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setSortingMode(String sortingKey) {
        Integer resId = sortingButtonSelectorsBySortingKey.get(sortingKey);
        // An unknown key gives null, and a zero id is never a valid resource, so in both cases the
        // current icon stays.
        if (resId != null && resId != 0) {
            sortByImageView.setImageResource(resId);
        }
    }

    @Override
    public void setFiltersCount(String filtersCountText) {
        filtersCountTextView.setText(filtersCountText);
    }

    /**
     * The container stops taking clicks, while its labels are set to the pressed state so their
     * selectors show that look.
     */
    @Override
    public void disableFiltersButton() {
        filtersButtonContainer.setEnabled(false);
        filtersText.setPressed(true);
        filtersCountTextView.setPressed(true);
    }

    @Override
    public void disableSortingButton() {
        sortingButtonContainer.setEnabled(false);
        sortByImageView.setPressed(true);
        sortByText.setPressed(true);
    }

    @Override
    public void setSortByText(String sortByText) {
        this.sortByText.setText(sortByText);
    }

    @Override
    public void setFiltersText(String filtersText) {
        this.filtersText.setText(filtersText);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener is set.
        if (listener == null) {
            return;
        }

        // The two containers are told apart by identity; taps from any other view are ignored.
        if (view.equals(filtersButtonContainer)) {
            listener.onFiltersButtonPressed();
        } else if (view.equals(sortingButtonContainer)) {
            listener.onSortingButtonPressed();
        }
    }

}
