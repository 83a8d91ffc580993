/*
 * Holds the table-info proposal for a jackpot sit-and-go table, keeping formatted total-prize,
 * bounty and per-place prize strings and publishing a new cooked proposal to the center whenever
 * payout data, history or extra table data changes. Each update builds fresh base data with
 * getNewBaseData and passes it to makeActiveProposal, which bakes the three current prize fields
 * into the proposal, so the fields must be set before that call. showDisconnectedState empties the
 * fields, and setSngJpData first resets to the default state when disconnected.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoSngJpProposal;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.utils.NumberFormatter;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class TableActionSngJpInfoProposalState extends BaseTableActionTableInfoProposalState {
	private String totalPrize = "";
	private String bountyAmount = "";
	private List<String> prizes = null;

	public TableActionSngJpInfoProposalState(AppContext appContext, Object owner, int seatIndex,
	        String name, String description, NumberFormatter nf, String tableName,
	        MtctCategory tournamentCategory, BaseUserSettings appUserSettings,
	        TableActionProposalCenter center) {
		super(appContext, owner, seatIndex, name, description, nf, tableName, tournamentCategory,
		        appUserSettings, center);
		// Adds TABLE_EXTRA_DATA_UPDATE to the mask set by the base constructor, so handleEvent
		// gets that event as well as the inherited ones.
		eventMask |= TableProposalEventType.mask(TableProposalEventType.TABLE_EXTRA_DATA_UPDATE);
	}

	@Override
	protected GameSettingsVo filterSettingsVo(GameSettingsVo vo) {
		// Auto-post-blind is cleared on a new object built from vo rather than on vo itself.
		GameSettingsVo gameSettings = new GameSettingsVo(vo);
		gameSettings.setAutoPostBlind(null);
		return gameSettings;
	}

	private void setSngJpData(String totalPrizeStr, String bountyAmountStr, List<String> prizesList,
	        BaseTableInfoDataVo infoDataVo) {
		// When disconnected, defaultState runs before the new values are stored, so the payout
		// data is shown on a reset state.
		if (disconnected) {
			defaultState();
		}
		totalPrize = totalPrizeStr;
		bountyAmount = bountyAmountStr;
		prizes = prizesList;
		makeActiveProposal(infoDataVo);
	}

	@Override
	protected void updateHistory(String hist) {
		// History updates keep the current prize fields; only history is set on the new base data.
		BaseTableInfoDataVo dataVo = getNewBaseData();
		dataVo.history = hist;
		makeActiveProposal(dataVo);
	}

	@Override
	protected void makeActiveProposal(BaseTableInfoDataVo vo) {
		// The proposal takes totalPrize, bountyAmount and prizes as they are now, so later field
		// changes show only after another call here.
		activeProposal = new TableActionInfoSngJpProposal(getStateId(), vo, getButtonsCopy(),
		        totalPrize, bountyAmount, prizes, hideMenu, center);
		center.putCookedProposal(activeProposal.getType(), activeProposal);
	}

	public void setTableInfoData(SngJpBountyPayoutInfoVo bountyPayoutInfo) {
		BaseTableInfoDataVo baseTableInfoDataVo = getNewBaseData();
		// Missing payout info sets all three fields to null, not to empty strings, but still
		// publishes a proposal.
		if (bountyPayoutInfo == null) {
			setSngJpData(null, null, null, baseTableInfoDataVo);
			return;
		}
		String totalPrizeStr = baseTableInfoDataVo.numberFormatter
		        .format(bountyPayoutInfo.totalPrize);
		String bountyAmountStr = "";
		// The bounty is shown only when positive; a zero or absent bounty leaves the empty string.
		if (bountyPayoutInfo.bountyInfo != null && bountyPayoutInfo.bountyInfo.bountyAmount > 0) {
			bountyAmountStr = baseTableInfoDataVo.numberFormatter
			        .format(bountyPayoutInfo.bountyInfo.bountyAmount);
		}
		List<String> prizesList = new ArrayList<>(bountyPayoutInfo.prizesInfo.length);
		for (SngJpBountyPayoutInfoVo.PricePoolEntry entry : bountyPayoutInfo.prizesInfo) {
			String payOutType = PGPokerData.valueToString(entry.payOutType);
			// A non-empty payout type is appended after one space, giving the formatted price, a
			// space, then the type; a null or empty type adds nothing.
			payOutType = Strings.isNullOrEmpty(payOutType) ? "" : ' ' + payOutType;
			prizesList.add(baseTableInfoDataVo.numberFormatter.format(entry.price) + payOutType);
		}
		setSngJpData(totalPrizeStr, bountyAmountStr, prizesList, baseTableInfoDataVo);
	}

	@Override
	public void showDisconnectedState() {
		// Resets the fields to the same values they start with before the base class shows its
		// disconnected state.
		totalPrize = "";
		bountyAmount = "";
		prizes = null;
		super.showDisconnectedState();
	}

	@Override
	public void handleEvent(TableProposalEventType eType, Object eData) {
		super.handleEvent(eType, eData);
		if (log.isLoggableD()) {
			log.d("handleEvent " + eType + ": " + eData);
		}
		// Events are ignored until a proposal with base data exists.
		if (activeProposal == null || activeProposal.getBaseData() == null)
			return;
		switch (eType) {
			case TABLE_EXTRA_DATA_UPDATE: {
				final BaseTableInfoDataVo data = getNewBaseData();
				final TableExtraInfoDataVo extraInfoVo = (TableExtraInfoDataVo) eData;
				// A null payload still republishes, keeping whatever extra info getNewBaseData
				// supplies.
				if (eData != null) {
					data.tableExtraInfoDataVo = extraInfoVo;
				}
				makeActiveProposal(data);
				break;
			}
			default :
				break;
		}
	}
}
