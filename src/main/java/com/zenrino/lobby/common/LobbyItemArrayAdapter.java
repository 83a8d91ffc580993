package com.zenrino.lobby.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenrino.context.state.data.NumberFormatterMap;

import java.util.List;

/**
 * The goal of this implementation of LobbyItemArrayAdapter is a unified, simple usable tailored to lobby view adapter with Android framework
 * Built on top of RecyclerView.Adapter it allows to operate with both RecyclerView and ListView.
 *
 * Adapters based on this class hide ViewHolder implementation completely from the user.
 * They map a dataBundle Object to a layout resource which subclasses LobbyItemViewHolder.
 *
 * @param <T> <p>
 *            The type of the Object this Adapter binds.
 */
abstract public class LobbyItemArrayAdapter<T> extends RecyclerView.Adapter<LobbyItemViewHolder<T>> {

    /**
     * Null until replaceData is called. After that the adapter holds the caller's list itself, so
     * changes to that list show only after a notify.
     */
    protected List<T> entries;
    protected final LobbyItemViewHolder.Listener<T> listener;
    protected NumberFormatterMap numberFormattersMap;
    /**
     * Only stored here; it stays zero until set.
     */
    protected int maxItemsInRow;

    /**
     * LobbyItemViewHolder.Listener receiving lobby item click events
     */
    public LobbyItemArrayAdapter(LobbyItemViewHolder.Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Provide a collection of number formatters for each currency
     */
    public void setNumberFormatterMap(NumberFormatterMap numberFormattersMap) {
        this.numberFormattersMap = numberFormattersMap;
    }

    public int getMaxItemsInRow() {
        return maxItemsInRow;
    }

    public void setMaxItemsInRow(int maxItemsInRow) {
        this.maxItemsInRow = maxItemsInRow;
    }

    @Override
    public int getItemCount() {
        // With no data the count is zero, so onBindViewHolder is never reached while entries is
        // null.
        return entries != null ? entries.size() : 0;
    }

    protected abstract LobbyItemViewHolder<T> createLobbyViewHolder(ViewGroup parent, int viewType);

    protected void lobbyViewHolderRecycled(LobbyItemViewHolder<T> holder) {
        // do nothing
    }

    /**
     * Final, so subclasses create holders only through createLobbyViewHolder. ListViewWrapper also
     * calls this method.
     */
    @Override
    public final LobbyItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLobbyViewHolder(parent, viewType);
    }

    @Override
    public final void onViewRecycled(LobbyItemViewHolder<T> holder) {
        lobbyViewHolderRecycled(holder);
    }

    @Override
    public void onBindViewHolder(LobbyItemViewHolder<T> holder, int position) {
        // The formatter map is passed on as it is and is null if setNumberFormatterMap was never
        // called.
        holder.assignDataBundle(entries.get(position), numberFormattersMap);
    }

    /**
     * Replaces existing rows with the contents of the collection
     *
     * @param newValues
     *            <p>
     *            A instance of a collection.
     *            <p>
     */
    public void replaceData(List<T> newValues) {
        entries = newValues;
        // Rebinds every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    /**
     * Returns the Lobby Item at the position in the adapters collection or null
     */
    public T getItem(int location) {
        // Returns null only when no data was ever set. Otherwise an out-of-range location throws
        // from the list.
        if (entries == null)
            return null;
        return entries.get(location);
    }

    /**
     * Return a {@link ListViewWrapper} for this instance.
     * 
     * @return Returns a wrapper {@link BaseAdapter} around this instance
     */
    public ListViewWrapper<T> toListViewWrapper() {
        return new ListViewWrapper<T>(this);
    }

    /**
     * Wraps an instance of a subclass of {@link LobbyItemArrayAdapter} to adapted to be able to drop into a ListView.
     *
     * @param <T>
     *            The type of the Object this Adapter binds.
     */
    public static class ListViewWrapper<T> extends BaseAdapter {

        public final LobbyItemArrayAdapter<T> adapter;

        public ListViewWrapper(LobbyItemArrayAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an id does not stay with its item across replaceData.
            return position;
        }

        @Override
        public T getItem(int position) {
            return adapter.getItem(position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LobbyItemViewHolder<T> holder;
            // A recycled row is reused only when compatibleType accepts its holder class for this
            // position; otherwise a new holder is created.
            if (convertView == null || !adapter.compatibleType(convertView.getTag().getClass(), position)) {
                holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
                // Stores the holder as the tag so the next reuse of this view finds it.
                holder.itemView.setTag(holder); // itemView hold everything we need
            } else {
                holder = (LobbyItemViewHolder<T>) convertView.getTag();
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }

        /**
         * Replaces existing rows with the contents of the collection
         * 
         * @param newValues
         *            <p>
         *            A instance of a collection.
         *            <p>
         */
        public void replaceData(List<T> newValues) {
            adapter.replaceData(newValues);
            // ListView observers are separate from the RecyclerView observers notified by the
            // adapter, so both must be told.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Is extra type check needed. Usually it's not needed.
     *
     * @param type type of viewHolder
     * @param position position of item
     * @return true if no extra check required
     */
    protected boolean compatibleType(Class<?> type, int position) {
        // Override to refuse reuse of a row whose holder class does not fit the item at position.
        // The default accepts every row.
        return true;
    }
}
