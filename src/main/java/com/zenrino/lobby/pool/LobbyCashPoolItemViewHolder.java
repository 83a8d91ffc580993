/*
 * Binds one ring-table entry into the pool-style cell, so a cash entry can appear in a pool row
 * with an extra marker icon. setupView looks up the child views once and keeps them in fields.
 * setupViewWithData then fills those fields from the inherited dataBundle, so the lookup must run
 * before any bind. The row shows the table name in its colour code, the blinds formatted for the
 * entry's currency, the limit and game type, the seat count with a size badge, the player count,
 * and the flag drawn by the shared showFlag helper.
 */
package com.zenrino.lobby.pool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.LobbyColorCode;
import com.zenrino.utils.NumberFormatter;

//TODO: duplicated code with LobbyPoolItemViewHolder
public class LobbyCashPoolItemViewHolder extends LobbyItemViewHolder<PGRingLobbyTableEntry> {

    /**
     * Child views of the pool cell, found in setupView and reused on every bind of this holder.
     */
    private TextView tableNameTextView;
    private TextView buyInTextView;
    private TextView participantsCountTextView;
    private TextView tableSeatsCountTextView;
    private TextView gameTypeTextView;
    private ImageView flagIcon;

    public LobbyCashPoolItemViewHolder(View itemView, LobbyItemViewHolder.Listener<PGRingLobbyTableEntry> listener) {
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

        // The img_ff_icon marker is made visible here, once per holder, and the bind step never
        // hides it again.
        final ImageView freeFollIcon = ((ImageView)itemView.findViewById(R.id.img_ff_icon));
        freeFollIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupViewWithData(NumberFormatterMap formatterMap) {
        tableNameTextView.setText(dataBundle.getTableName());
        tableNameTextView.setTextColor(LobbyColorCode.getTextColor(dataBundle.getColorCodeId()));

        final PokerGameMoneyType currencyType = dataBundle.getMoneyType();
        // The second argument is true only for PLAY money, so the formatter lookup depends on the
        // money type as well as the currency code.
        final NumberFormatter formatter = formatterMap.formatterForEntry(dataBundle.getGameCurrencyCode(), (currencyType == PokerGameMoneyType.PLAY));
        buyInTextView.setText(dataBundle.makeBlindsText(formatter));

        gameTypeTextView.setText(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_toaster_game) + ": " + PGPokerData.valueToString(dataBundle.getLimitType()) + " " + PGPokerData.valueToString(dataBundle.getPokerGameType()));
        tableSeatsCountTextView.setText(String.valueOf(dataBundle.getTableSeatCount()));

        // Seat badge by threshold: 9 or more seats uses the 9 icon, 6 to 8 uses the 6 icon, and
        // anything lower, zero or negative included, uses the 2 icon. For example, 8 seats lands
        // in the middle branch.
        if(dataBundle.getTableSeatCount() >= 9){
            tableSeatsCountTextView.setBackgroundResource(R.drawable.lobby_seats_icon_9);
        }else if (dataBundle.getTableSeatCount() >= 6) {
            tableSeatsCountTextView.setBackgroundResource(R.drawable.lobby_seats_icon_6);
        }else {
            tableSeatsCountTextView.setBackgroundResource(R.drawable.lobby_seats_icon_2);
        }
        participantsCountTextView.setText(dataBundle.getPlayerCount() + " " + ResourcesManager.getString(RR_basepokerapp.string.lobby_common_players));

        showFlag(dataBundle.getSubLiquidityType(), flagIcon);
    }
}
