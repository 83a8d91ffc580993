/*
 * Tracks heads-up sit-and-go rematch proposals, allowing at most one per tournament id. startFlow
 * stores a SngHuRequestRef with a local timer, and the caller answers through the ref's accept or
 * reject, which send requests to the backend. Handler methods tagged for the backend receive the
 * server's accepted, rejected, timeout and buy-in-failed replies keyed by target SNG id. Each of
 * these ends the flow by removing the map entry, cancelling the timer and calling the Listener.
 * All map reads and writes happen under lock, and listener callbacks run while that lock is held.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

import java.util.HashMap;
import java.util.Map;

import messages.RequestHUSNGRematchAccepted;
import messages.RequestHUSNGRematchRejected;
import messages.ResponseHUSNGRematchAccepted;
import messages.ResponseHUSNGRematchBuyInFailed;
import messages.ResponseHUSNGRematchRejected;
import messages.ResponseHUSNGRematchTimeout;

public class PGMtctSngHuRematchFlowHelper extends BaseMessagesHandler {

  /**
   * onSngHuFlowFailed receives a localized reason. onSngHuAccepted receives the rematch tournament
   * id, a proposal built from the fx snapshot id, the buy-in type chosen in accept, and the buy-in
   * sum.
   */
  public interface Listener {

    public void onSngHuFlowFailed(SngHuRequestRef ref, String reason);

    public void onSngHuAccepted(SngHuRequestRef ref, int mtctId, MtctRegisterProposalVo deliveryIssuedId, MtctBuyInType buyInType, long buyInSum);

  }

  /**
   * Handle given to the caller. Methods compare it by identity with the current map entry, so a
   * ref whose flow already ended does nothing.
   */
  public class SngHuRequestRef {

    /**
     * Nulled by shutdown, so the timer is cancelled at most once.
     */
    private TimerUtils.Cancelable timerRef;

    private final PokerGameMoneyType moneyType;

    private final int mtctId;

    private final Listener listener;

    /**
     * Stays null until accept is called; its value is forwarded to onSngHuAccepted.
     */
    private MtctBuyInType buyInType;

    private SngHuRequestRef(final int mtctId, final PokerGameMoneyType moneyType,
                            final TimerUtils.Cancelable timerRef,
                            final Listener listener) {
      this.mtctId = mtctId;
      this.moneyType = moneyType;
      this.timerRef = timerRef;
      this.listener = listener;
    }

    public void reject() {
      doRejectHuProposal(this);
    }

    /**
     * The buy-in type is stored before the request is sent so it is available when the accepted
     * reply arrives. The entry stays in the map until a reply or the timer ends the flow.
     */
    public void accept(final MtctBuyInType buyInType) {
      this.buyInType = buyInType;
      doAcceptHuProposal(this);
    }

    /**
     * Only stops the timer; callers remove the map entry themselves.
     */
    private void shutdown() {
      if (timerRef != null) {
        timerRef.cancel();
        timerRef = null;
      }
    }

  }

  /**
   * Guards huFlowMap and each ref's timerRef.
   */
  private final Object lock = new Object();

  private final AppContext appContext;

  private final Map<Integer, SngHuRequestRef> huFlowMap;

  public PGMtctSngHuRematchFlowHelper(final AppContext appContext) {
    super(IPGPokerBackend.Domain.Real, 0);

    this.appContext = appContext;

    this.huFlowMap =  new HashMap<Integer, SngHuRequestRef>();

    // Registration is what lets the tagged handler methods below receive server replies.
    this.appContext.sessionState().backend().registerMessageHandler(this);
  }

  /**
   * Returns null if a flow for this tournament id is already active, and the caller then gets no
   * ref.
   */
  public SngHuRequestRef startFlow(final int mtctId, final PokerGameMoneyType moneyType,
                                   final int timeoutSeconds, final Listener listener) {
    synchronized (lock) {
      // duplicate check
      if (huFlowMap.containsKey(mtctId)) {
        return null;
      }

      final TimerUtils.Cancelable timerRef = TimerUtils.delayMS((timeoutSeconds + PROPOSAL_TIMEOUT_DELTA) * TimerUtils.SECOND, false, new TimerUtils.Callback(){
        @Override
        public void onTimer(final TimerUtils.Cancelable cancelable) {
          onFlowTimedOut(mtctId, cancelable);
        }
      });

      final SngHuRequestRef ref = new SngHuRequestRef(mtctId, moneyType, timerRef, listener);
      huFlowMap.put(mtctId, ref);

      return ref;
    }
  }

  /**
   * The identity check stops a stale timer from ending a newer flow for the same id. After
   * shutdown or a restart, ref.timerRef no longer equals the firing cancelable.
   */
  private void onFlowTimedOut(final int mtctId, final TimerUtils.Cancelable cancelable) {
    synchronized (lock) {
      final SngHuRequestRef ref = huFlowMap.get(mtctId);

      if (ref == null || ref.timerRef != cancelable) {
        return;
      }

      huFlowMap.remove(mtctId);

      final String msg = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_timeout);

      ref.listener.onSngHuFlowFailed(ref, msg);
    }
  }

  @MessageHandlerTag
  private void onResponseHUSNGRematchAccepted(final ResponseHUSNGRematchAccepted msg) {
    synchronized (lock) {
      final int srcMtctId = msg.getTargetSNGId();

      // Removing first means a reply for an unknown or already ended flow is ignored.
      final SngHuRequestRef ref = huFlowMap.remove(srcMtctId);

      if (ref == null) {
        return;
      }

      // Cancels the local timer so it cannot report a second failure for the same flow.
      ref.shutdown();

      final MtctRegisterProposalVo mtctRegisterProposalVo =
              new MtctRegisterProposalVo(msg.getFxSnapshotId());
      // Passes whatever accept stored as the buy-in type, which is null if accept was never called
      // on this ref.
      ref.listener.onSngHuAccepted(ref, msg.getRematchMTCTId(), mtctRegisterProposalVo, ref.buyInType, msg.getBuyIn());
    }
  }

  @MessageHandlerTag
  private void onResponseHUSNGRematchRejected(final ResponseHUSNGRematchRejected msg) {
    synchronized (lock) {
      final int srcMtctId = msg.getTargetSNGId();

      final SngHuRequestRef ref = huFlowMap.remove(srcMtctId);

      if (ref == null) {
        return;
      }

      ref.shutdown();

      final String message = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_rejected);

      ref.listener.onSngHuFlowFailed(ref, message);
    }
  }

  @MessageHandlerTag
  private void onResponseHUSNGRematchTimeout(final ResponseHUSNGRematchTimeout msg) {
    synchronized (lock) {
      final int srcMtctId = msg.getTargetSNGId();

      final SngHuRequestRef ref = huFlowMap.remove(srcMtctId);

      if (ref == null) {
        return;
      }

      ref.shutdown();

      final String message = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_timeout);

      ref.listener.onSngHuFlowFailed(ref, message);
    }
  }

  @MessageHandlerTag
  private void onResponseHUSNGRematchBuyInFailed(final ResponseHUSNGRematchBuyInFailed msg) {
    synchronized (lock) {
      final int srcMtctId = msg.getTargetSNGId();

      final SngHuRequestRef ref = huFlowMap.remove(srcMtctId);

      // Unlike the other replies, an unknown tournament id still produces a global error dialog
      // instead of being ignored.
      final String message = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_opponent_buyin_failed);
      if (ref == null) {
        displayGlobalNotification(message);
        return;
      }

      ref.shutdown();

      ref.listener.onSngHuFlowFailed(ref, message);
    }
  }

  /**
   * The presenter is built on the calling thread, but it is shown on the main thread.
   */
  private void displayGlobalNotification(final String msg) {
    final IDialogPresenter presenter = BasicMessagePopupPresenter.okDialog(
            ResourcesManager.getString(RR_basepokerapp.string.common_error), msg);
    ThreadUtils.performOnMainThread(new Runnable() {
      @Override
      public void run() {
        DialogManager.showGlobalPresenter(presenter);
      }
    });
  }

  /**
   * Neither removes the entry nor stops the timer, so the flow ends only through a server reply or
   * the local timeout.
   */
  private void doAcceptHuProposal(final SngHuRequestRef ref) {
    synchronized (lock) {
      // check if exists
      if (ref != huFlowMap.get(ref.mtctId)) {
        return;
      }

      final RequestHUSNGRematchAccepted msg = new RequestHUSNGRematchAccepted();

      msg.setTargetSNGId(ref.mtctId);
      msg.setReqServerPeerId(ref.mtctId);
      // Sends 1 for a TICKET buy-in and 0 for any other type, including null.
      msg.setUseTourneyTicket((byte)(ref.buyInType == MtctBuyInType.TICKET ? 1 : 0));

      send(msg, ToolBox.toDomain(ref.moneyType));
    }
  }

  /**
   * Removes the entry and cancels the timer before sending, so a local reject never calls the
   * listener. A later rejected reply finds no entry and is ignored.
   */
  private void doRejectHuProposal(final SngHuRequestRef ref) {
    synchronized (lock) {
      if (ref != huFlowMap.get(ref.mtctId)) {
        return;
      }
      huFlowMap.remove(ref.mtctId);
      ref.shutdown();

      final RequestHUSNGRematchRejected msg = new RequestHUSNGRematchRejected();

      msg.setTargetSNGId(ref.mtctId);
      msg.setReqServerPeerId(ref.mtctId);

      send(msg, ToolBox.toDomain(ref.moneyType));
    }
  }

  /**
   * Seconds added to the caller's timeout in startFlow, e.g. a 30-second proposal starts a
   * 35-second local timer.
   */
  private static final int PROPOSAL_TIMEOUT_DELTA = 5;
}
