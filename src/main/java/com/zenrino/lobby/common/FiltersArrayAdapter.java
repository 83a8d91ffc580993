/*
 * Turns FilterTreeNode items into list rows by inflating the layout id given at construction and
 * filling each row from the node's data. The superclass gets resource 0 because getView does the
 * inflating itself. The root of each row layout must be a BaseFilterCell for the cast to succeed.
 */
package com.zenrino.lobby.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;

import java.util.List;

public class FiltersArrayAdapter extends ArrayAdapter<FilterTreeNode> {

    protected int resource = 0;

    private final LayoutInflater layoutInflater;

    FiltersArrayAdapter(Context context, int resource, @NonNull List<FilterTreeNode> filterTreeNodeList) {
        super(context, 0, filterTreeNodeList);
        this.resource = resource;

        layoutInflater = LayoutInflater.from(getContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused as they are, so a null item leaves the row showing its previous
        // data.
        if (null == convertView) {
            convertView = layoutInflater.inflate(resource, null);
        }

        FilterTreeNode filterTreeNode = getItem(position);

        if (filterTreeNode != null) {
            BaseFilterCell cell = (BaseFilterCell) convertView;
            cell.setupWithData(filterTreeNode.data());
        }

        return convertView;
    }
}
