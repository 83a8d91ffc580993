/*
 * Binds one pool lobby entry into the pool cell. setupView looks up the child views once and
 * stores them in fields. setupViewWithData fills them from the inherited dataBundle, so the lookup
 * has to come first. The row shows the pool name in its colour code, the blinds formatted for the
 * entry's currency, the limit and game type, the seat count with a size badge, the participant
 * count, and the flag drawn by showFlag.
 */
package com.zenrino.lobby.pool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.LobbyColorCode;
import com.zenrino.utils.NumberFormatter;

//TODO: duplicated code with LobbyCashPoolItemViewHolder
public class LobbyPoolItemViewHolder extends LobbyItemViewHolder<PGPoolLobbyEntry> {

    /**
     * Child views of the pool cell, looked up in setupView and reused for every bind of this
     * holder.
     */
    private TextView tableNameTextView;
    private TextView buyInTextView;
    private TextView participantsCountTextView;
    private TextView tableSeatsCountTextView;
    private TextView gameTypeTextView;
    private ImageView flagIcon;

    public LobbyPoolItemViewHolder(View itemView, LobbyItemViewHolder.Listener<PGPoolLobbyEntry> listener) {
        super(itemView, listener);
    }

    @Override
    public void setupView() {
        tableNameTextView = (TextView)itemView.findViewById(R.id.lobby_cell_tablename);
        buyInTextView = (TextView)itemView.findViewById(R.id.lobby_cell_buyin);
        tableSeatsCountTextView = (TextView)itemView.findViewById(R.id.lobby_cell_seats);
        participantsCountTextView = (TextView)itemView.findViewById(R.id.lobby_cell_participants);
        gameTypeTextView = (TextView)itemView.findViewById(R.id.lobby_cell_game_type);
        flagIcon = (ImageView)itemView.findViewById(R.id.lobby_pool_cell_flag);
    }

    @Override
    protected void setupViewWithData(NumberFormatterMap formatterMap) {
        tableNameTextView.setText(dataBundle.getPoolName());
        tableNameTextView.setTextColor(LobbyColorCode.getTextColor(dataBundle.getColorCodeId()));

        final PokerGameMoneyType currencyType = dataBundle.getMoneyType();
        // The flag passed to formatterForEntry is true only when the money type is PLAY. A play
        // entry and a real entry with the same currency code can therefore get different
        // formatters.
        final NumberFormatter formatter = formatterMap.formatterForEntry(dataBundle.getGameCurrencyCode(), (currencyType == PokerGameMoneyType.PLAY));
        buyInTextView.setText(dataBundle.makeBlindsText(formatter));

        gameTypeTextView.setText(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_toaster_game) + ": " + PGPokerData.valueToString(dataBundle.getLimitType()) + " " + PGPokerData.valueToString(dataBundle.getGameType()));
        tableSeatsCountTextView.setText(String.valueOf(dataBundle.getTableSeatCount()));

        // Badge thresholds: 9 or more seats picks the 9 icon, 6 to 8 picks the 6 icon, and
        // anything else picks the 2 icon. For example, a 6-seat pool hits the middle branch.
        if(dataBundle.getTableSeatCount() >= 9){
            tableSeatsCountTextView.setBackgroundResource(R.drawable.lobby_seats_icon_9);
        }else if (dataBundle.getTableSeatCount() >= 6) {
            tableSeatsCountTextView.setBackgroundResource(R.drawable.lobby_seats_icon_6);
        }else {
            tableSeatsCountTextView.setBackgroundResource(R.drawable.lobby_seats_icon_2);
        }
        // Shows the participant count, followed by the localized players label.
        participantsCountTextView.setText(dataBundle.getParticipantCount() + " " + ResourcesManager.getString(RR_basepokerapp.string.lobby_common_players));

        showFlag(dataBundle.getSubLiquidityType(), flagIcon);
    }
}
