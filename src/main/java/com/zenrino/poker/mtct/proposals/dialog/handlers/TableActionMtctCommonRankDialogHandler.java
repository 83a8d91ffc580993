/*
 * Builds the end-of-tournament rank dialog for generic ranks, re-entry, sit-and-go rematch and
 * sit-and-go replay offers, and turns the player's choice into a proposal response.
 * allocateDialogPresenter composes the message, the bold range and the button titles. It also
 * fills two parallel handler fields that hold the buy-in type and value behind each action button.
 * The result callback later reads those fields by button index, so they describe whichever
 * proposal was allocated last. Both callbacks reply only if the presenter is the inherited active
 * one, and then dismiss it.
 */
package com.zenrino.poker.mtct.proposals.dialog.handlers;

import com.zenrino.core.ui.utils.TextFormatterAttribute;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.dialog.ui.TableActionMtctCommonRankDialogPresenter;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;

public class TableActionMtctCommonRankDialogHandler extends BaseTableDialogHandler<TableActionMtctCommonRankProposal> implements TableActionMtctCommonRankDialogPresenter.Listener{
	
	public TableActionMtctCommonRankDialogHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
		super(dialogQueue, proposalType);
	}
	
	/**
	 * The message is the rank text, then the bold question, then the buy-in lines, each block
	 * separated by a blank line. Button arrays are index-aligned with the type and value fields.
	 */
	protected IDialogPresenter allocateDialogPresenter(TableActionMtctCommonRankProposal actionProposal) {
		CurrencyConverter currencyConverter = actionProposal.getCurrencyConverter();
		long proposalGeneratedAt = actionProposal.getGeneratedAt();
		long proposalExpiresAt = actionProposal.getExpiresAt();
		
        String questionText_ = null, questionBuyInPart_ = null;
        String noTitle_ = null;
        String[] buttonTitles_ = null;
        boolean[] buttonsEnabledFlags = null;
        // Any other rank type throws, so every path that gets past the switch has set the
        // per-button fields.
        switch(actionProposal.getRankType()) {
        case GENERIC_RANK:
        	noTitle_ = ResourcesManager.getString(RR_basepokerapp.string.mtt_reentry_dialog_close_button);
        	// A generic rank has only a close button and no action buttons, so there is nothing
        	// for the result callback to look up.
        	actionButtonsBuyInTypes = null;
        	actionButtonsBuyInValues = null;
            break;
        case MTCT_REENTY:
            questionText_ = ResourcesManager.getString(RR_basepokerapp.string.mtt_reentry_dialog_message);
            noTitle_ = ResourcesManager.getString(RR_basepokerapp.string.mtt_reentry_dialog_cancel_button);
            buttonTitles_ = new String[] { ResourcesManager.getString(RR_basepokerapp.string.mtt_reentry_dialog_action_button)
            };
            actionButtonsBuyInTypes = new MtctBuyInType[] {MtctBuyInType.CASH};
            // Re-entry offers one cash button whose stored value is 1, not an amount.
            actionButtonsBuyInValues = new long[] {1};
            break;
        case SNG_REMATCH:
        case SNG_REPLAY:
        	// Rematch and replay share the buy-in and button logic and differ only in the question
        	// and the first buy-in line. A rematch prefixes "me vs opponent" and a blank line.
        	if(actionProposal.getRankType() == TableActionMtctCommonRankProposal.RankType.SNG_REMATCH) {
        		questionText_ = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_dialog_question);
        		questionBuyInPart_ = actionProposal.getMyScreenName() + " vs " + actionProposal.getOpponentScreenName() + "\n\n";
        	} else {
        		questionText_ = ResourcesManager.getString(RR_basepokerapp.string.mtt_replay_dialog_question);
        		questionBuyInPart_ = "";
        	}
        	
        	questionBuyInPart_ += ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_buy_in_for);
        	// The buy-in is shown through the currency converter, and the fee, when non-zero, is
        	// added with the plain formatter. In multi-currency mode the balance equivalent of
        	// buyIn+fee follows in parentheses, then the short currency title on its own line.
        	questionBuyInPart_ += " " + currencyConverter.gameStr(actionProposal.getBuyIn());
	        if(actionProposal.getFee() != 0) {
	        	questionBuyInPart_ += " + " + NumberFormatter.EMPTY.format(actionProposal.getFee());
	        }
	        if(currencyConverter.isMultiCurrency()) {
	        	questionBuyInPart_ += "(" + currencyConverter.gameToBalanceStr(actionProposal.getBuyIn() + actionProposal.getFee()) + ")";
	        	questionBuyInPart_ += "\n" + "(" + currencyConverter.makeShortTitle() +")";
	        }
	        
	        noTitle_ = ResourcesManager.getString(RR_basepokerapp.string.common_no);
	        
	        String normalBuyInTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_buy_in_for);
        	// The cash button shows the combined price. For example, a buy-in of 1000 and a fee of
        	// 100 are shown as gameStr(1100).
        	normalBuyInTitle += " " + currencyConverter.gameStr(actionProposal.getBuyIn() + actionProposal.getFee());
        	String ticketBuyInTitle = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_dialog_tickets_button_title);
	        if(actionProposal.getBuyInType() == MtctBuyInType.TICKET_ONLY) {
	        	// If ticket-only then there's only one option
	        	buttonTitles_ = new String[] {ticketBuyInTitle};
	        	actionButtonsBuyInTypes = new MtctBuyInType[] {MtctBuyInType.TICKET};
	        	// A ticket used for a replay carries buyIn+fee as its value, while a rematch
	        	// ticket carries 1. With 1000+100, a replay stores 1100 and a rematch stores 1.
	        	actionButtonsBuyInValues = new long[] { actionProposal.getRankType() == TableActionMtctCommonRankProposal.RankType.SNG_REPLAY ? actionProposal.getBuyIn() + actionProposal.getFee() : 1 };
	        } else if(actionProposal.getBuyInType() == MtctBuyInType.TICKET || actionProposal.getBuyInType() == MtctBuyInType.CASH_OR_TICKET) {
	        	buttonTitles_ = new String[] {normalBuyInTitle, ticketBuyInTitle};
	        	// The ticket button stays visible but is enabled only when the proposal reports a
	        	// ticket. The cash button is always enabled.
	        	buttonsEnabledFlags = new boolean[] {true, actionProposal.hasTicket()};
	        	actionButtonsBuyInTypes = new MtctBuyInType[] {MtctBuyInType.CASH, MtctBuyInType.TICKET};
	        	long ticketBuyInValue = actionProposal.getRankType() == TableActionMtctCommonRankProposal.RankType.SNG_REPLAY ? actionProposal.getBuyIn() + actionProposal.getFee() : 1;
	        	// Cash-or-ticket example for a replay with 1000+100: the types are {CASH, TICKET}
	        	// and the values are {1100, 1100}.
	        	actionButtonsBuyInValues = new long[] { actionProposal.getBuyIn() + actionProposal.getFee(), ticketBuyInValue };
	        	
	        } else {
	        	buttonTitles_ = new String[] {normalBuyInTitle};
	        	actionButtonsBuyInTypes = new MtctBuyInType[] {MtctBuyInType.CASH};
	        	actionButtonsBuyInValues = new long[] { actionProposal.getBuyIn() + actionProposal.getFee()  };
	        }
            
            break;
        default:
        	throw new RuntimeException("Unexpected rank type !");
        }

		String actualMessage = null;
		// Only generic ranks pass their message through StringUtils.getUpdatedEntryName. Other
		// types use the rank message as given.
		if(actionProposal.getRankType() == TableActionMtctCommonRankProposal.RankType.GENERIC_RANK)
			actualMessage = StringUtils.getUpdatedEntryName(actionProposal.getRankMessage());
		else
			actualMessage = actionProposal.getRankMessage();
		
		TextFormatterAttribute[] formatterAttributes = null;
		if(questionText_ != null) {
			actualMessage += "\n\n";
			
			// The bold range starts after the appended blank line and spans the question. For
			// example, a 16-character rank message plus "\n\n" gives start 18 and length
			// questionText_.length().
			formatterAttributes = new TextFormatterAttribute[] {
					new TextFormatterAttribute.Bold(actualMessage.length(), questionText_.length())
			};
			
			actualMessage += questionText_; 
		}
		
		if(questionBuyInPart_ != null) {
			actualMessage += "\n\n" + questionBuyInPart_;
		}
		
		TableActionMtctCommonRankDialogPresenter p = new TableActionMtctCommonRankDialogPresenter(
				actionProposal.getProposalId(), 
				actualMessage, 
				formatterAttributes, 
				buttonTitles_, 
				buttonsEnabledFlags, 
				noTitle_, 
				proposalGeneratedAt, 
				proposalExpiresAt, 
				this, 
				actionProposal.getTicketType());
		return p;
	}

	// State
	private MtctBuyInType[] actionButtonsBuyInTypes;
	/**
	 * The values are paired by index with the buy-in types and are written on every allocation. A
	 * later allocation replaces them before an older dialog answers.
	 */
	private long[] actionButtonsBuyInValues;
	
	public void onRankDialogResult(TableActionMtctCommonRankDialogPresenter presenter, int buttonIndex) {
		// Responses for a presenter that is no longer active are dropped. buttonIndex must fall
		// within the arrays built for this dialog.
		if(presenter == activePresenter && activeProposal != null) {
			TableActionMtctCommonRankProposal.Response const_response = 
					activeProposal.makeResponse(actionButtonsBuyInTypes[buttonIndex], actionButtonsBuyInValues[buttonIndex]);
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
		presenter.dismiss();
	}

	/**
	 * Cancel sends the proposal's cancel response without touching the per-button fields. Either
	 * way, the presenter is dismissed afterwards.
	 */
	public void onRankDialogCanceled(TableActionMtctCommonRankDialogPresenter presenter) {
		if(presenter == activePresenter && activeProposal != null) {
			TableActionMtctCommonRankProposal.Response const_response = activeProposal.makeCancelResponse();
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
		presenter.dismiss();
	}
}
