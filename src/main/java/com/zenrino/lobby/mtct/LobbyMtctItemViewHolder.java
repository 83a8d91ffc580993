/*
 * Binds one tournament lobby entry into a row. setupView looks up the widgets.
 * LobbyMtctItemViewHelper then decides what to show and writes it back through the ItemView
 * setters, passing resource ids that the setters resolve against the row's context. The
 * dllNext/dllPrev links are owned by LobbyMtctItemArrayAdapter, which walks them to call
 * updateTimeInformation on each holder it is tracking.
 */
package com.zenrino.lobby.mtct;

import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.utils.LobbyMtctItemViewHelper;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.view.CircleProgressView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.NumberFormatter;

public class LobbyMtctItemViewHolder extends LobbyItemViewHolder<PGMtctLobbyEntry> implements LobbyMtctItemViewHelper.ItemView<Integer,Integer> {
    private AppContext appContext;
    // Pointers for double-linked list
    LobbyMtctItemViewHolder dllNext;
    /**
     * Package-private so the adapter can link and unlink holders; the adapter treats a null
     * dllPrev on a holder that is not the list head as unlinked.
     */
    LobbyMtctItemViewHolder dllPrev;
    private TextView tableNameTextView;
    /**
     * Holds the last title object passed in, so a repeated call with the same String object skips
     * the scroll reset and setText.
     */
    private String lastUsedTitle;
    private TextView buyInTextView;
    private TextView gameTypeTextView;
    private TextView participantsCountTextView;
    private TextView timeInformationText;
    private CircleProgressView timeProgressView;
    private ImageView icon;
    private ImageView ticketIcon;
    private ImageView flagIcon;
    /**
     * Typed on Integer for both colour and drawable resource ids, matching the Integer setters
     * below.
     */
    LobbyMtctItemViewHelper<Integer, Integer> helper ;

    public LobbyMtctItemViewHolder(View view, Listener<PGMtctLobbyEntry> listener) {
        super(view, listener);
        appContext = BaseApplicationController.instance().appContext();
        // The ten ids are positional, so their order must match the ItemViewColors constructor;
        // the late-registration and complete/paused colours each appear twice, in different slots.
        LobbyMtctItemViewHelper.ItemViewColors<Integer, Integer> colors = new
                LobbyMtctItemViewHelper.ItemViewColors(R.color.lobby_circle_progress_view_background_color,
                R.color.lobby_circle_progress_view_color, R.color.lobby_circle_progress_view_late_reg_color,
                R.color.lobby_circle_progress_view_complete_paused_color, R.color.lobby_circle_progress_view_text_color,
                R.color.lobby_circle_progress_view_late_reg_color, R.color.lobby_circle_progress_view_complete_paused_color,
                R.drawable.lobby_sng_cell_ticket_icon, R.drawable.lobby_mtct_cell_progressive_bounty_icon, R.drawable.lobby_mtct_cell_regular_bounty_icon);


        // Built with this holder as its ItemView, so every change the helper makes goes through
        // the setters below.
        helper = new LobbyMtctItemViewHelper<>(this, colors);
    }

    @Override
    public void setupView() {
        // The view fields stay null until this runs, and every setter dereferences one of them.
        tableNameTextView = (TextView) itemView.findViewById(R.id.lobby_mtt_cell_tablename);
        // Lets a long name scroll inside the TextView, which is why a new title resets the scroll
        // position to 0,0.
        tableNameTextView.setMovementMethod(new ScrollingMovementMethod());

        buyInTextView = (TextView) itemView.findViewById(R.id.lobby_mtt_cell_buyin_value);
        gameTypeTextView = (TextView) itemView.findViewById(R.id.lobby_mtt_game_type);
        participantsCountTextView = (TextView) itemView.findViewById(R.id.lobby_mtt_players_value);
        timeInformationText = (TextView) itemView.findViewById(R.id.lobby_mtt_cell_time_value);
        timeProgressView = (CircleProgressView) itemView.findViewById(R.id.lobby_mtt_cell_time_progress);
        icon = (ImageView) itemView.findViewById(R.id.lobby_mtt_cell_icon);
        ticketIcon = (ImageView) itemView.findViewById(R.id.lobby_sng_cell_ticket);
        flagIcon = (ImageView) itemView.findViewById(R.id.lobby_mtct_cell_flag);

    }

    @Override
    public void setTableNameText(String text) {
        // This is a reference comparison: a different String object with the same characters still
        // resets the scroll and sets the text again.
        if (lastUsedTitle != text) {
            lastUsedTitle = text;
            tableNameTextView.scrollTo(0, 0);
            tableNameTextView.setText(lastUsedTitle);
        }
    }

    @Override
    public void setBuyInText(String text) {
        buyInTextView.setText(text);
    }

    @Override
    public void setParticipantText(String text) {
        participantsCountTextView.setText(text);
    }

    @Override
    public void setGameTypeText(String text, boolean appContextResult) {
        // True hides the game type with GONE, so it takes no layout space; the text is still set
        // for when it becomes visible.
        gameTypeTextView.setVisibility(appContextResult ? View.GONE : View.VISIBLE);
        gameTypeTextView.setText(text);
    }

    @Override
    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIcon(Integer resource) {
        // The Integer is unboxed here, so a null id would throw NullPointerException.
        icon.setImageResource(resource);
    }

    @Override
    public void setTicketVisible(boolean visible) {
        ticketIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTicket(Integer resource) {
        ticketIcon.setImageResource(resource);
    }

    @Override
    public void setTimeInformationText(String text) {
        timeInformationText.setText(text);
    }

    @Override
    public void setTimeProgressValue(float value) {
        timeProgressView.setProgress(value);
    }

    @Override
    public void setTimeProgressText(String text) {
        timeProgressView.setText(text);
    }

    @Override
    public void setTimeProgressLineColors(Integer progressColor, Integer backgroundColor) {
        // Both arguments are colour resource ids, turned into colour values through the item
        // view's context on every call.
        timeProgressView.setProgressLineColors(ContextCompat.getColor(itemView.getContext(), progressColor),
                ContextCompat.getColor(itemView.getContext(), backgroundColor));
    }

    @Override
    public void setTimeProgressTextColor(Integer res) {
        timeProgressView.setTextColor(ContextCompat.getColor(itemView.getContext(), res));
    }

    @Override
    public void setSubLiquidityType(int subLiquidityType) {
        showFlag(subLiquidityType, flagIcon);
    }

    @Override
    protected void setupViewWithData(NumberFormatterMap numberFormatterMap) {
        // PLAY money selects the play-chip formatter for the entry's currency code; the helper
        // then uses it for every amount in the row.
        boolean isFun = this.dataBundle.getMoneyType() == PokerGameMoneyType.PLAY;
        NumberFormatter formatter = numberFormatterMap.formatterForEntry(this.dataBundle.getGameCurrencyCode(), isFun);
        helper.setupViewWithData(this.dataBundle, formatter);
    }

    /**
     * Reuses the entry from the last bind, so the adapter can move the time display without
     * rebinding the row.
     */
    public void updateTimeInformation() {
        helper.updateTimeInformation(this.dataBundle);
    }
}
