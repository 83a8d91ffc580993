/*
 * Shows one choice inside a filter group as a text and a check mark. The CheckedTextView's checked
 * state is the only record of whether the row is active: setupWithData writes it and isActive
 * reads it back.
 */
package com.zenrino.lobby.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zenrino.lobby.ui.state.filter.vo.filter.FilterData;
import com.zenrino.poker.droid.lib.R;

public class LobbyFilterItemCell extends BaseFilterCell<FilterData> {

    private CheckedTextView checkMark;
    private TextView description;

    public LobbyFilterItemCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        description = (TextView) findViewById(R.id.lobby_filter_type_text);
        checkMark = (CheckedTextView) findViewById(R.id.lobby_filter_type_checked_mark_icon);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setActive(final boolean isActive) {
        checkMark.setChecked(isActive);
        // An inactive row hides the mark but keeps its space, so the text does not shift.
        checkMark.setVisibility(isActive ? VISIBLE : INVISIBLE);
    }

    public boolean isActive() {
        // Reflects the last setActive or setupWithData call, not the data object.
        return checkMark.isChecked();
    }

    @Override
    public void setupWithData(FilterData data) {
        setDescription(data.name());
        setActive(data.isActive());
    }
}
