/*
 * Binds one ring-table entry into the ring cell. setupView finds and stores the child views, and
 * setupViewWithData fills them from the inherited dataBundle, so the lookup must run first. The
 * row shows the table name, the blinds formatted for the entry's currency, a game-type line, a
 * circular seat gauge, a status icon, and the flag drawn by showFlag.
 */
package com.zenrino.lobby.ring;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.view.CircleProgressView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

public class LobbyRingItemViewHolder extends LobbyItemViewHolder<PGRingLobbyTableEntry> {

    private TextView tableNameTextView;
    private TextView buyInTextView;
    private TextView gameTypeTextView;
    private CircleProgressView seatsProgressView;
    private ImageView icon;
    private ImageView flagIcon;

    public LobbyRingItemViewHolder(View itemView, LobbyItemViewHolder.Listener<PGRingLobbyTableEntry> listener) {
        super(itemView, listener);
    }

    @Override
    public void setupView() {
        tableNameTextView = (TextView)itemView.findViewById(R.id.lobby_cell_tablename);
        buyInTextView = (TextView)itemView.findViewById(R.id.lobby_cell_buyin);
        gameTypeTextView = (TextView)itemView.findViewById(R.id.lobby_cell_game_type);
        seatsProgressView = (CircleProgressView)itemView.findViewById(R.id.lobby_cell_players);
        icon = (ImageView)itemView.findViewById(R.id.lobby_cell_icon);
        flagIcon = (ImageView)itemView.findViewById(R.id.lobby_ring_cell_flag);
    }

    @Override
    protected void setupViewWithData(NumberFormatterMap formatterMap) {
        tableNameTextView.setText(dataBundle.getTableName());

        final PokerGameMoneyType currencyType = dataBundle.getMoneyType();
        // The second argument is true only for PLAY money, so the formatter chosen depends on the
        // money type as well as the currency code.
        final NumberFormatter formatter = formatterMap.formatterForEntry(dataBundle.getGameCurrencyCode(), (currencyType == PokerGameMoneyType.PLAY));

        buyInTextView.setText(dataBundle.makeBlindsText(formatter));

        // Short deck puts the game type before the limit; every other game type shows the limit
        // first, then the game type.
        if(dataBundle.getPokerGameType() == PokerGameType.SHORT_DECK){
            gameTypeTextView.setText(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_toaster_game) + ": " + PGPokerData.valueToString(dataBundle.getPokerGameType()) + " " + PGPokerData.valueToString(dataBundle.getLimitType()));
        } else {
            gameTypeTextView.setText(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_toaster_game) + ": " + PGPokerData.valueToString(dataBundle.getLimitType()) + " " + PGPokerData.valueToString(dataBundle.getPokerGameType()));
        }
        seatsProgressView.setText(dataBundle.getPlayerCount() + "/" + dataBundle.getTableSeatCount());
        // Both gauge colours are resolved from the item view's context and applied again on each
        // bind.
        seatsProgressView.setProgressLineColors(ContextCompat.getColor(itemView.getContext(), R.color.lobby_circle_progress_view_background_color), ContextCompat.getColor(itemView.getContext(), R.color.lobby_circle_progress_view_color));
        // The fill fraction is players over seats in float division. For example, 4 of 6 gives
        // about 0.667, matching the "4/6" text above. A zero seat count yields NaN or Infinity
        // rather than an exception.
        seatsProgressView.setProgress((float)dataBundle.getPlayerCount() / ((float)dataBundle.getTableSeatCount()));

        // Protection takes priority: a protected table shows the smile icon even if it is also
        // anonymous. Only unprotected anonymous tables get the question mark.
        if(dataBundle.getProtectionLevelType() == ProtectionLevelType.IS_PROTECTED){
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.lobby_cell_smile_icon);
        } else if (dataBundle.isAnonymous()){
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.lobby_cell_question_mark);
        }else {
            // Hiding the icon explicitly stops a holder bound earlier to a protected or anonymous
            // entry from keeping its old icon.
            icon.setVisibility(View.GONE);
        }
        showFlag(dataBundle.getSubLiquidityType(), flagIcon);
    }
}
