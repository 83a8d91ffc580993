/*
 * Fills an info panel for a tournament table: its name, number and conversion rate, prize rows for
 * the total and places one to four, a bounty row, and optional session and ticket id lines.
 * onFinishInflate looks up every text view once. After that, the caller sets each title and value
 * through separate setters and shows or hides whole rows with the show methods. setExtraInfo
 * handles the two id lines on its own. Every setter dereferences a looked-up view, so none may run
 * before inflation or in the layout editor.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuSngJpTabContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.google.common.base.Strings;

import java.util.List;

public class TableInfoMenuSngJpTabContainer extends LinearLayout implements ITableInfoMenuSngJpTabContainer {
    /**
     * Each prize row is a title/value pair of text views that the show methods hide or reveal
     * together.
     */
    private TextView tournamentName;
    private TextView tournamentNumber;
    private TextView tournamentConvertionRate;
    private TextView totalPrizeTitle;
    private TextView totalPrizeValue;
    private TextView firstPlaceTitle;
    private TextView firstPlaceValue;
    private TextView secondPlaceTitle;
    private TextView secondPlaceValue;
    private TextView thirdPlaceTitle;
    private TextView thirdPlaceValue;
    private TextView fourthPlaceTitle;
    private TextView fourthPlaceValue;
    private TextView bountyTitle;
    private TextView bountyValue;
    private TextView sessionId;
    private TextView ticketId;

    public TableInfoMenuSngJpTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        // super runs before the edit-mode check, so the base class finishes inflation even when
        // the lookups are skipped.
        super.onFinishInflate();
        if (isInEditMode())
            return;

        tournamentName = (TextView) findViewById(R.id.sng_jp_infotab_tournament_name);
        // Makes the name text view scrollable, so a long name can be scrolled through.
        tournamentName.setMovementMethod(new ScrollingMovementMethod());
        tournamentNumber = (TextView) findViewById(R.id.sng_jp_infotab_tournament_number);
        tournamentConvertionRate = (TextView) findViewById(R.id.sng_jp_infotab_convertion_rate);
        totalPrizeTitle = (TextView) findViewById(R.id.sng_jp_infotab_total_prize_title);
        totalPrizeValue = (TextView) findViewById(R.id.sng_jp_infotab_total_prize_value);

        firstPlaceTitle = (TextView) findViewById(R.id.sng_jp_infotab_place_1_title);
        firstPlaceValue = (TextView) findViewById(R.id.sng_jp_infotab_place_1_value);
        secondPlaceTitle = (TextView) findViewById(R.id.sng_jp_infotab_place_2_title);
        secondPlaceValue = (TextView) findViewById(R.id.sng_jp_infotab_place_2_value);
        thirdPlaceTitle = (TextView) findViewById(R.id.sng_jp_infotab_place_3_title);
        thirdPlaceValue = (TextView) findViewById(R.id.sng_jp_infotab_place_3_value);
        fourthPlaceTitle = (TextView) findViewById(R.id.sng_jp_infotab_place_4_title);
        fourthPlaceValue = (TextView) findViewById(R.id.sng_jp_infotab_place_4_value);
        bountyTitle = (TextView) findViewById(R.id.sng_jp_infotab_bounty_title);
        bountyValue = (TextView) findViewById(R.id.sng_jp_infotab_bounty_value);

        // Session and ticket id views are filled only through setExtraInfo, not by the per-field
        // setters.
        sessionId = (TextView) findViewById(R.id.info_table_session_id);
        ticketId = (TextView) findViewById(R.id.info_table_ticket_id);
    }

    @Override public void switchToItem(int itemIndex, int subItemIndex) {
    }

    @Override public void setup(List<TableInfoMenuItem> tabItems) {
    }

    @Override public void setListener(ITableInfoTabMenuContainer.Listener menuListener) {
    }

    @Override public void showTabItem(int tabIndex, boolean status) {
    }

    @Override public ITableInfoTabContainer tabContainerForTag(int tabIndex) {
        return null;
    }

    /**
     * Titles and values have separate setters, and setting text does not change visibility. A
     * hidden row keeps its new text until it is shown.
     */
    @Override public void setTotalPrizeTitle(String text) {
        totalPrizeTitle.setText(text);
    }

    @Override public void setFirstPlaceTitle(String text) {
        firstPlaceTitle.setText(text);
    }

    @Override public void setSecondPlaceTitle(String text) {
        secondPlaceTitle.setText(text);
    }

    @Override public void setThirdPlaceTitle(String text) {
        thirdPlaceTitle.setText(text);
    }

    @Override public void setFourthPlaceTitle(String text) {
        fourthPlaceTitle.setText(text);
    }

    @Override public void setBountyTitle(String text) {
        bountyTitle.setText(text);
    }

    @Override public void setTournamentName(String text) {
        tournamentName.setText(text);
    }

    @Override public void setTournamentNumber(String text) {
        tournamentNumber.setText(text);
    }

    @Override public void setTournamentConvertionRate(String text) {
        tournamentConvertionRate.setText(text);
    }

    @Override public void setTotalPrizeValue(String text) {
        totalPrizeValue.setText(text);
    }

    @Override public void setFirstPlaceValue(String text) {
        firstPlaceValue.setText(text);
    }

    @Override public void setSecondPlaceValue(String text) {
        secondPlaceValue.setText(text);
    }

    @Override public void setThirdPlaceValue(String text) {
        thirdPlaceValue.setText(text);
    }

    @Override public void setFourthPlaceValue(String text) {
        fourthPlaceValue.setText(text);
    }

    @Override public void setBountyValue(String text) {
        bountyValue.setText(text);
    }

    @Override public void showTotalPrizeRow(boolean val) {
        // GONE removes both views from the layout, so a hidden row takes no space; VISIBLE
        // restores both. For example, showBountyRow(false) collapses the bounty title and value
        // together.
        totalPrizeTitle.setVisibility(val ? View.VISIBLE : View.GONE);
        totalPrizeValue.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override public void showFirstPlaceRow(boolean val) {
        firstPlaceTitle.setVisibility(val ? View.VISIBLE : View.GONE);
        firstPlaceValue.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override public void showSecondPlaceRow(boolean val) {
        secondPlaceTitle.setVisibility(val ? View.VISIBLE : View.GONE);
        secondPlaceValue.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override public void showThirdPlaceRow(boolean val) {
        thirdPlaceTitle.setVisibility(val ? View.VISIBLE : View.GONE);
        thirdPlaceValue.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override public void showFourthPlaceRow(boolean val) {
        fourthPlaceTitle.setVisibility(val ? View.VISIBLE : View.GONE);
        fourthPlaceValue.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override public void showBountyRow(boolean val) {
        bountyTitle.setVisibility(val ? View.VISIBLE : View.GONE);
        bountyValue.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override public void setExtraInfo(TableExtraInfoDataVo extraInfoDataVo) {
        // A null argument leaves both id lines exactly as a previous call left them.
        if (extraInfoDataVo == null) {
            return;
        }

        // Callers must pass an ItaliaVo, since this cast throws ClassCastException for any other
        // subtype.
        TableExtraInfoDataVo.ItaliaVo italiaData =
                (TableExtraInfoDataVo.ItaliaVo) extraInfoDataVo;

        // Each id line is handled on its own. A null or empty id hides the line with GONE;
        // otherwise the id is inserted into a format string and the line is made visible. For
        // example, a session id with no ticket id shows only the session line.
        if (Strings.isNullOrEmpty(italiaData.getSessionId())) {
            sessionId.setVisibility(View.GONE);
        } else {
            // The format string comes from the resource manager, and the id is the single argument
            // passed to it.
            sessionId.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_session_id),
                    italiaData.getSessionId()));
            sessionId.setVisibility(View.VISIBLE);
        }
        if (Strings.isNullOrEmpty(italiaData.getTicketId())) {
            ticketId.setVisibility(View.GONE);
        } else {
            ticketId.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_ticket_id),
                    italiaData.getTicketId()));
            ticketId.setVisibility(View.VISIBLE);
        }
    }
}
