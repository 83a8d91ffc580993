package com.zenrino.lobby.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.utils.NumberFormatter;

import java.util.HashMap;

/**
 * Passes itself as a click listener to the outermost View when a listener is given.
 * Passes click events to the given Listener.
 * Passes a dataBundle object to the receiver listener of click events without knowing that object.
 */
abstract public class LobbyItemViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Basic collection of flags
     */
    private static final int EuropeFlagId = 5;
    /**
     * Only these two flag ids show an image; every other id hides it.
     */
    private static final int FranceFlagId = 2;

    private HashMap<String, NumberFormatter> currencyCodeToNumberFormatterMap = new HashMap<String, NumberFormatter>();

    protected T dataBundle;
    protected Listener<T> listener;

    public LobbyItemViewHolder(View itemView, Listener<T> listener) {
        super(itemView);
        this.listener = listener;

        // setupView runs inside this constructor, before subclass field initializers, so it must
        // not rely on them. The click listener is set after it.
        setupView();
        setOnClickListener();
    }

    public void assignDataBundle(T dataBundle, NumberFormatterMap numberFormatterMap) {
        this.dataBundle = dataBundle;

        setupViewWithData(numberFormatterMap);
    }

    protected void setOnClickListener() {
        // With no listener the row gets no click handler, so onClick only runs when listener is
        // set.
        if (listener != null)
            itemView.setOnClickListener(this);
    }

    public interface Listener<T> {

        public void onLobbyItemClick(int position, T dataBundle);
    }

    @Override
    public void onClick(View v) {
        // Reports the item last bound through assignDataBundle, together with the holder's current
        // layout position.
        listener.onLobbyItemClick(getLayoutPosition(), dataBundle);
    }

    /**
     * Implement to setup view data, when view holder has been created
     */
    public abstract void setupView();

    /**
     * Implement to setup view with data bundle and number formatters
     *
     * @param numberFormatterMap provided container of formatters
     */
    protected abstract void setupViewWithData(NumberFormatterMap numberFormatterMap);

    /**
     * Displayes a flag depending on the given flagId
     */
    protected void showFlag(int flagId, ImageView flagImage) {
        // A null image view is ignored.
        if (flagImage != null) {
            if (flagId == EuropeFlagId) {
                flagImage.setVisibility(View.VISIBLE);
                flagImage.setImageResource(R.drawable.eu_flag);
            } else if (flagId == FranceFlagId) {
                flagImage.setVisibility(View.VISIBLE);
                flagImage.setImageResource(R.drawable.fr_flag);
            } else {
                // GONE rather than INVISIBLE, so the hidden flag takes no space.
                flagImage.setVisibility(View.GONE);
            }
        }
    }

}
