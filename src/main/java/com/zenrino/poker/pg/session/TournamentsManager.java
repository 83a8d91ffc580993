package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.pg.session.vo.MtctRegistrationVo;
import com.zenrino.poker.pg.session.vo.SngJpRegistrationVo;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.sngjp.manager.SngJpGameRankWithReplayState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import messages.CurrentPlayerMTCTRegistrations;
import messages.MoveToTable;
import messages.RequestCurrentPlayerRegistration;

/**
 * The session's tournament desk: keeps the player's tournament and Jackpot Sit &amp; Go
 * registrations, runs registration, unregistration and quick registration through the PG helpers,
 * and owns the session's join-table, quick-seat and tournament-info centers. Listeners (the "my
 * tournaments" lobby) get the registration list whenever it changes.
 */
public class TournamentsManager extends BaseMessagesHandler implements PGTournamentInfoGetter.Listener {

    /** Receives the player's registrations. */
    public interface UpdateListener {
        void onTournamentListUpdate(List<TournamentRegistrationVo> tournaments);
    }

    private final AppContext appContext;
    private final Object lock = new Object();
    private final Map<Integer, MtctRegistrationVo> mtctRegistrations = new HashMap<Integer, MtctRegistrationVo>();
    private final Map<Integer, SngJpRegistrationVo> sngJpRegistrations = new HashMap<Integer, SngJpRegistrationVo>();
    /** Jackpot ids being registered again by a replay, whose table closes: the new instance gets a table of its own. */
    private final Set<Integer> sngJpReplays = new HashSet<Integer>();
    private final List<UpdateListener> listeners = new CopyOnWriteArrayList<UpdateListener>();

    private final PGMtctRegistrationHelper mtctRegistrationHelper;
    private final PGSngJpRegistrationHelper sngJpRegistrationHelper;
    private final PGMtctSngHuRematchFlowHelper sngHuRematchFlowHelper;
    private final PGQuickSeatCashTableCenter quickSeatTableCenter;
    private final PGJoinTableCenter joinTableCenter = new PGJoinTableCenter();
    private final PGTournamentInfoGetter tournamentInfoGetter;
    private final PGMtctResponseErrorMessageBuilder errorMessageBuilder;
    private final Set<Object> infoRequests = new HashSet<Object>();

    public TournamentsManager(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        appContext.sessionState().backend().registerMessageHandler(this);
        mtctRegistrationHelper = new PGMtctRegistrationHelper(appContext, this, lock);
        sngJpRegistrationHelper = new PGSngJpRegistrationHelper(appContext, this, lock);
        sngHuRematchFlowHelper = new PGMtctSngHuRematchFlowHelper(appContext);
        quickSeatTableCenter = new PGQuickSeatCashTableCenter(appContext);
        tournamentInfoGetter = new PGTournamentInfoGetter(appContext);
        errorMessageBuilder = appContext.factoryClub().primitiveFactory().createMtctErrorMessageBuilder(appContext);
        // The player may be registered from an earlier session; screens ask this manager.
        updateRegistrationInformation();
    }

    // ------------------------------------------------------------------ centers

    public PGJoinTableCenter getJoinTableCenter() { return joinTableCenter; }
    public PGQuickSeatCashTableCenter getQuickSeatTableCenter() { return quickSeatTableCenter; }
    public PGTournamentInfoGetter getTournamentInfoGetter() { return tournamentInfoGetter; }
    public PGMtctResponseErrorMessageBuilder getErrorMessageBuilder() { return errorMessageBuilder; }

    // ------------------------------------------------------------------ registrations

    /** The tournaments the player is registered to and that have not finished. */
    public int getNumberOfActiveTournaments() {
        int count = 0;
        synchronized (lock) {
            for (MtctRegistrationVo vo : mtctRegistrations.values()) {
                if (vo.getLobbyData() == null || !vo.getMtctStatus().isFinished()) count++;
            }
        }
        return count;
    }

    public MtctRegistrationVo getRegistrationInfoForMtctTournament(int mtctId) {
        synchronized (lock) {
            return mtctRegistrations.get(mtctId);
        }
    }

    public void addListener(UpdateListener listener) { listeners.add(listener); }
    public void removeListener(UpdateListener listener) { listeners.remove(listener); }

    public void updateRegistrationInformation() {
        updateRegistrationInformation(false);
    }

    /**
     * Asks both domains for the player's registrations; with notifyNow the listeners also get the
     * registrations known so far at once.
     */
    public void updateRegistrationInformation(boolean notifyNow) {
        send(new RequestCurrentPlayerRegistration(), IPGPokerBackend.Domain.Real);
        send(new RequestCurrentPlayerRegistration(), IPGPokerBackend.Domain.Play);
        if (notifyNow) notifyListeners();
    }

    /**
     * The player's registered tournament ids: unknown ones are added (their lobby entries are
     * fetched), known ones refreshed, and the unregistered ones dropped.
     */
    @MessageHandlerTag
    protected void onCurrentPlayerMTCTRegistrations(CurrentPlayerMTCTRegistrations message) {
        Set<Integer> ids = new HashSet<Integer>();
        synchronized (lock) {
            if (message.getRegistredMtcts() != null) {
                for (Object id : message.getRegistredMtcts()) {
                    Integer mtctId = (Integer) id;
                    ids.add(mtctId);
                    if (!mtctRegistrations.containsKey(mtctId)) {
                        mtctRegistrations.put(mtctId, new MtctRegistrationVo(mtctId, 0, MtctRegType.REGISTERED, null));
                    }
                }
            }
            if (message.getUnregisteredMtcts() != null) {
                for (Object id : message.getUnregisteredMtcts()) mtctRegistrations.remove(id);
            }
            if (!ids.isEmpty()) infoRequests.add(tournamentInfoGetter.requestInfoBroadcast(ids, null, this));
        }
        if (ids.isEmpty()) notifyListeners();
    }

    /**
     * The server seats the player at a tournament table (start or move): the tournament's table
     * entry opens or switches to it.
     */
    @MessageHandlerTag
    protected void onMoveToTable(MoveToTable message) {
        MtctRegistrationVo vo;
        synchronized (lock) {
            vo = mtctRegistrations.get(message.getGts().getMtctId());
        }
        appContext.sessionState().gameManager().moveMtctToTable(message.getGts().getMtctId(),
                vo == null ? null : vo.getLobbyData(), message.getGts().getTableId(), null);
    }

    @Override
    public void onTournamentInfoFetched(Object requestKey, Map<Integer, PGMtctLobbyEntry> mtctEntries, Map<Integer, PGSngJpLobbyEntry> sngJpEntries) {
        synchronized (lock) {
            if (!infoRequests.remove(requestKey)) return;
            for (PGMtctLobbyEntry entry : mtctEntries.values()) {
                MtctRegistrationVo vo = mtctRegistrations.get(entry.getMtctId());
                if (vo != null) vo.setLobbyData(entry);
            }
        }
        notifyListeners();
    }

    /** Hands the listeners the registrations whose tournament is known, on the main thread. */
    private void notifyListeners() {
        final List<TournamentRegistrationVo> list = new ArrayList<TournamentRegistrationVo>();
        synchronized (lock) {
            for (MtctRegistrationVo vo : mtctRegistrations.values()) {
                if (vo.getLobbyData() != null) list.add(vo);
            }
            list.addAll(sngJpRegistrations.values());
        }
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (UpdateListener listener : listeners) listener.onTournamentListUpdate(list);
            }
        });
    }

    // ------------------------------------------------------------------ requests

    public Object getRegistrationProposal(PGMtctLobbyEntry lobbyEntry, PGMtctRegistrationHelper.ProposalListener listener) {
        return mtctRegistrationHelper.sendCanPlayerRegister(lobbyEntry, listener);
    }

    public Object registerForTournament(PGMtctLobbyEntry lobbyEntry, MtctRegisterProposalVo proposal, MtctBuyInType buyInType,
                                        long buyIn, String password, PGMtctRegistrationHelper.RegistrationListener listener) {
        return mtctRegistrationHelper.sendRegister(lobbyEntry, proposal, buyInType, buyIn, password, listener);
    }

    public Object unregisterFromTournament(PGMtctLobbyEntry lobbyEntry, PGMtctRegistrationHelper.RegistrationListener listener) {
        return mtctRegistrationHelper.sendUnregister(lobbyEntry, listener);
    }

    /** For a qualified player who also bought in: returns the buy-in and keeps the qualification. */
    Object cashBackFlighted(PGMtctLobbyEntry lobbyEntry, PGMtctRegistrationHelper.RegistrationListener listener) {
        return mtctRegistrationHelper.sendFlightedCashBack(lobbyEntry, listener);
    }

    public Object sngQuickRegister(PokerGameMoneyType moneyType, int sngTemplateId, MtctBuyInType buyInType, long buyIn,
                                   PGMtctRegistrationHelper.RegistrationListener listener) {
        return mtctRegistrationHelper.sendSngQuickRegister(moneyType, sngTemplateId, buyInType, buyIn, listener);
    }

    public PGMtctSngHuRematchFlowHelper.SngHuRequestRef startFlowSngHuFlow(int mtctId, PokerGameMoneyType moneyType, int timeoutSeconds,
                                                                         PGMtctSngHuRematchFlowHelper.Listener listener) {
        return sngHuRematchFlowHelper.startFlow(mtctId, moneyType, timeoutSeconds, listener);
    }

    public Object getSngJpRegistrationProposal(PGSngJpLobbyEntry lobbyEntry, PGSngJpRegistrationHelper.SngJpProposalListener listener) {
        return sngJpRegistrationHelper.sendCanPlayerRegister(lobbyEntry, listener);
    }

    /**
     * Registers from a table: the same entry again takes the new instance itself; a replay closes
     * its table, so the new instance's table is opened (tournamentRegisteredSngJp).
     */
    public Object registerForSngJpTournament(PGSngJpLobbyEntry lobbyEntry, MtctRegisterProposalVo proposal, MtctBuyInType buyInType,
                                             long amount, boolean primarySource, PGSngJpRegistrationHelper.SngJpRegistrationListener listener) {
        synchronized (lock) {
            if (listener instanceof SngJpGameRankWithReplayState) {
                sngJpReplays.add(lobbyEntry.getSngJpId());
            } else {
                sngJpReplays.remove(lobbyEntry.getSngJpId());
            }
        }
        return sngJpRegistrationHelper.sendRegister(lobbyEntry, proposal, buyInType, amount, primarySource, true, listener);
    }

    /** Registers from the lobby; on success the table of the new instance is opened. */
    Object registerForSngJpFromLobby(PGSngJpLobbyEntry lobbyEntry, MtctRegisterProposalVo proposal, MtctBuyInType buyInType,
                                     long amount, PGSngJpRegistrationHelper.SngJpRegistrationListener listener) {
        return sngJpRegistrationHelper.sendRegister(lobbyEntry, proposal, buyInType, amount, true, false, listener);
    }

    public Object unregisterSngJpTournament(PGSngJpLobbyEntry lobbyEntry, int sngJpInstanceId,
                                            PGSngJpRegistrationHelper.SngJpUnregistrationListener listener) {
        SngJpRegistrationVo vo;
        synchronized (lock) {
            vo = sngJpRegistrations.get(sngJpInstanceId);
        }
        if (vo == null) return null;
        return sngJpRegistrationHelper.sendUnregister(lobbyEntry, sngJpInstanceId, vo.getSngJpTable(), vo.getParticipantNo(), listener);
    }

    // ------------------------------------------------------------------ results reported by the helpers and tables

    /**
     * An unrequested MTCTResponse: the server changed a registration, so its text (a note or an
     * error) is shown on the screen in front and the list is refreshed.
     */
    void tournamentNotificationReceived(int mtctId, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        if (messageBundle != null) {
            final DialogPresenter presenter = makeMessagePresenter(messageBundle);
            ThreadUtils.performOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.showGlobalPresenter(presenter);
                }
            });
        }
        updateRegistrationInformation();
    }

    /** The server's text of a registration answer, titled Info for a note, else Error. */
    DialogPresenter makeMessagePresenter(PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        return errorMessageBuilder.makePresenterForMessage(ResourcesManager.getString(
                isNote(messageBundle) ? RR_basepokerapp.string.common_info : RR_basepokerapp.string.common_error), messageBundle);
    }

    /** Whether an answer carries the server's note (271, 272: done, its text shown anyway). */
    static boolean isNote(PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        return messageBundle != null && messageBundle.extraAction == PGMtctResponseErrorMessageBuilder.ExtraAction.SHOW_MESSAGE_ANYWAY;
    }

    /** Lobby data is null for a quick registration; the tournament's entry is then fetched. */
    void tournamentRegisteredMtct(int mtctId, int participantNo, PGMtctLobbyEntry lobbyData, PokerGameMoneyType moneyType) {
        mtctRegistrations.put(mtctId, new MtctRegistrationVo(mtctId, participantNo, MtctRegType.REGISTERED, lobbyData));
        if (lobbyData == null) {
            Set<Integer> ids = new HashSet<Integer>();
            ids.add(mtctId);
            infoRequests.add(moneyType == PokerGameMoneyType.PLAY
                    ? tournamentInfoGetter.requestInfoTarget(null, ids, null, this)
                    : tournamentInfoGetter.requestInfoTarget(ids, null, null, this));
        } else {
            notifyListeners();
        }
    }

    void tournamentUnregistered(int mtctId) {
        mtctRegistrations.remove(mtctId);
        notifyListeners();
    }

    /**
     * The instance's table is opened, in front for a lobby registration (register set) and behind
     * the table of a replay; the same entry registered again from its table takes it itself.
     */
    void tournamentRegisteredSngJp(int sngJpId, int sngJpInstanceId, int tableId, PGSngJpLobbyEntry lobbyData,
                                   int participantNo, boolean register) {
        SngJpRegistrationVo vo = new SngJpRegistrationVo(lobbyData, sngJpInstanceId, tableId, participantNo);
        sngJpRegistrations.put(sngJpInstanceId, vo);
        if (register || sngJpReplays.remove(sngJpId)) appContext.sessionState().gameManager().startJpGame(vo, register);
        notifyListeners();
    }

    void tournamentUnregisteredSngJp(int sngJpInstanceId) {
        sngJpRegistrations.remove(sngJpInstanceId);
        notifyListeners();
    }

    public void tournamentWasRanked(int mtctId, int rank) {
        tournamentWasRanked(mtctId, rank, 0);
    }

    public void tournamentWasRanked(int mtctId, int rank, long winnings) {
        synchronized (lock) {
            MtctRegistrationVo vo = mtctRegistrations.get(mtctId);
            if (vo == null) return;
            vo.setRank(rank, winnings);
        }
        notifyListeners();
    }

    /** A finished Jackpot Sit &amp; Go leaves the registrations. */
    public void tournamentWasRankedSngJp(int sngJpInstanceId) {
        tournamentUnregisteredSngJp(sngJpInstanceId);
    }
}
