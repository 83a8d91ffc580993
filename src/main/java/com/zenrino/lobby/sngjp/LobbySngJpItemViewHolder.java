/*
 * Shows a jackpot entry's total entry cost on a button that forwards clicks to this holder. The
 * formatter is chosen by the entry's currency code and whether it is play money.
 */
package com.zenrino.lobby.sngjp;

import android.view.View;
import android.widget.Button;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.NumberFormatter;

public class LobbySngJpItemViewHolder extends LobbyItemViewHolder<PGSngJpLobbyEntry> {


    private Button buyInValue;

    public LobbySngJpItemViewHolder(View itemView,
                                    LobbyItemViewHolder.Listener<PGSngJpLobbyEntry> listener) {
        super(itemView, listener);
    }

    @Override
    public void setupView() {
        // Clicks on the button are routed to this holder, which acts as the click listener.
        buyInValue = (Button)itemView.findViewById(R.id.lobby_sngjp_cell_buyin_value);
        buyInValue.setOnClickListener(this);
    }

    @Override
    protected void setupViewWithData(NumberFormatterMap numberFormatterMap) {
        boolean play = dataBundle.getMoneyType()== PokerGameMoneyType.PLAY;
        NumberFormatter fmt = numberFormatterMap
                .formatterForEntry(dataBundle.getGameCurrencyCode(), play);
        // The displayed cost is buy-in plus fee; for example, 100 + 10 is formatted as 110.
        String text = fmt.format(dataBundle.getBuyIn() + dataBundle.getTourneyFee());
        buyInValue.setText(text);
    }

}
