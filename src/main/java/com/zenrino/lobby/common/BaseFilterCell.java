package com.zenrino.lobby.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenrino.lobby.ui.state.filter.vo.filter.BaseFilterData;

/**
 * Root view of a row of the lobby filter and sorting lists; shows one node's data.
 */
public abstract class BaseFilterCell<T extends BaseFilterData> extends RelativeLayout {

    public BaseFilterCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setupWithData(T data);
}
