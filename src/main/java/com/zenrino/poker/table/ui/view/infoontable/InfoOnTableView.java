/*
 * Shows tournament table information (players, blinds, level timer, hand number, prize, bounty and
 * clock text) in one relative layout, driven by a caller through the IPokerActionInfoOnTableView
 * setters. Each setter writes its text and then picks the view's visibility from whether that text
 * is present, using GONE where the slot may collapse and INVISIBLE where its space must be kept.
 * The blinds setter also controls both separators, so they follow the blinds text rather than the
 * players text. Children are looked up in onFinishInflate, which must finish before any setter
 * runs.
 */
package com.zenrino.poker.table.ui.view.infoontable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.IPokerActionInfoOnTableView;
import com.zenrino.utils.StringUtils;

public class InfoOnTableView extends RelativeLayout implements IPokerActionInfoOnTableView {

    private View playersSeparator;
    private View blindsSeparator;

    private TextView players;
    private TextView nextLevelTime;
    private TextView blinds;
    private TextView handNumber;
    private TextView totalPrizeTitle;
    private TextView totalPrizeValue;
    private TextView bountyTitle;
    private TextView bountyValue;
    private TextView tournamentInfo;
    private TextView сlockSKATTime;

    public InfoOnTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Unlike the action panels, there is no edit-mode check here, so all child views are
        // looked up in every context.
        super.onFinishInflate();
        this.playersSeparator = this.findViewById(R.id.info_on_table_players_separator);
        this.blindsSeparator = this.findViewById(R.id.info_on_table_blinds_separator);
        this.players = (TextView) this.findViewById(R.id.info_on_table_players);
        this.nextLevelTime = (TextView) this.findViewById(R.id.info_on_table_next_level_time);
        this.blinds = (TextView) this.findViewById(R.id.info_on_table_blinds);
        this.handNumber = (TextView) this.findViewById(R.id.info_on_table_hand_number);
        this.сlockSKATTime = (TextView) findViewById(R.id.info_on_table_clock_view);
        this.tournamentInfo = (TextView) findViewById(R.id.info_on_table_tournament_info);
        this.totalPrizeTitle = (TextView) findViewById(R.id.info_on_table_total_prize_title);
        this.totalPrizeValue = (TextView) findViewById(R.id.info_on_table_total_prize_value);
        this.bountyTitle = (TextView) findViewById(R.id.info_on_table_bounty_title);
        this.bountyValue = (TextView) findViewById(R.id.info_on_table_bounty_value);

    }

    @Override
    public void makeVisible() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(View.GONE);
    }

    @Override
    public void setupTitles(String totalPrizeTitle, String bountyTitle) {
        this.totalPrizeTitle.setText(totalPrizeTitle);
        this.bountyTitle.setText(bountyTitle);
    }

    @Override
    public void setPlayers(String text) {
        this.players.setText(text);
        // A null text hides the players view with GONE, so it takes no layout space.
        this.players.setVisibility(text != null ? View.VISIBLE : View.GONE );
    }

    @Override
    public void setNextLevelTime(String text) {
        this.nextLevelTime.setText(text);

        // INVISIBLE keeps the timer's space, so the surrounding views stay in place when the time
        // is null.
        this.nextLevelTime.setVisibility(text != null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBlinds(String text) {
        this.blinds.setText(text);

        // The literal text 0/0 blinds is treated like null: setBlinds("0/0 blinds") hides the
        // blinds text with GONE and makes both separators INVISIBLE, while "100/200 blinds" shows
        // all three.
        boolean showSeparators = text != null && !text.equals("0/0 blinds");
        this.blinds.setVisibility(showSeparators ? View.VISIBLE : View.GONE );
        this.blindsSeparator.setVisibility(showSeparators ? View.VISIBLE : View.INVISIBLE);
        this.playersSeparator.setVisibility(showSeparators ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setHandNumber(String text) {
        this.handNumber.setText(text);

        this.handNumber.setVisibility(text != null ? View.VISIBLE : View.GONE );
    }

    @Override
    public void setTournamentInfo(String text) {
        this.tournamentInfo.setText(text);
        // Empty text also hides this view, unlike the other setters, which test only for null.
        tournamentInfo.setVisibility(StringUtils.isNullOrEmpty(text) ? View.INVISIBLE : View.VISIBLE );
    }

    @Override
    public void regulationDisplayTime(String text) {
        // Visibility is set before the text here, and null gives GONE.
        сlockSKATTime.setVisibility(text != null ? View.VISIBLE : View.GONE);
        сlockSKATTime.setText(text);
    }

    @Override
    public void setSngJpValues(String totalPrize, String bounty) {
        this.totalPrizeValue.setText(totalPrize);
        this.bountyValue.setText(bounty);
        // The prize pair and the bounty pair are toggled independently, each title following its
        // own value, and a null value keeps its space with INVISIBLE.
        totalPrizeTitle.setVisibility(totalPrize != null ? View.VISIBLE : View.INVISIBLE);
        totalPrizeValue.setVisibility(totalPrize != null ? View.VISIBLE : View.INVISIBLE);

        bountyTitle.setVisibility(bounty != null ? View.VISIBLE : View.INVISIBLE);
        bountyValue.setVisibility(bounty != null ? View.VISIBLE : View.INVISIBLE);
    }
}
