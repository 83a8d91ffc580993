/*
 * Feeds the SngJp info tab. setData stores the tournament number, name, conversion rate, total
 * prize, bounty, up to four place prizes and extra info, then asks for a refresh. On attach the
 * fixed row titles are written once. updateUI then writes the changing values, showing the total
 * prize, bounty and place rows only when their text is non-empty.
 */
package com.zenrino.poker.tableinfo.state.tabs;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuSngJpTabContainer;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.google.common.base.Strings;

import java.util.List;

public class TableInfoMenuSngJpTabState extends BaseTableInfoMenuTabState {
    /**
     * These defaults let updateUI run before setData: the number then shows as #0 and the total
     * prize and bounty rows stay hidden.
     */
    private int tournamentId = 0;
    private String convertionRate = "";
    private String tournamentName = "";
    private String totalPrize = "";
    private String bountyAmount = "";
    /**
     * Ordered from first to fourth place; entries past the fourth are not shown, and null hides
     * all place rows.
     */
    private List<String> prize;
    private TableExtraInfoDataVo extraData;

    protected ITableInfoMenuSngJpTabContainer container() {
        return (ITableInfoMenuSngJpTabContainer)container;
    }

    public void setData( final int tournamentId
            , final String tournamentName
            , final String totalPrize
            , final String bountyAmount
            , final List<String> prize
            , final String convertionRate
            , final TableExtraInfoDataVo extraData ) {
        this.tournamentId = tournamentId;
        this.convertionRate = convertionRate;
        this.tournamentName = tournamentName;
        this.totalPrize = totalPrize;
        this.bountyAmount = bountyAmount;
        // The list is kept by reference, so changes the caller makes to it appear at the next
        // updateUI.
        this.prize = prize;
        this.extraData = extraData;
        refreshUI();
    }

    @Override
    public void attachToContainer(ITableInfoTabContainer container) {
        super.attachToContainer(container);
        // Titles are set after the base attach so container() already refers to the new container;
        // they do not change with setData.
        setupStaticData();
    }

    private void setupStaticData() {

        container().setTotalPrizeTitle( ResourcesManager.getString( RR_basepokerapp.string.sng_jp_table_total_prize ) );
        container().setFirstPlaceTitle( ResourcesManager.getString( RR_basepokerapp.string.sng_jp_table_first_place ) );
        container().setSecondPlaceTitle( ResourcesManager.getString( RR_basepokerapp.string.sng_jp_table_second_place ) );
        container().setThirdPlaceTitle( ResourcesManager.getString( RR_basepokerapp.string.sng_jp_table_third_place ) );
        container().setFourthPlaceTitle( ResourcesManager.getString( RR_basepokerapp.string.sng_jp_table_forth_place ) );
        container().setBountyTitle( ResourcesManager.getString( RR_basepokerapp.string.sng_jp_table_bounty ) );

    }

    @Override
    protected void updateUI() {
        setTournamentNumber(tournamentId);
        container().setTournamentConvertionRate( convertionRate );
        container().setTournamentName( tournamentName );
        container().setExtraInfo(extraData);

        // Guava's isNullOrEmpty treats null and an empty string alike, so either one hides the
        // row.
        boolean isTotalPrizeSet = !Strings.isNullOrEmpty( totalPrize );

        container().showTotalPrizeRow(isTotalPrizeSet);
        container().setTotalPrizeValue(isTotalPrizeSet ? totalPrize : "");

        boolean isBountyAmountSet = !Strings.isNullOrEmpty( bountyAmount );

        container().showBountyRow(isBountyAmountSet);
        container().setBountyValue(isBountyAmountSet ? bountyAmount : "");


        // All place rows are hidden first so that rows from an earlier, longer prize list do not
        // stay visible.
        container().showFirstPlaceRow( false );
        container().showSecondPlaceRow( false );
        container().showThirdPlaceRow( false );
        container().showFourthPlaceRow( false );

        if ( prize != null && !prize.isEmpty() ) {

            final int count = prize.size();

            final String firstPrize = prize.get( 0 );
            boolean isFirstPrizeSet = !Strings.isNullOrEmpty( firstPrize );
            container().showFirstPlaceRow(isFirstPrizeSet);
            container().setFirstPlaceValue( isFirstPrizeSet ? firstPrize : "" );

            // Stops once the list runs out; e.g. ["100", "", "50"] shows first and third place,
            // hides second, and returns before the fourth.
            if ( 1 >= count )
                return;

            final String secondPrize = prize.get( 1 );
            boolean isSecondPrizeSet = !Strings.isNullOrEmpty( secondPrize );
            container().showSecondPlaceRow( isSecondPrizeSet );
            container().setSecondPlaceValue( isSecondPrizeSet ? secondPrize : "" );

            if ( 2 >= count )
                return;

            final String thirdPrize = prize.get( 2 );
            boolean isThirdPrizeSet = !Strings.isNullOrEmpty( thirdPrize );
            container().showThirdPlaceRow( isThirdPrizeSet );
            container().setThirdPlaceValue( isThirdPrizeSet ? thirdPrize : "" );

            if ( 3 >= count )
                return;

            final String fourthPrize = prize.get( 3 );
            boolean isFourthPrizeSet = !Strings.isNullOrEmpty( fourthPrize );
            container().showFourthPlaceRow( isFourthPrizeSet );
            container().setFourthPlaceValue( isFourthPrizeSet ? fourthPrize : "" );

        }

    }

    /**
     * Adds a # prefix, e.g. 1234 becomes #1234, and skips the call when no container is attached.
     */
    private void setTournamentNumber(int tournamentId) {
        if (container() != null) {
            container().setTournamentNumber("#" + tournamentId);
        }
    }

}
