/*
 * Drives the SNG JP lobby screen. While resumed it subscribes to live lobby updates, sorts each
 * entry list by cost, picks a selected entry and pushes that entry's details into the view
 * container. The selection is kept in user settings as one numeric key built from cost and
 * win-up-to amount, stored separately for real and play money, so a new list or a later session
 * can reselect the same buy-in. A play-now press either goes to an outside listener or starts
 * tournament registration, which opens the table screen on success. Panel visibility flags are
 * kept here so they can be reapplied when a view attaches.
 */
package com.zenrino.lobby.sngjp.ui.state;

import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.user.BaseSngJpLobbySettings;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.sngjp.model.PGPokerSngJpLobbyImpl;
import com.zenrino.lobby.sngjp.ui.container.ILobbySngJpViewContainer;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.session.TournamentRegistrationHelper;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Predicate;

import java.util.Comparator;
import java.util.List;

public class LobbySngJpViewState extends BaseLobbyViewState<PGSngJpLobbyEntry>
        implements PGPokerSngJpLobbyImpl.Listener,
        ILobbySngJpViewContainer.Listener<PGSngJpLobbyEntry>, TournamentRegistrationHelper.Listener {

    /**
     * Optional outside handler. When set, play-now and more-info presses go to it instead of the
     * built-in registration and more-info handling. Info and close presses reach it and still
     * update the panel here.
     */
    public interface ListenerSngJp extends LobbyItemClickListener<PGSngJpLobbyEntry> {
        void onInfoButtonClick();
        void onMoreInfoButtonClick();
        void onInfoCloseButtonClick();
        void onPlayNowButtonClick(final PGSngJpLobbyEntry sngJpEntry);
    }

    /**
     * Scales the win-up-to amount inside the selection key so that it adds to cost without mixing
     * with it while cost stays below this value. For example, buy-in 100, fee 10 and win-up-to 5
     * give 5,000,110.
     */
    private final int winUpToAmountMultiplier = 1000000;

    protected ILobbySngJpViewContainer<PGSngJpLobbyEntry> lobbyView;
    private PGPokerSngJpLobbyImpl lobbyUpdater;
    private TournamentRegistrationHelper registrationHelper;
    /**
     * Stored visibility of the main container and the info panel. attachToView reapplies both,
     * because these values can change before any view is attached.
     */
    private boolean viewSngJpContainerVisible = false;
    private boolean viewSngJpInfoContainerVisible = false;
    /**
     * Entry whose details the view shows. It is set by a tap or by restoreLastSelectedEntry, and
     * read by play-now, info and registration handling.
     */
    private PGSngJpLobbyEntry lastSelectedEntry;
    private ListenerSngJp listenerSngJp;

    public void setListenerSngJp(final ListenerSngJp listener) {
        this.listenerSngJp = listener;
    }

    public LobbySngJpViewState(final PokerActivityState activityState, final PokerGameMoneyType moneyType) {
        super(activityState, moneyType, null, RR_basepokerapp.string.lobby_sng_jp_jackpots_not_found);
    }

    @Override
    protected String filterResultCountString() {
        return null;
    }

    @Override
    public void attachToView(IBaseLobbyViewContainer<PGSngJpLobbyEntry> baseLobbyView) {
        super.attachToView(baseLobbyView);
        // The cast means only an ILobbySngJpViewContainer can be attached here.
        lobbyView = (ILobbySngJpViewContainer<PGSngJpLobbyEntry>) baseLobbyView;

        lobbyView.setSelectBuyInLabelText(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_select_buyin));
        lobbyView.setWinUpToLabelText(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_win_up_to));
        lobbyView.setPlayNowButtonText(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_play_now));

        // These are cleared until an entry is chosen; setDataFromSelectedEntry fills them
        // afterwards.
        lobbyView.setPackageText(null);
        lobbyView.setPromotionTitle(null);
        lobbyView.setPromotionSubTitle(null);

        if (NativeUtilityFactory.instance().isTablet()) {
            lobbyView.setMaxVisibleRows(3);
        } else {
            lobbyView.setMaxVisibleRows(2);
        }

        /*SNG JP container*/
        lobbyView.setSngJpContainerVisible(viewSngJpContainerVisible);

        /*SNG JP info container*/
        lobbyView.setSngJpInfoTitles(ResourcesManager.getString(RR_basepokerapp.string.common_more_info_button_text),
                ResourcesManager.getString(RR_basepokerapp.string.lobbe_sng_jp_rhp_seats),
                ResourcesManager.getString(RR_basepokerapp.string.common_gameplay_speed),
                ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buy_in),
                ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_prize_pool),
                ResourcesManager.getString(RR_basepokerapp.string.sng_jp_table_bounty));

        if (NativeUtilityFactory.instance().isTablet()) {
            lobbyView.setSngJpInfoLeftMargin();
        }

        // Goes through showSngJpInfoContainer so the stored flag and the newly attached view
        // agree.
        showSngJpInfoContainer(viewSngJpInfoContainerVisible);
    }

    /**
     * Sets the main SNG JP container flag, not the info panel flag, and applies it only if a view
     * exists. The null check lets updateEntryList call it before attachToView.
     */
    protected void viewSetSngJpInfoContainerVisible(final boolean isVisible) {
        viewSngJpContainerVisible = isVisible;
        if (lobbyView != null) lobbyView.setSngJpContainerVisible(viewSngJpContainerVisible);
    }

    /**
     * Pushes one entry into the view: its list position, name, formatted win-up-to amount, the
     * flag for its sub-liquidity type, and payout texts. The position falls back to 0 when the
     * entry is not in the filtered list. Play-money entries use the play formatter. It needs an
     * attached view, and it ends by refreshing the info panel, which redraws only while the panel
     * is open.
     */
    private void setDataFromSelectedEntry(final PGSngJpLobbyEntry sngJpLobbyEntry) {

        int index = filteredLobbyEntries.indexOf(sngJpLobbyEntry);
        if (index < 0) {
            index = 0;
        }
        lobbyView.setSelectedListPosition(index);

        String winUpToValue;
        String packageInfo = null;
        String promotionTittle = null;
        String promotionSubTittle = null;
        boolean isPlSet = sngJpLobbyEntry.getMoneyType() == PokerGameMoneyType.PLAY;
        winUpToValue = numberFormatterMap.formatterForEntry(sngJpLobbyEntry.getGameCurrencyCode(), isPlSet).
                format(sngJpLobbyEntry.getWinUpToAmount());

        lobbyView.setTourneyName(sngJpLobbyEntry.getName());
        lobbyView.setWinUpToValueText(winUpToValue);
        lobbyView.setSngJpFlagWithSubLiquidityType(sngJpLobbyEntry.getSubLiquidityType());

        // Payout and promotion texts are set only for ticket and package payouts. Any other payout
        // type sends null, which clears what an earlier entry left.
        if (sngJpLobbyEntry.getPayOutType() == MtctPayOutType.TICKET) {
            packageInfo = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_payout_ticket);
            promotionTittle = sngJpLobbyEntry.getPromotionTitle();
            promotionSubTittle = sngJpLobbyEntry.getPromotionSubTitle();
        } else if (sngJpLobbyEntry.getPayOutType() == MtctPayOutType.PACKAGE) {
            packageInfo = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_payout_package);
            promotionTittle = sngJpLobbyEntry.getPromotionTitle();
            promotionSubTittle = sngJpLobbyEntry.getPromotionSubTitle();
        }

        lobbyView.setPackageText(packageInfo);
        lobbyView.setPromotionTitle(promotionTittle);
        lobbyView.setPromotionSubTitle(promotionSubTittle);

        updateSngJpInfo();
    }


    /**
     * Keeps the current selection if the list still contains it. Otherwise it builds a key, either
     * from the saved settings for this money type when nothing was selected yet, or from the old
     * entry when that entry has left the list. It then selects the first entry with the same key.
     * With no match or no settings, the first entry is used, so the list must not be empty;
     * updateEntryList calls this only when entries exist.
     */
    private void restoreLastSelectedEntry(final List<PGSngJpLobbyEntry> entries) {
        if (lastSelectedEntry == null || !entries.contains(lastSelectedEntry)) {
            long buyInWinUpToAmount = -1;
            if (lastSelectedEntry == null) {
                BaseUserSettings userSettings = activityState.appContext().sessionState().userSettings();
                BaseSngJpLobbySettings lobbySnGJpSettings = null;
                if (moneyType == PokerGameMoneyType.REAL) {
                    lobbySnGJpSettings = userSettings.rmLobbies().getSngJpSettings();
                } else {
                    lobbySnGJpSettings = userSettings.pmLobbies().getSngJpSettings();
                }
                if (lobbySnGJpSettings != null) {
                    buyInWinUpToAmount = lobbySnGJpSettings.getLastSelectedBuyIn();
                }
            } else {
                buyInWinUpToAmount = lastSelectedEntry.getBuyIn() + lastSelectedEntry.getTourneyFee() +
                        lastSelectedEntry.getWinUpToAmount() * winUpToAmountMultiplier;
            }

            // A negative key, such as the -1 used when no settings exist, skips matching and leads
            // to the first-entry fallback.
            if (buyInWinUpToAmount >= 0) {
                for (PGSngJpLobbyEntry entry : entries) {
                    long checkVal = entry.getBuyIn() + entry.getTourneyFee() +
                            entry.getWinUpToAmount() * winUpToAmountMultiplier;
                    if (checkVal == buyInWinUpToAmount) {
                        lastSelectedEntry = entry;
                        break;
                    }
                }
            }
        }
        // Used when no entry is selected or kept and no key matched.
        if (lastSelectedEntry == null || !entries.contains(lastSelectedEntry)) lastSelectedEntry = entries.get(0);
    }

    /**
     * Stores the selected entry's key for the current money type and saves the settings. It needs
     * lastSelectedEntry to be set. It uses the same key formula as restoreLastSelectedEntry, so
     * both must change together.
     */
    private void saveLastSelectedEntry() {
        BaseUserSettings userSettings = activityState.appContext().sessionState().userSettings();
        long buyInWinUpToAmount = lastSelectedEntry.getBuyIn() + lastSelectedEntry.getTourneyFee() +
                lastSelectedEntry.getWinUpToAmount() * winUpToAmountMultiplier;
        BaseSngJpLobbySettings lobbySnGJpSettings = new BaseSngJpLobbySettings(buyInWinUpToAmount);
        if (moneyType == PokerGameMoneyType.REAL) {
            userSettings.rmLobbies().setSngJpSettings(lobbySnGJpSettings);
        } else {
            userSettings.pmLobbies().setSngJpSettings(lobbySnGJpSettings);
        }
        userSettings.save();
    }

    @Override
    public void onResume() {
        subscribeForLobbyUpdate();
    }

    @Override
    public void onPause() {
        unSubscribeFromLobbyUpdate();
    }

    /**
     * Drops any earlier updater first so two updaters never stay registered. It then registers a
     * fresh one with the backend and starts it with this state as listener. New lists arrive in
     * sngJpLobbyWasUpdated.
     */
    private void subscribeForLobbyUpdate() {
        unSubscribeFromLobbyUpdate();
        lobbyUpdater = new PGPokerSngJpLobbyImpl(activityState.appContext(), moneyType);
        activityState.appContext().sessionState().backend().registerMessageHandler(lobbyUpdater);
        lobbyUpdater.startUpdate(this);
    }

    /**
     * Stops the updater before unregistering it, then clears the field, so a repeated call does
     * nothing.
     */
    private void unSubscribeFromLobbyUpdate() {
        if (lobbyUpdater != null) {
            lobbyUpdater.stopUpdate();
            activityState.appContext().sessionState().backend().unregisterMessageHandler(lobbyUpdater);
            lobbyUpdater = null;
        }
    }

    @Override
    protected Comparator<PGSngJpLobbyEntry> getDiscardSortingComparator() {
        return null;
    }

    /**
     * Orders entries by cost (buy-in plus fee) ascending, then by win-up-to amount. For example,
     * costs 110 and 55 put 55 first, and two entries at cost 110 with win-up-to 10 and 5 put 5
     * first.
     */
    @Override
    protected Comparator<PGSngJpLobbyEntry> getFilterLessSortingComparator() {
        return new Comparator<PGSngJpLobbyEntry>() {
            @Override
            public int compare(PGSngJpLobbyEntry lhs, PGSngJpLobbyEntry rhs) {
                long firstLhsValue =  ((lhs.getBuyIn() + lhs.getTourneyFee()) - (rhs.getBuyIn() +
                        rhs.getTourneyFee()));
                return (int) (firstLhsValue == 0 ? (lhs.getWinUpToAmount() - rhs.getWinUpToAmount()) : firstLhsValue);
            }
        };
    }

    @Override
    protected Predicate<PGSngJpLobbyEntry> getDiscardPredicate() {
        return null;
    }

    @Override
    protected Predicate<PGSngJpLobbyEntry> getFilterLessPredicate() {
        // Every entry passes, so this lobby shows all entries it receives.
        return new Predicate<PGSngJpLobbyEntry>() {
            @Override
            public boolean apply(PGSngJpLobbyEntry input) {
                return true;
            }
        };
    }

    /**
     * After the base class rebuilds filteredLobbyEntries, this shows the main container only when
     * entries exist, then restores a selection and pushes it to the view. An empty list leaves the
     * previous selection as it was.
     */
    @Override
    protected void updateEntryList(Predicate<PGSngJpLobbyEntry> filterPredicate, Comparator<PGSngJpLobbyEntry> comparator) {
        super.updateEntryList(filterPredicate, comparator);

        viewSetSngJpInfoContainerVisible(filteredLobbyEntries.size() > 0);
        if (filteredLobbyEntries.size() > 0) {
            restoreLastSelectedEntry(filteredLobbyEntries);
            setDataFromSelectedEntry(lastSelectedEntry);
        }
    }

    /**
     * Picks the columns per row from the entry count; only 7 and 8 fail the outer test. On any
     * device, 7 or 8 entries give 4 and 9 or 10 give 5. On tablets, 11 to 12 give 6, 13 to 14 give
     * 7, and 6 or fewer or 15 or more give 8. On phones, 6 or fewer or 11 or more give 6.
     */
    @Override
    protected int getMaxItemsInRow(List<?> filteredLobbyEntries) {
        final boolean isTablet = NativeUtilityFactory.instance().isTablet();
        int itemsAmount = filteredLobbyEntries.size();
        if (isTablet) {
            if (itemsAmount <= 6 || itemsAmount >= 9) {
                if(itemsAmount > 8 && itemsAmount < 11) {
                    return 5;
                } else if(itemsAmount > 10 && itemsAmount < 13) {
                    return 6;
                } else if(itemsAmount > 12 && itemsAmount < 15) {
                    return 7;
                } else {
                    return 8;
                }
            } else {
                return 4;
            }
        } else {
            if (itemsAmount <= 6 || itemsAmount >= 9) {
                if(itemsAmount > 8 && itemsAmount < 11) {
                    return 5;
                } else {
                    return 6;
                }
            } else {
                return 4;
            }
        }
    }

    @Override
    public void sngJpLobbyWasUpdated(List<PGSngJpLobbyEntry> sngJpEntries) {
        handleLobbyDataUpdate(sngJpEntries);
    }

    /**
     * Tracks the press and closes the info panel first. Without an outside listener, it starts
     * registration for the selected entry only when none is running and the game manager allows
     * another table. Otherwise it shows a table-limit error popup. A press while registration runs
     * does nothing beyond tracking and closing the panel.
     */
    @Override
    public void onPlayNowButtonClick() {
        Tracker.trackSngJpPlayNowClicked(lastSelectedEntry);

        showSngJpInfoContainer(false);

        if (listenerSngJp != null) {
            listenerSngJp.onPlayNowButtonClick(lastSelectedEntry);
        } else {
            if (registrationHelper == null) {
                if (activityState.appContext().sessionState().gameManager().canAddGameTable()) {
                    registrationHelper = TournamentRegistrationHelper.forSngJp(
                            activityState.appContext(), activityState, lastSelectedEntry, this);
                    registrationHelper.start();
                } else {
                    BasicMessagePopupPresenter popupPresenter = BasicMessagePopupPresenter.
                            okDialog(ResourcesManager.getString(RR_basepokerapp.string.common_error),
                                    ResourcesManager.getString(RR_basepokerapp.string.lobby_max_table_number_reached_generic));
                    activityState.showDialog(popupPresenter);
                }
            }
        }
    }

    @Override
    public void onRegistrationHelperFinished(final TournamentRegistrationHelper registrationHelper,
                                             final TournamentRegistrationHelper.Result result,
                                             final int gameId, final int buyInAmount
                                             ) {
        // Clearing the helper lets the next play-now press start a new registration.
        this.registrationHelper = null;
        // On success it opens the table screen for a game id built from the returned id. A cancel
        // that asks for the cashier opens the cashier, and other results do nothing more.
        if (result == TournamentRegistrationHelper.Result.SUCCESS) {
            Tracker.trackSngJpRegistered(lastSelectedEntry);
            String pgGameId = GamesManager.buildUniqueSngJPGameId(gameId);
            Class stateClass = BaseActivityStateFactory.stateForBaseClass(TableActivityState.class);
            TableActivityState.OpeningData data = new TableActivityState.OpeningData(pgGameId);
            activityState.startActivityState(stateClass, data);
        } else if (result == TournamentRegistrationHelper.Result.CANCELED_SHOW_CASHIER) {
            activityState.appContext().factoryClub().primitiveFactory().getTopPanelActionDelegate().openCashier(activityState);
        }
    }
    /*SNG JP container*/

    @Override
    public void onInfoButtonClick() {
        Tracker.trackAccessSngJpInfoPage();

        if (listenerSngJp != null) listenerSngJp.onInfoButtonClick();

        showSngJpInfoContainer(true);
        // The panel flag is set just before this call, because updateSngJpInfo fills the panel
        // only while that flag is true.
        updateSngJpInfo();
    }

    /*SNG JP info container*/
    @Override
    public void onMoreInfoButtonClick() {
        if (listenerSngJp != null) {
            listenerSngJp.onMoreInfoButtonClick();
        } else {
            // Reads the selected entry's more-info address, so an entry must already be selected.
            activityState.appContext().factoryClub().primitiveFactory().getSngJpLobbyDelegate().
                    handleSngJpMoreInfoButtonPressed(activityState, lastSelectedEntry.getMoreInfoUrl());
        }

        showSngJpInfoContainer(false);
    }

    @Override
    public void onInfoCloseButtonClick() {
        if (listenerSngJp != null) listenerSngJp.onInfoCloseButtonClick();

        showSngJpInfoContainer(false);
    }

    /**
     * Updates both the stored flag and the view, so it needs an attached view.
     */
    private void showSngJpInfoContainer(final boolean isVisible) {
        viewSngJpInfoContainerVisible = isVisible;

        lobbyView.setSngJpInfoContainerVisible(isVisible);
    }

    /**
     * Fills the info panel from lastSelectedEntry, but only while the panel is open. If the entry
     * has a summary text, only the name and that text are shown. Otherwise it builds fields: a
     * summary line with the formatted win-up-to amount, yes or no by bounty tournament type, seat
     * count, cost as buy-in plus fee, speed text and prize pool, all using the entry's money
     * formatter.
     */
    private void updateSngJpInfo() {
        if (viewSngJpInfoContainerVisible) {
            PGSngJpLobbyEntry infoEntry = lastSelectedEntry;

            String infoSummary = infoEntry.getSummary();

            if (StringUtils.isNullOrEmpty(infoSummary)) {
                boolean isPlSet = infoEntry.getMoneyType() == PokerGameMoneyType.PLAY;

                NumberFormatter formatter = numberFormatterMap.
                        formatterForEntry(infoEntry.getGameCurrencyCode(), isPlSet);
                String valuserWinUpToAmount = formatter.format(infoEntry.getWinUpToAmount());
                final String rhpSummary = String.format(ResourcesManager.getString(RR_basepokerapp.string.lobbe_sng_jp_rhp_summary), valuserWinUpToAmount);

                String notSetString = ResourcesManager.getString(RR_basepokerapp.string.common_no);
                String isBounty = notSetString;
                if (infoEntry.getTournyType() == MtctType.BOUNTY_MTCT) {
                    isBounty = ResourcesManager.getString(RR_basepokerapp.string.common_yes);
                }
                String rhpSeatInfo = String.format(ResourcesManager.getString(RR_basepokerapp.string.lobbe_sng_jp_rhp_seat), (int)infoEntry.getMaxSeats());
                String costInfo = formatter.format(lastSelectedEntry.getBuyIn() + infoEntry.getTourneyFee());
                String gameSpeedInfo = PGPokerData.valueToString(infoEntry.getSpeedType());
                String prizeValueInfo = formatter.format(infoEntry.getPrizePoolValue());
                lobbyView.showSngJpInfoWithData(
                        infoEntry.getName(),
                        rhpSummary,
                        isBounty, rhpSeatInfo, gameSpeedInfo, costInfo, prizeValueInfo);
            } else {
                lobbyView.showSngJpInfoWithData(infoEntry.getName(), infoSummary);
            }

            // Sets the open flag again and reapplies it to the view after the new contents are in
            // place.
            showSngJpInfoContainer(true);
        }
    }

    @Override
    public String activityTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_jackpot);
    }

    /**
     * Left empty; taps are handled in onLobbyItemClick.
     */
    @Override
    protected void internalHandleLobbyItemClick(int itemPosition, PGSngJpLobbyEntry tapEntry) {
    }

    @Override
    public void onLobbyItemClick(int itemPosition, PGSngJpLobbyEntry tapEntry) {
        // Selects the tapped entry, shows it, and saves its key so it is chosen again on the next
        // list or session.
        lastSelectedEntry = tapEntry;
        setDataFromSelectedEntry(tapEntry);
        saveLastSelectedEntry();
        Tracker.trackSelectSpins(lastSelectedEntry, itemPosition);
    }

    @Override
    public void removeOverlayView() {
        // For this lobby, removing the overlay means closing the info panel; the activity state
        // calls this on every top panel press.
        showSngJpInfoContainer(false);
    }

    @Override
    public void lobbyDisconnected() {
        super.lobbyDisconnected();

        // Closes an open info panel after the base disconnect handling.
        if (viewSngJpInfoContainerVisible) showSngJpInfoContainer(false);
    }
}
