/*
 * Shows one filter group row: its name, a line of sub-types, an arrow and a basket icon.
 * setupWithData copies active state, name and sub-name from FilterGroupData. Active state swaps
 * the basket image and the name colour. The basket icon is hidden after inflation, and setActive
 * changes only its image, not its visibility.
 */
package com.zenrino.lobby.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.lobby.ui.state.filter.vo.filter.FilterGroupData;
import com.zenrino.poker.droid.lib.R;

public class LobbyFilterGroupCell extends BaseFilterCell<FilterGroupData> {

    private ImageButton cellArrow;
    private ImageView filterIcon;
    private TextView description;
    private TextView subDescription;

    public LobbyFilterGroupCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        filterIcon = (ImageView) findViewById(R.id.lobby_filter_cell_filter_basket_icon);
        description = (TextView) findViewById(R.id.lobby_filter_cell_filter_group_name);
        subDescription = (TextView) findViewById(R.id.lobby_filter_cell_filter_group_types_text);
        cellArrow = (ImageButton) findViewById(R.id.lobby_filter_cell_arrow_icon);

        // GONE also removes the icon's space from the row.
        setFilterIconVisible(false);
    }

    private void setFilterIconVisible(boolean visible) {
        filterIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setDescription(String text) {
        description.setText(text);
    }

    private void setSubDescription(String text) {
        subDescription.setText(text);
    }

    public void setActive(final boolean isActive) {
        filterIcon.setImageResource(isActive ? R.drawable.lobby_filter_basket_btn_1 : R.drawable.lobby_filter_basket_btn_0);
        // Active rows use the generic colour, inactive rows the title colour.
        description.setTextColor(isActive ? getResources().getColor(R.color.lobby_filters_sorting_generic_color) : getResources().getColor(R.color.lobby_filters_sorting_generic_title_color));
    }

    @Override
    public void setupWithData(FilterGroupData data) {
        // Active state is set first, then both texts; each step writes separate views.
        setActive(data.isActive());
        setDescription(data.name());
        setSubDescription(data.getSubName());
    }
}
