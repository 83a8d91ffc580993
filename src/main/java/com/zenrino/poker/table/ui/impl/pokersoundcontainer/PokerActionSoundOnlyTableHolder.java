/*
 * Provides table containers that draw nothing and only play sounds for table events, through the
 * PokerSoundPlayer handed to each container in setupTable. Each container registers itself as the
 * player's supervisor, and its allowSoundPlayback and allowVibrate answers gate what is played:
 * the selected table may play every sound, while other tables may play only the own player's timer
 * events. The holder marks containers selected or unselected as the user switches tables, unless
 * it was built in no-active-table mode, in which case they stay unselected. returnTable clears the
 * supervisor so the player stops consulting a returned container.
 */
package com.zenrino.poker.table.ui.impl.pokersoundcontainer;

import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.sound.PokerSoundPlayer.SoundSource;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewContainerAdapter;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderAdapter;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerGameType;

import static com.zenrino.poker.table.sound.PokerSoundPlayer.SoundSource.NOTIFICATION;
import static com.zenrino.poker.table.sound.PokerSoundPlayer.SoundSource.OWN_PLAYER_EVENT;
import static com.zenrino.poker.table.sound.PokerSoundPlayer.SoundSource.OWN_PLAYER_TIME_EVENT;

public class PokerActionSoundOnlyTableHolder extends TableContainerHolderAdapter
{
	/**
	 * When true, setTableSelected does nothing, so every container stays unselected and plays only
	 * timer sounds.
	 */
	private final boolean noActiveTableMode;

	public PokerActionSoundOnlyTableHolder()
	{
		noActiveTableMode = false;
	}

	public PokerActionSoundOnlyTableHolder(boolean noActiveTableMode)
	{
		this.noActiveTableMode = noActiveTableMode;
	}

	@Override
    public ITableViewContainer allocateTable(Object tableContainer, IGameTableEntry gameTableEntry)
    {
		return new PokerActionSoundOnlyTableContainer();
	}

	@Override
    public ITableViewContainer allocateWebView(Object tableContainer, IGameTableEntry gameTableEntry)
    {
		return new PokerActionSoundOnlyTableContainer();
	}

	@Override
    public void returnTable(ITableViewContainer table, IGameTableEntry tableEntry)
    {
		// A null table is tolerated; otherwise the player's supervisor is cleared.
		PokerActionSoundOnlyTableContainer soundContainer = (PokerActionSoundOnlyTableContainer) table;
		if (soundContainer != null)
			soundContainer.shutdown();
    }

	@Override
    public void changeMiniTableIcon(int id, ITableViewContainer icon)
	{
	}

	@Override
    public String getHolderId()
    {
	    return "tableActivity_PokerSounds";
    }

	@Override
    public void setTableSelected(int currentId, ITableViewContainer currentContainer,
            int previousId, ITableViewContainer previousContainer, boolean changed,
            boolean miniTableVisible, boolean canClickMiniTable)
    {
		if (noActiveTableMode)
			return;

		if (currentContainer == previousContainer)
			return;

		PokerActionSoundOnlyTableContainer currentContainer_ = (PokerActionSoundOnlyTableContainer) currentContainer;
		PokerActionSoundOnlyTableContainer previousContainer_ = (PokerActionSoundOnlyTableContainer) previousContainer;

		// The previous table is unselected before the current one is selected. Either side may be
		// null when no table was or is selected.
		if (previousContainer_ != null)
			previousContainer_.setSelected(false);
		if (currentContainer_ != null)
			currentContainer_.setSelected(true);
    }

	@Override
    public void showAddSameTableButton(int id, boolean show)
    {
    }

	@Override
    public boolean supportOneTableOnly()
    {
		return false;
    }

	private static class PokerActionSoundOnlyTableContainer extends TableViewContainerAdapter implements PokerSoundPlayer.ISupervisor
	{
		private boolean selected;
		/**
		 * The own player's seat, or -1 when there is none. It is kept current by bulkSetData,
		 * addPlayer and removePlayer, and it decides which sound source an event uses.
		 */
		private int ownSeat = -1;
		private PokerSoundPlayer soundPlayer;
		private ITableActionProposal lastActiveTimerProposal;

		public void setSelected(boolean selected)
		{
			this.selected = selected;
		}


		public void shutdown()
		{
			if (soundPlayer != null)
				soundPlayer.setSupervisor(null);
		}


		@Override
		public void setupTable(int handLocalId, int seats, String tableName, TableContainerConfig containerConfig,
		                       TableFeltConfig feltConfig, PokerSoundPlayer soundPlayer, boolean history, String subTitle,
		                       String otherInfo, PokerGameType pokerGameType)
		{
			// The event methods below use soundPlayer without a null check, so setupTable must run
			// before them.
			this.soundPlayer = soundPlayer;
			this.soundPlayer.setSupervisor(this);
		}


		@Override
		public void bulkSetData(SeatData[] rawSeats, String dealerInfo, Card[] cards, PokerLong potsSum,
		                        PokerLong lastBetSum, SidePotPokerLong[] sidePots, int ownSeat, int activeSeat,
		                        int dealer, HandStrength handStrength, ITableActionProposal[] proposals,
		                        IGameTableEntry currentGameTable)
		{
			this.ownSeat = ownSeat;
		}


		@Override
		public void addPlayer(SeatData[] rawSeats, int seat, boolean isOwnPlayer)
		{
			if (isOwnPlayer)
				ownSeat = seat;
		}


		@Override
		public void removePlayer(SeatData[] rawSeats, int seat)
		{
			if (seat == ownSeat)
				ownSeat = -1;
		}


		@Override
		public void setCommunityCards(Card[] cards)
		{
			soundPlayer.playSound("card", NOTIFICATION, false);
		}


		@Override
		public void setPocketsCards(SeatData[] rawSeats)
		{
			soundPlayer.playSound("card", NOTIFICATION, false);
		}


		@Override
		public void exhibitCards(Card[][] pocketCards)
		{
			soundPlayer.playSound("card", NOTIFICATION, false);
		}


		@Override
		public void setActiveSeat(SeatData[] rawSeats, int seat)
		{
			if (seat == ownSeat)
				soundPlayer.playSound("alert", OWN_PLAYER_EVENT, true);
		}


		@Override
		public void setSeatActionBet(SeatData[] rawSeats, int seat, ActionType actionType)
		{
			String soundName;

			// A null action plays nothing, and so does any action not listed in the switch
			// (default returns).
			if (actionType == null)
				return;

			switch (actionType) {
			case BLIND:
				soundName = "call";
				break;
			case CALL:
				soundName = "call";
				break;
			case CHECK:
				soundName = "check";
				break;
			case BET:
			case BET_TO:
			case RAISE:
			case RAISE_TO:
				soundName = "raise";
				break;
			case FOLD:
				soundName = "fold";
				break;
			default:
				return;
			}

			// Actions from the own seat use OWN_PLAYER_EVENT and all others use NOTIFICATION. An
			// unselected table mutes both.
			SoundSource soundSource = (seat == ownSeat) ? OWN_PLAYER_EVENT : NOTIFICATION;
			soundPlayer.playSound(soundName, soundSource, true);
		}


		@Override
		public void proposeUserAction(ITableActionProposal[] proposals)
		{
			// The alert plays only when the timed proposal changes to a new non-null one. Repeated
			// calls with the same proposal, or with none, stay silent.
			ITableActionProposal newProposal = TableProposalUtils.findProposalFromList(TableProposalUtils.PROPOSAL_WITH_TIMER, proposals);
			if (lastActiveTimerProposal == newProposal)
				return;
			lastActiveTimerProposal = newProposal;
			if (lastActiveTimerProposal == null)
				return;

			soundPlayer.playSound("alert", OWN_PLAYER_TIME_EVENT, true);
		}


		@Override
        public boolean allowSoundPlayback(String soundName, SoundSource soundSource)
        {
			// The selected table allows every sound. An unselected table allows only
			// OWN_PLAYER_TIME_EVENT, so its card and action sounds are muted.
			if (selected)
				return true;
			return (soundSource == OWN_PLAYER_TIME_EVENT);
        }


		@Override
        public boolean allowVibrate(String soundName, SoundSource soundSource)
        {
			// Vibration is allowed for timer events only, whether or not the table is selected.
			return (soundSource == OWN_PLAYER_TIME_EVENT);
        }
	}
}
