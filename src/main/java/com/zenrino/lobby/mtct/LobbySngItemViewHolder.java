/*
 * Binds one sit-and-go lobby entry straight into its row, with no helper. It sets the title, the
 * buy-in from the entry's currency formatter, the game label, a seats circle filled by the
 * participant ratio, an optional ticket icon and the sub-liquidity flag.
 */
package com.zenrino.lobby.mtct;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.view.CircleProgressView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

public class LobbySngItemViewHolder extends LobbyItemViewHolder<PGMtctLobbyEntry> {
	private TextView tableNameTextView;
	private String lastUsedTitle;
	private TextView buyInTextView;
	private TextView gameTypeTextView;
	private CircleProgressView seatsProgressView;
	private ImageView icon;
	private ImageView flagIcon;

	public LobbySngItemViewHolder(View itemView, Listener<PGMtctLobbyEntry> listener) {
		super(itemView, listener);
	}

	@Override
	public void setupView() {
		tableNameTextView = (TextView) itemView.findViewById(R.id.lobby_cell_tablename);
		buyInTextView = (TextView) itemView.findViewById(R.id.lobby_cell_buyin);
		gameTypeTextView = (TextView) itemView.findViewById(R.id.lobby_cell_game_type);
		seatsProgressView = (CircleProgressView) itemView.findViewById(R.id.lobby_cell_players);
		icon = (ImageView) itemView.findViewById(R.id.lobby_cell_icon);
		flagIcon = (ImageView) itemView.findViewById(R.id.lobby_sng_cell_flag);
	}

	@Override
	protected void setupViewWithData(NumberFormatterMap numberFormatterMap) {
		// Reference comparison: the scroll reset and setText run only when getEntryName returns a
		// different String object from the last bind.
		if (lastUsedTitle != this.dataBundle.getEntryName()) {
			lastUsedTitle = this.dataBundle.getEntryName();
			tableNameTextView.scrollTo(0, 0);
			tableNameTextView.setText(lastUsedTitle);
		}

		boolean isFun = this.dataBundle.getMoneyType() == PokerGameMoneyType.PLAY;
		NumberFormatter formatter = numberFormatterMap.formatterForEntry(this.dataBundle.getGameCurrencyCode(), isFun);
		// The formatter depends on both the currency code and whether the game uses PLAY money.
		buyInTextView.setText(dataBundle.makeBuyInText(formatter, true));
		// With 3 of 6 seats taken, the circle reads "3/6".
		seatsProgressView.setText(dataBundle.getParticipantCount() + "/" + dataBundle.getMaxParticipantCount());
		gameTypeTextView.setText(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_toaster_game) + ": " + PGPokerData.valueToString(dataBundle.getLimitType()) + " " + PGPokerData.valueToString(dataBundle.getGameType()));
		seatsProgressView.setProgressLineColors(ContextCompat.getColor(itemView.getContext(), R.color.lobby_circle_progress_view_background_color), ContextCompat.getColor(itemView.getContext(), R.color.lobby_circle_progress_view_color));
		// The float cast forces floating-point division: 3 of 6 gives 0.5, where int division
		// would give 0.
		seatsProgressView.setProgress(((float) dataBundle.getParticipantCount()) / dataBundle.getMaxParticipantCount());


		// The same view shows the ticket drawable or is removed with GONE, so a row without a
		// ticket keeps no space for it.
		if(dataBundle.hasTicket()) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.lobby_sng_cell_ticket_icon);
		} else {
			icon.setVisibility(View.GONE);
		}

		showFlag(dataBundle.getSubLiquidityType(), flagIcon);
	}
}
