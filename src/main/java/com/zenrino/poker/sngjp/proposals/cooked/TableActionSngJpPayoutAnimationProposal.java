/*
 * Models a table action proposal of type SNG_JP_PAYOUT_ANIM that carries everything a payout
 * animation needs. That includes seated players with stacks, prize entries, the option table with
 * its selected index and multiplier, a bounty position and amount, a formatter and a
 * caller-supplied time window. All state is set once in the constructor and read through getters
 * or public fields. makeResponse wraps an AnimationEvent in an inner Response that points back to
 * this proposal, and the stored listener is handed out by getResponseListener.
 */
package com.zenrino.poker.sngjp.proposals.cooked;

import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

public class TableActionSngJpPayoutAnimationProposal implements ITableActionProposal {
	
	/**
	 * Events a response can report; SHOWING_MULTIPLIER is the only value.
	 */
	public enum AnimationEvent {
		SHOWING_MULTIPLIER
	}

	

	/**
	 * Display data for one player: a nickname and a stack held as a PokerLong.
	 */
	public static class Player {
		public final String nickname;
		public final PokerLong stack;
		
		public Player(String nickname, PokerLong stack) {
			this.nickname = nickname;
			this.stack = stack;
		}
	}
	
	
	private final String proposalId;
	private final Player[] playerInfo;
	public final SngJpBountyPayoutInfoVo.PricePoolEntry[] prizesInfo;
	public final int[] payoutOption;
	public final int selectedPayoutOptionIndex;
	public final int payoutMultiplier;
	public final boolean showMultiplier;
	/**
	 * Bounty position; nothing here checks it against the length of playerInfo.
	 */
	private final int bountyPlayerPos;
	private final long bountyAmount;
	private final NumberFormatter formatter;
	/**
	 * Returned as-is by getResponseListener; TEST_DATA passes null here.
	 */
	private final ITableActionResponse.Listener listener;
	public final long generatedAt;
	/**
	 * Both times come from the caller rather than being computed here, unlike
	 * SngJpPayoutAnimationVo, which stamps its own.
	 */
	public final long expiredAt;
	public final long buyIn;

	
	public TableActionSngJpPayoutAnimationProposal(String proposalId,
												   Player[] playerInfo,
												   SngJpBountyPayoutInfoVo.PricePoolEntry[] prizesInfo,
												   int[] payoutOption,
												   int selectedPayoutOptionIndex,
												   int payoutMultiplier,
												   boolean showMultiplier,
												   int bountyPlayerPos,
												   long bountyAmount,
												   NumberFormatter formatter,
												   long generatedAt,
												   long expiredAt,
												   ITableActionResponse.Listener listener, long buyIn) {
		this.proposalId = proposalId;
		this.playerInfo = playerInfo;
		this.prizesInfo = prizesInfo;
		this.payoutOption = payoutOption;
		this.selectedPayoutOptionIndex = selectedPayoutOptionIndex;
		this.payoutMultiplier = payoutMultiplier;
		this.showMultiplier = showMultiplier;
		this.bountyPlayerPos = bountyPlayerPos; 
		this.bountyAmount = bountyAmount;
		this.formatter = formatter;
		this.generatedAt = generatedAt;
		this.expiredAt = expiredAt;
		this.listener = listener;
		this.buyIn = buyIn;
	}
		

	public Player[] getPlayerInfo() {
		return playerInfo;
	}

	public SngJpBountyPayoutInfoVo.PricePoolEntry[] getPrizesInfo() {
		return prizesInfo;
	}

	public int[] getPayoutOption() {
		return payoutOption;
	}

	public int getSelectedPayoutOptionIndex() {
		return selectedPayoutOptionIndex;
	}

	public int getPayoutMultiplier() {
		return payoutMultiplier;
	}

	public boolean isShowMultiplier() {
		return showMultiplier;
	}

	public int getBountyPlayerPos() {
		return bountyPlayerPos;
	}

	public long getBountyAmount() {
		return bountyAmount;
	}

	public NumberFormatter getFormatter() {
		return formatter;
	}

	public long getGeneratedAt() {
		return generatedAt;
	}

	public long getExpiredAt() {
		return expiredAt;
	}

	public long getBuyIn() {
		return buyIn;
	}

	@Override
	public String getProposalId() {
		return proposalId;
	}

	@Override
	public TableActionProposalType getType() {
		return TableActionProposalType.SNG_JP_PAYOUT_ANIM;
	}
	

	@Override
	public ITableActionResponse.Listener getResponseListener() {
		return listener;
	}

	
	
	/**
	 * Builds a sample with ten players and four cash prize entries for positions 1 to 4. It uses a
	 * seven-element option table, selected index 2, multiplier 2, bounty position 7 worth 150, a
	 * null listener and buy-in 0. Its window runs fifteen TimerUtils seconds from now.
	 */
	public static TableActionSngJpPayoutAnimationProposal TEST_DATA() {
		NumberFormatter formatter = new NumberFormatter("$");
		
		Player[] players = new Player[]{
				new Player("nick0", PokerLong.get(100, formatter)),
				new Player("nick1", PokerLong.get(100, formatter)),
				new Player("nick2", PokerLong.get(100, formatter)),
				new Player("nick3", PokerLong.get(100, formatter)),
				new Player("nick4", PokerLong.get(200, formatter)),
				new Player("nick5", PokerLong.get(100, formatter)),
				new Player("nick6", PokerLong.get(100, formatter)),
				new Player("nick7", PokerLong.get(100, formatter)),
				new Player("nick8", PokerLong.get(100, formatter)),
				new Player("nick9", PokerLong.get(100, formatter))
		};
		
		SngJpBountyPayoutInfoVo.PricePoolEntry[] prizesInfo = new SngJpBountyPayoutInfoVo.PricePoolEntry[] {
			new SngJpBountyPayoutInfoVo.PricePoolEntry(1, 100, MtctPayOutType.CASH),
			new SngJpBountyPayoutInfoVo.PricePoolEntry(2, 50, MtctPayOutType.CASH),
			new SngJpBountyPayoutInfoVo.PricePoolEntry(3, 10, MtctPayOutType.CASH),
			new SngJpBountyPayoutInfoVo.PricePoolEntry(4, 5, MtctPayOutType.CASH)
		};
		
		int[] payoutOption = new int[]{ 
				100, 20, 
				50, 3000, 
				5, 40000,
				1
		};
				
		long timeStamp = TimerUtils.timeStamp();
		long expiry = timeStamp + TimerUtils.SECOND * 15L;
		
		return new TableActionSngJpPayoutAnimationProposal(
				"proposalId",
				players,
				prizesInfo,
				payoutOption,
				2,
				2,
				true, 7, 150,
				formatter,
				timeStamp,
				expiry,
				null, 0
		);
	}

	/**
	 * Returns a new Response on each call; the response stores only the event and reaches the
	 * proposal through its enclosing instance.
	 */
	public ITableActionResponse makeResponse(AnimationEvent data) {
		return new Response(data);
	}


	/**
	 * Non-static inner class, so each Response keeps a reference to the proposal that created it,
	 * and originalProposal returns that reference.
	 */
	public class Response implements ITableActionResponse {
		public final AnimationEvent event;

		public Response(AnimationEvent event) {
			this.event = event;
		}

		@Override
		public ITableActionProposal originalProposal() {
			return TableActionSngJpPayoutAnimationProposal.this;
		}
	}

}
