/*
 * Displays tournament details in a tab. Every caption and value arrives as a ready-made string
 * through its own setter, and the show methods toggle the rebuy/add-on, multi-day and flighted
 * sections. onFinishInflate resolves every view once, so the setters depend on it having run and
 * on each id existing in the layout. setExtraInfo adds session and ticket lines from regulation
 * data, hiding each line whose value is empty. tabContainerForTag always returns null.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuTournamentTabContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.google.common.base.Strings;

import java.util.List;

public class TableInfoMenuTournamentTabContainer extends RelativeLayout implements ITableInfoMenuTournamentTabContainer {
	
	/**
	 * Caption labels, filled by the matching set...Title methods so their text comes from the
	 * caller.
	 */
	private TextView runningTimeTitle;
	private TextView positionTitle;
	private TextView playersTitle;
	private TextView prizePoolTitle;
	private TextView avgStackTitle;
	private TextView highestStackTitle;
	private TextView lowestStackTitle;
	private TextView rebuyTitle;
	private TextView rebuyForTitle;
	private TextView rebuyChipsTitle;
	private TextView addonTitle;
	private TextView addonForTitle;
	private TextView addonChipsTitle;
	private TextView pauseTitle;
	private TextView resumeTitle;
	private TextView resumeValue;
	
	/**
	 * Value labels. Callers pass strings that are already formatted; nothing here parses or
	 * formats numbers, times or amounts.
	 */
	private TextView tournamentNumber;
	private TextView tournamentName;
	private TextView tournamentConvertionRate;
	private TextView runningLevel;	
	private TextView runningTime;	
	private TextView position;
	private TextView currentPlayers;
	private TextView registeredPlayers;
	private TextView prizePool;
	private TextView avgStack;
	private TextView highestStack;
	private TextView lowestStack;
	private TextView breakTime;
	
	private TextView rebuysValue;
	private TextView rebuysForValue;
	private TextView rebuysChipsValue;
	
	private TextView addonsValue;
	private TextView addonsForValue;
	private TextView addonsChipsValue;
	
	private TextView pauseValue;
	
	private TextView breakTimeTitle;

	/**
	 * Section groups whose visibility is switched by showRebuyAddonSection, showMultiDaySection
	 * and showFlightedSection.
	 */
	private ViewGroup rebuyContainer;
	private ViewGroup addonsContainer;
	private ViewGroup multiDayContainer;
	private ViewGroup multiDayResumeContainer;
	private ViewGroup flightedContainer;

	/**
	 * The flighted section has its own pause caption and value, kept apart from pauseTitle and
	 * pauseValue and filled by setFlightedPauseTitle and setFlightedPauseValue.
	 */
	private TextView flightedContainerPauseTitle;
	private TextView flightedContainerPauseValue;

	/**
	 * Session and ticket lines, made visible only by setExtraInfo when the regulation data carries
	 * a value for them.
	 */
	private TextView sessionId;
	private TextView ticketId;

	public TableInfoMenuTournamentTabContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setListener(ITableInfoTabMenuContainer.Listener listener) {
		
	}

	@Override
	public void setup(List<TableInfoMenuItem> tabList) {
		
	}

	@Override
	public void showTabItem(int tabId, boolean show) {
		
	}

	@Override
	public void switchToItem(int tabId, int subId) {
		
	}

	@Override
	public ITableInfoTabContainer tabContainerForTag(int tagId) {
		// This always returns null, so callers get no nested container from this tab.
		return null;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// In the layout editor preview the lookups are skipped and every field stays null. Any
		// setter called in that mode would throw.
		if (this.isInEditMode()) return;
		
		this.runningTimeTitle = (TextView) this.findViewById(R.id.tournament_tab_running_title);
		this.positionTitle = (TextView) this.findViewById(R.id.tournament_tab_position_title);
		this.playersTitle = (TextView) findViewById(R.id.tournament_tab_playing_players_count_title);
		this.prizePoolTitle = (TextView) findViewById(R.id.tournament_tab_prize_pool_title);
		this.avgStackTitle = (TextView) findViewById(R.id.tournament_tab_avg_stack_title);
		this.highestStackTitle = (TextView) findViewById(R.id.tournament_tab_highest_title);
		this.lowestStackTitle = (TextView) findViewById(R.id.tournament_tab_lowest_title);
		this.rebuyTitle = (TextView) findViewById(R.id.tournament_tab_rebuys_title);
		this.rebuyForTitle = (TextView) findViewById(R.id.tournament_tab_rebuys_for_title);
		this.rebuyChipsTitle = (TextView) findViewById(R.id.tournament_tab_rebuys_chips_title);
		this.addonTitle = (TextView) findViewById(R.id.tournament_tab_addons_title);
		this.addonForTitle = (TextView) findViewById(R.id.tournament_tab_addons_for_title);
		this.addonChipsTitle = (TextView) findViewById(R.id.tournament_tab_addons_chips_title);
		this.pauseTitle = (TextView) findViewById(R.id.tournament_tab_pause_title);
		this.resumeTitle = (TextView) findViewById(R.id.tournament_tab_resume_title);
	    
		this.tournamentNumber = (TextView) findViewById(R.id.tournament_tab_tournament_number);
		this.tournamentName = (TextView) findViewById(R.id.tournament_tab_tournament_name);
		// ScrollingMovementMethod lets a long tournament name scroll inside its TextView instead
		// of being cut off.
		this.tournamentName.setMovementMethod(new ScrollingMovementMethod());
		this.tournamentConvertionRate = (TextView) findViewById(R.id.tournament_tab_convertion_rate);
		this.sessionId = (TextView) findViewById(R.id.tournament_tab_session_id);
		this.ticketId = (TextView) findViewById(R.id.tournament_tab_ticket_id);
		
		this.runningTime = (TextView) findViewById(R.id.tournament_tab_runnint_time);
		this.runningLevel = (TextView) findViewById(R.id.tournament_tab_running_level);
		this.breakTime = (TextView) findViewById(R.id.tournament_tab_break_time);
		this.breakTimeTitle = (TextView) findViewById(R.id.tournament_tab_break_time_title);
		
		this.position = (TextView) findViewById(R.id.tournament_tab_position);
		this.currentPlayers = (TextView) findViewById(R.id.tournament_tab_playing_players_count);
		this.registeredPlayers = (TextView) findViewById(R.id.tournament_tab_registered_players_current);
		this.prizePool = (TextView) findViewById(R.id.tournament_tab_prize_pool);
		this.avgStack = (TextView) findViewById(R.id.tournament_tab_avg_stack_value);
		this.highestStack = (TextView) findViewById(R.id.tournament_tab_highest_value);
		this.lowestStack = (TextView) findViewById(R.id.tournament_tab_lowest_value);
		
		this.rebuysValue = (TextView) findViewById(R.id.tournament_tab_rebuys_value);
		this.rebuysForValue = (TextView) findViewById(R.id.tournament_tab_rebuys_for_value);
		this.rebuysChipsValue = (TextView) findViewById(R.id.tournament_tab_rebuys_chips_value);
		this.addonsValue = (TextView) findViewById(R.id.tournament_tab_addons_value);
		this.addonsForValue = (TextView) findViewById(R.id.tournament_tab_addons_for_value);
		this.addonsChipsValue = (TextView) findViewById(R.id.tournament_tab_addons_chips_value);
		this.pauseValue = (TextView) findViewById(R.id.tournament_tab_pause_value);
		this.resumeValue = (TextView) findViewById(R.id.tournament_tab_resume_value);
		
		// These are cast to ViewGroup, so each of these ids must name a layout container and not a
		// plain view.
		this.rebuyContainer = (ViewGroup) findViewById(R.id.tournament_tab_rebuys_container);
		this.addonsContainer = (ViewGroup) findViewById(R.id.tournament_tab_addons_container);
		this.multiDayContainer = (ViewGroup) findViewById(R.id.tournament_tab_multi_day_container);
		this.multiDayResumeContainer = (ViewGroup) findViewById(R.id.tournament_tab_multi_day_resume_column);
		this.flightedContainer = (ViewGroup) findViewById(R.id.tournament_tab_flighted_container);
		this.flightedContainerPauseTitle = (TextView) findViewById(R.id.tournament_tab_flighted_pause_title);
		this.flightedContainerPauseValue = (TextView) findViewById(R.id.tournament_tab_flighted_pause_value);
	}

	@Override
	public void setRunningTimeTitle(String title) {
		// Each setter writes straight into a field resolved in onFinishInflate. Calling one before
		// inflation completes, or when its id is missing from the layout, throws a
		// NullPointerException.
		this.runningTimeTitle.setText(title);
	}

	@Override
	public void setPositionTitle(String title) {
		this.positionTitle.setText(title);
	}

	@Override
	public void setPlayersTitle(String title) {
		this.playersTitle.setText(title);
	}

	@Override
	public void setPrizePoolTitle(String title) {
		this.prizePoolTitle.setText(title);
	}

	@Override
	public void setAvgStackTitle(String title) {
		this.avgStackTitle.setText(title);		
	}

	@Override
	public void setHighestStackTitle(String title) {
		this.highestStackTitle.setText(title);
	}

	@Override
	public void setLowestStackTitle(String title) {
		this.lowestStackTitle.setText(title);
	}

	@Override
	public void setRebuyTitle(String title) {
		this.rebuyTitle.setText(title);
	}

	@Override
	public void setRebuyForTitle(String title) {
		this.rebuyForTitle.setText(title);
	}

	@Override
	public void setRebuyChipsTitle(String title) {
		this.rebuyChipsTitle.setText(title);
	}

	@Override
	public void setAddonTitle(String title) {
		this.addonTitle.setText(title);
	}

	@Override
	public void setAddonForTitle(String title) {
		this.addonForTitle.setText(title);
	}

	@Override
	public void setAddonChipsTitle(String title) {
		this.addonChipsTitle.setText(title);
	}

	@Override
	public void setPauseTitle(String title) {
		this.pauseTitle.setText(title);
	}

	@Override
	public void setFlightedPauseTitle(String title) {
		this.flightedContainerPauseTitle.setText(title);
	}

	@Override
	public void setTournamentName(String name) {
		this.tournamentName.setText(name);
	}

	@Override
	public void setTournamentConvertionRate(String cRate) {
		tournamentConvertionRate.setText(cRate);
	}
	
	@Override
	public void setTournamentId(String id) {
		this.tournamentNumber.setText(id);
	}
	
	@Override
	public void setRunningLevel(String levelString) {
		this.runningLevel.setText(levelString);
	}

	@Override
	public void setPlayersCount(String playersCountString) {
		this.currentPlayers.setText(playersCountString);
	}

	@Override
	public void setPlayerPosition(String playerPositionString) {
		this.position.setText(playerPositionString);			
	}

	@Override
	public void setRegisteredPlayersCount(String registeredPlayersCountString) {
		this.registeredPlayers.setText(registeredPlayersCountString);	
	}

	@Override
	public void setPrizePool(String prizePoolString) {
		this.prizePool.setText(prizePoolString);
	}
	
	@Override
	public void setAvgStack(String a) {
		this.avgStack.setText(a);
	}
	
	@Override
	public void setHighestStack(String a) {
		this.highestStack.setText(a);
	}
	
	@Override
	public void setLowestStack(String a) {
		this.lowestStack.setText(a);
	}
	
	@Override
	public void setBreakTimeTitle(String breakTitle) {
		breakTimeTitle.setText(breakTitle);
    }
	
	@Override
	public void setBreakTime(String b) {
        breakTime.setText(b);
	}
	
	@Override
	public void setRunningTime(String r) {
        runningTime.setText(r);
	}

	@Override
	public void setRebuyValue(String rebuyString) {
		this.rebuysValue.setText(rebuyString);		
	}

	@Override
	public void setRebuyForValue(String rebuyForValueString) {
		this.rebuysForValue.setText(rebuyForValueString);
	}

	@Override
	public void setRebuyChips(String rebuyChipsString) {
		this.rebuysChipsValue.setText(rebuyChipsString);
	}

	@Override
	public void setAddonValue(String addonString) {
		this.addonsValue.setText(addonString);		
	}

	@Override
	public void setAddonForValue(String addonForValueString) {
		this.addonsForValue.setText(addonForValueString);			
	}

	@Override
	public void setAddonChips(String addonChipsString) {
		this.addonsChipsValue.setText(addonChipsString);	
	}
	
	@Override
	public void showRebuyAddonSection(boolean showRebuy, boolean showAddon) {
		// When both flags are false, both sections become GONE and give up their space. When at
		// least one is shown, the hidden one becomes INVISIBLE and keeps its space in the layout.
		// For example, (true, false) shows rebuys and leaves an empty add-on area, while (false,
		// false) collapses both.
		if (!showRebuy && !showAddon) {
			this.rebuyContainer.setVisibility(View.GONE);
			this.addonsContainer.setVisibility(View.GONE);
		} else {
			this.rebuyContainer.setVisibility(showRebuy ? View.VISIBLE : View.INVISIBLE);
			this.addonsContainer.setVisibility(showAddon ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
	@Override
	public void showMultiDaySection(boolean showMultiDay, boolean showResume) {
		// The multi-day block collapses with GONE when hidden. The resume column only turns
		// INVISIBLE, so it keeps its space whenever it is hidden.
		this.multiDayContainer.setVisibility(showMultiDay ? View.VISIBLE : View.GONE);
		this.multiDayResumeContainer.setVisibility(showResume ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void showFlightedSection(boolean showFlightedSection) {
		// GONE removes the flighted section from the layout entirely rather than leaving a blank
		// gap.
		this.flightedContainer.setVisibility(showFlightedSection ? View.VISIBLE : View.GONE);	
	}

	@Override
	public void setPauseValue(String pString) {
		this.pauseValue.setText(pString);	
	}

	@Override
	public void setFlightedPauseValue(String pString) {
		flightedContainerPauseValue.setText(pString);	
	}

	@Override
	public void setResumeValues(String tString, String date) {
		// A null argument is shown as empty text, so a missing resume caption or date clears
		// whatever was shown before.
		this.resumeTitle.setText(tString == null ? "" : tString);
		this.resumeValue.setText(date == null ? "" : date);		
	}

	@Override
	public void setExtraInfo(TableExtraInfoDataVo regulationExtraData) {
		// Null means there is no regulation data. The session and ticket lines keep whatever text
		// and visibility they already had.
		if (regulationExtraData == null) return;

		// The cast requires the ItaliaVo subtype; any other TableExtraInfoDataVo throws a
		// ClassCastException here.
		TableExtraInfoDataVo.ItaliaVo d = (TableExtraInfoDataVo.ItaliaVo)regulationExtraData;

		// A line is hidden with GONE when its id is null or empty. Otherwise the id is substituted
		// into a format string from ResourcesManager with String.format, and the line is made
		// visible.
		if (Strings.isNullOrEmpty(d.getSessionId())) {
			sessionId.setVisibility(View.GONE);
		} else {
			sessionId.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_session_id), d.getSessionId()));
			sessionId.setVisibility(View.VISIBLE);
		}

		// The ticket id follows the same rule independently of the session id, so either line can
		// show without the other.
		if (Strings.isNullOrEmpty(d.getTicketId())) {
			ticketId.setVisibility(View.GONE);
		} else {
			ticketId.setText(String.format(ResourcesManager.getString(RR_basepokerapp.string.table_regulation_pgda_ticket_id), d.getTicketId()));
			ticketId.setVisibility(View.VISIBLE);
		}
	}
}
