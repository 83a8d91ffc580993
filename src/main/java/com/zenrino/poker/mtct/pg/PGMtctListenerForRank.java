/*
 * Receives tournament rank, popup and kick-out messages from the backend handler list and turns
 * each into one Callback call. Rank text is built from StringEx lists through a StringExUtils that
 * is created on first use. Rank-info, replay and heads-up rematch messages also update the
 * rate-my-app profit flag on NativeUtilityFactory when that popup is enabled. Re-entry and rematch
 * proposals carry a validity window: the current timestamp plus the server's dialog time in
 * seconds.
 */
package com.zenrino.poker.mtct.pg;

import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.mtct.pg.vo.MtctReentryProposalVo;
import com.zenrino.poker.mtct.pg.vo.SngHuRematchProposalVo;
import com.zenrino.poker.mtct.pg.vo.SngReplayProposalVo;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Strings;

import common.StringEx;

import java.util.List;

import messages.HUSNGRankResultWithRematchRequest;
import messages.MTCTPlayerKickedOut;
import messages.PopUpInfoExML;
import messages.SNGRankResultWithReplayRequest;
import messages.TournamentParticipantRankInfo;

public class PGMtctListenerForRank extends BaseMessagesHandler {
	
	private StringExUtils stringExUtils;

	/**
	 * Template ID skipped by enableRateMyAppPopUp when it scans rank info; it is set once in the
	 * constructor.
	 */
	private int RematchStringEx ;

	public PGMtctListenerForRank(AppContext context, BaseMessageHandlerList lst, Callback callback) {
		super(lst);
		this.RematchStringEx = 11410;
		this.appContext = context;
		this.callback = callback;
	}

	public interface Callback {
		void onPlayerKickedOutWithRank(PGMtctListenerForRank source, int rank);
        void onPlayerFinishedWithMessage(PGMtctListenerForRank source, int rank, String rankMessage, byte ticketType);
		void onPlayerFinishedWithoutMessage(PGMtctListenerForRank source, int rank, long amountQualifiedForNextMtct, byte ticketType);
		void onTournamentMessageReceived(PGMtctListenerForRank source, String popupMessage);
		void onPlayerFinishedWithReenrtyProposal(PGMtctListenerForRank source, int rank, long amountQualifiedForNextMtct, String rankMessage, MtctReentryProposalVo reentryProposal, byte ticketType);
		void onPlayerFinishedWithReplayProposal(PGMtctListenerForRank source, int rank, String rankMessage, SngReplayProposalVo replayProposalVo);
		void onPlayerFinishedWithHuRematchProposal(PGMtctListenerForRank source, int rank, String rankMessage, SngHuRematchProposalVo sngHuRematchProposalVo);
	}
	
	protected final AppContext appContext;
	private final Callback callback;
	
	@MessageHandlerTag
	private void onTournamentParticipantRankInfo(TournamentParticipantRankInfo rank) {
		System.out.println("ticket typeXXXXXXXXXXXXXXXXXXXXXXXXXXXX "+rank.getTicketType());
		// Exactly one callback fires: re-entry proposal if allowed, otherwise a chip-qualification
		// result or a plain rank message.
		if(rank.getReentryAllowed()) {
			long birth = TimerUtils.timeStamp();
			// Converts the server's seconds to timer units; for example, a 15-second dialog gives
			// validUntil = timestamp + 15 * SECOND.
			long validUntil = TimerUtils.timeStamp() + rank.getDialogDisplayTimeInsSecs() * TimerUtils.SECOND;
			MtctReentryProposalVo reentryProposal = new MtctReentryProposalVo(birth, validUntil);

			callback.onPlayerFinishedWithReenrtyProposal(
					this,
					rank.getRank(), 
					rank.getQualifiedChips(), 
					makeRankString(rank.getRankInfo()),
					reentryProposal,
					rank.getTicketType()
					);
		}
		else {
			// Positive qualified chips report the chip amount without a rank message; zero or less
			// falls back to the rank text.
			if (rank.getQualifiedChips() > 0) {
				callback.onPlayerFinishedWithoutMessage(
						this,
						rank.getRank(), 
						rank.getQualifiedChips(),
						rank.getTicketType()
				);
			}
			else {
				callback.onPlayerFinishedWithMessage(
					this,
					rank.getRank(), 
					makeRankString(rank.getRankInfo()),
					rank.getTicketType()
				);
			}
		}
		// This is added to enable for rate my app pop up.
		boolean isWon=false;
		// isWon is true when any of the four amounts exists and is positive; since && binds
		// tighter than ||, each null check guards its own getAmount call.
		if(rank.getWinAmount()!=null && rank.getWinAmount().getAmount()>0 || (rank.getBountyAmount()!=null && rank.getBountyAmount().getAmount()>0)|| (rank.getTicketValue()!=null && rank.getTicketValue().getAmount()>0) || (rank.getTournamentTokens()!=null && rank.getTournamentTokens().getAmount()>0)){
			isWon = true;
		}
		// Writes only while the popup is enabled and the profit flag is still false, so this
		// handler never resets a true flag.
		if(NativeUtilityFactory.instance().isEnableRateMyAppPopUp() && !NativeUtilityFactory.instance().isPlayerProfit()){
			NativeUtilityFactory.instance().setPlayerProfit(isWon);

		}
	}
	
	@MessageHandlerTag
	private void onPopUpInfoExML(PopUpInfoExML popup) {
		callback.onTournamentMessageReceived(this, makeRankString(popup.getPopupTemplate()));
	}
	
	@MessageHandlerTag
	private void onMTCTPlayerKickedOut(MTCTPlayerKickedOut kick) {
		callback.onPlayerKickedOutWithRank(this, kick.getRank());
	}
	
	@MessageHandlerTag
	private void onSNGRankResultWithReplayRequest(SNGRankResultWithReplayRequest sngReplayRequest) {
		MtctBuyInType buyInType = PGPokerData.fromServer(sngReplayRequest.getBuyInType(), MtctBuyInType.class);
		// Any tourney ticket count above zero counts as having a ticket.
		boolean hasTouneyTicket = sngReplayRequest.getNumberOfTourneyTickets() > 0;

		SngReplayProposalVo replayProposal = new SngReplayProposalVo(buyInType, sngReplayRequest.getBuyIn(), sngReplayRequest.getFee(), sngReplayRequest.getTemplateId(), hasTouneyTicket);
		String rankMessage = makeRankString(sngReplayRequest.getRankInfo());
		callback.onPlayerFinishedWithReplayProposal(this, sngReplayRequest.getRank(), rankMessage, replayProposal);
		enableRateMyAppPopUp(sngReplayRequest.getRankInfo());
	}
	
	@MessageHandlerTag
	private void onHUSNGRankResultWithRematchRequest(HUSNGRankResultWithRematchRequest sngHuRematchRequest) {
		String rankMessage = makeRankString(sngHuRematchRequest.getRankInfo());
		MtctBuyInType mtctBuyInType = PGPokerData.fromServer(sngHuRematchRequest.getBuyinType(), MtctBuyInType.class);
		long birth = TimerUtils.timeStamp();
		// Rematch deadline measured from birth; for example, a 20-second dialogue time gives
		// tillTime = birth + 20 * SECOND.
		long tillTime = birth + sngHuRematchRequest.getHuRematchDialogueTime() * TimerUtils.SECOND;
		SngHuRematchProposalVo huRematchProposalVo = new SngHuRematchProposalVo(
				sngHuRematchRequest.getTargetSNGId(), 
				mtctBuyInType, 
				sngHuRematchRequest.getBuyIn(), 
				sngHuRematchRequest.getFee(), 
				sngHuRematchRequest.getHasTouneyTicket(), 
				sngHuRematchRequest.getCurrentUserScreenName(), 
				sngHuRematchRequest.getOtherUserScreenName(), 
				birth, tillTime);
		
		callback.onPlayerFinishedWithHuRematchProposal(this, sngHuRematchRequest.getRank(), rankMessage, huRematchProposalVo);
		enableRateMyAppPopUp(sngHuRematchRequest.getRankInfo());
	}
	
	/**
	 * Concatenates the resolved strings, skipping ones that resolve to null, then drops one
	 * trailing newline; for example, "You placed 2nd" and "\n" give "You placed 2nd". The list
	 * must not be null.
	 */
	private String makeRankString(List<StringEx> stringexList) {
		String rankMessage = "";
		StringExUtils rankStringExUtils = stringExUtils();
		for (StringEx stringEx : stringexList) {
			String str = rankStringExUtils.makeString(stringEx);
			if (str != null)
				rankMessage += str;
		}

		if (!Strings.isNullOrEmpty(rankMessage) && rankMessage.charAt(rankMessage.length()-1)=='\n') {
			rankMessage = rankMessage.substring(0, rankMessage.length()-1);
		}
		return rankMessage;
	}
	
	/**
	 * Created on the first call and cached in the field, so every later message reuses the same
	 * resolver.
	 */
	protected StringExUtils stringExUtils() {
		if (stringExUtils == null) {
			stringExUtils = new StringExUtils(appContext, appContext.sessionState().backendDataState().stringExResolverMtct(), NumberFormatter.EMPTY, true);
		}
		return stringExUtils;
	}
	// Setting the status on Rating app if player won the match
	private void enableRateMyAppPopUp(List<StringEx> rankInfo) {
		// Sets the flag to true if any entry's template ID differs from RematchStringEx. A null
		// list, an empty list or one holding only that template leaves the flag unchanged, and
		// this never sets it to false.
		if(NativeUtilityFactory.instance().isEnableRateMyAppPopUp() && !(rankInfo ==null)){
			for (StringEx stringex:rankInfo) {
				if(stringex.getTemplateID()!=RematchStringEx){
					NativeUtilityFactory.instance().setPlayerProfit(true);

				}
			}
		}
	}

}
