/*
 * Shows one sorting option as a row with an icon, a name and a check mark when that option is
 * active. onFinishInflate looks up the child views, so it must run before setupWithData; otherwise
 * the private setters would use null fields.
 */
package com.zenrino.lobby.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.poker.droid.lib.R;

public class LobbySortingCell extends BaseFilterCell<SortingData> {

    private ImageView sortingIcon;
    private TextView sortingDescription;
    private CheckedTextView checkMark;

    public LobbySortingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupWithData(SortingData filterOption) {
        // The icon resource is looked up by the option's iconKey in a static map shared with
        // LobbyBaseFilterView.
        setSortingIcon(LobbyBaseFilterView.sortingIconsMap.get(filterOption.iconKey));
        setSortingDescription(filterOption.name());
        setMarkChecked(filterOption.isActive());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        sortingIcon = (ImageView) findViewById(R.id.lobby_sorting_cell_sorting_icon);
        sortingDescription = (TextView) findViewById(R.id.lobby_sorting_cell_sort_by_text);
        checkMark = (CheckedTextView) findViewById(R.id.lobby_sorting_cell_checked_mark_icon);
    }

    private void setSortingIcon(int drawableId) {
        sortingIcon.setImageResource(drawableId);
    }

    private void setSortingDescription(String description) {
        sortingDescription.setText(description);
    }

    private void setMarkChecked(boolean marked) {
        checkMark.setChecked(marked);

        if (marked) {
            checkMark.setCheckMarkDrawable(R.drawable.lobby_filter_check_mark);
        } else {
            // Resource id 0 clears the drawable, so inactive rows show no mark at all, not an
            // unchecked one.
            checkMark.setCheckMarkDrawable(0);
        }
    }

}
