/*
 * Shows the tournament rebuy or add-on offer and reports the chosen purchase back to the
 * proposal's listener. allocateDialogPresenter reads the proposal's value object to build the
 * bankroll line, the purchase buttons, the title and a "left" counter. Amounts use the currency
 * converter in multi-currency mode and the proposal's formatter otherwise. Button indices map to
 * purchase counts in the result callback. Unlimited rebuys get a wording chosen from the
 * tournament's rebuy end rules.
 */
package com.zenrino.poker.mtct.proposals.dialog.handlers;

import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonProposalVo;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRebuyAddonDialogProposal;
import com.zenrino.poker.mtct.proposals.dialog.ui.TableActionMtctRebuyAddonDialogPresenter;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.NumberFormatter;

import java.util.ArrayList;

public class TableActionMtctRebuyAddonDialogHandler extends BaseTableDialogHandler<TableActionMtctRebuyAddonDialogProposal> implements TableActionMtctRebuyAddonDialogPresenter.Listener{

	/**
	 * This buysLeft value marks an unlimited count and switches the "left" line to unlimited
	 * wording.
	 */
	private static final int UNLIMITED_REBUY_ADDON = -1;
	
	public TableActionMtctRebuyAddonDialogHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
		super(dialogQueue, proposalType);
	}
	
	protected IDialogPresenter allocateDialogPresenter(TableActionMtctRebuyAddonDialogProposal dialogProposal) {
		MtctRebuyAddonProposalVo actionProposal = dialogProposal.getRebuyAddonProposalVo();
		
		CurrencyConverter currencyConverter = 
			actionProposal.currencyConverter;
		
		NumberFormatter formatter = dialogProposal.getFormatter();
		
		String bankrollText = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_bankroll);
		// A null converter falls back to the proposal's formatter, the same rule formButtonTitle
		// applies. In multi-currency mode the balance is converted to game units and tagged with
		// the short currency title.
		if(currencyConverter != null && currencyConverter.isMultiCurrency()) {
			bankrollText += " " + currencyConverter.balanceToGameStr(actionProposal.accountBalance, true);
			bankrollText += " (" + currencyConverter.makeShortTitle() + ")";
		} else {
			bankrollText += " " + formatter.format(actionProposal.accountBalance);
		}

        String titleText = null;
        String questionText = null;
        String statText = null;
        
        ArrayList<String> buttonTitles = new ArrayList<String>();
        
        // The first button is always a single purchase. It is the only button for add-ons and for
        // players who are not broke.
        buttonTitles.add(formButtonTitle(currencyConverter, formatter, 
        		actionProposal.chipCount, actionProposal.buyIn, actionProposal.fee));
        
        if(actionProposal.addonDialog) {
        	titleText = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_addon);

        	statText = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_addons_left);
            // For add-ons, unlimited is the plain unlimited string. Rebuys use getMessage to
            // explain when unlimited rebuys end.
            if(actionProposal.buysLeft == UNLIMITED_REBUY_ADDON) {
            	statText = String.format(statText, 
            			ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuyaddon_unlimstr));
            } else {
            	statText = String.format(statText, actionProposal.buysLeft);
            }
        } else {
        	titleText = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_rebuy);
        	if(actionProposal.playerBroke) {
        		questionText = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_message);
        		// A broke player also gets a double rebuy, priced as twice the chips, buy-in and
        		// fee. For example, 1500 chips for 10+1 becomes 3000 chips for 20+2.
        		buttonTitles.add(formButtonTitle(currencyConverter, formatter, 
        				actionProposal.chipCount * 2, actionProposal.buyIn * 2, actionProposal.fee * 2));
        	}
        	
        	statText = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_rebuys_left);

        	if(actionProposal.buysLeft == UNLIMITED_REBUY_ADDON) {
        		statText = String.format(statText, getMessage(actionProposal));
        	} else {
        		statText = String.format(statText, actionProposal.buysLeft);
        	}
        }
        
        // The presenter takes an array, so the list is copied in add order, which keeps the index
        // mapping used in the result callback.
        String[] buttonTitlesStr = new String[buttonTitles.size()];
        buttonTitles.toArray(buttonTitlesStr);
		
		TableActionMtctRebuyAddonDialogPresenter p = new TableActionMtctRebuyAddonDialogPresenter(
				dialogProposal.getProposalId(), 
				titleText, questionText, buttonTitlesStr, statText, bankrollText, 
				titleText, 
				actionProposal.generatedAt, actionProposal.expiredAt, this);
		return p;
	}
	
	/**
	 * The fee is appended only when it is positive. The chip count always uses the plain
	 * formatter, whatever the currency mode.
	 */
	private String formButtonTitle(CurrencyConverter currencyConverter,
			NumberFormatter formatter, long chipCount, long buyIn, long fee) {
		String buyInText = "";
    	if(currencyConverter != null && currencyConverter.isMultiCurrency()) {
    		buyInText = currencyConverter.gameStr(buyIn);
    		if(fee > 0) {
        		buyInText += " + " + currencyConverter.gameStr(fee);
    		}
    	} else {
    		buyInText = formatter.format(buyIn);
    		if(fee > 0) {
        		buyInText += " + " + formatter.format(fee);
    		}
    	}
        
        return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_dialog_chips_for),
        		NumberFormatter.EMPTY.format(chipCount),
        		buyInText);
	}

	/**
	 * The index becomes a purchase count. Button 0 sends 1 and the double-rebuy button 1 sends 2.
	 * The first flag false marks this as an accepted offer, not a cancel.
	 */
	public void onRebuyAddonDialogResult(TableActionMtctRebuyAddonDialogPresenter presenter, int selectedIndex) {
		if(presenter == activePresenter && activeProposal != null) {
			boolean addonNotRebuy = activeProposal.getRebuyAddonProposalVo().addonDialog;
			ITableActionResponse const_response = activeProposal.makeResponse(false, addonNotRebuy, selectedIndex + 1);
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
		presenter.dismiss();
	}

	public void onRebuyAddonDialogCanceled(TableActionMtctRebuyAddonDialogPresenter presenter) {
		if(presenter == activePresenter && activeProposal != null) {
			boolean addonNotRebuy = activeProposal.getRebuyAddonProposalVo().addonDialog;
			// A cancel sends true with a count of -1, and still says whether this was an add-on or
			// a rebuy offer.
			ITableActionResponse const_response = activeProposal.makeResponse(true, addonNotRebuy, -1);
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
		presenter.dismiss();
	}
	
	/**
	 * With no end break number and no matching end mode, the plain unlimited string is returned
	 * unformatted.
	 */
	public String getMessage(MtctRebuyAddonProposalVo proposal) {
		String message = ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuyaddon_unlimstr);
        // A positive break number selects singular or plural wording. Synchronized-break
        // tournaments get their own strings. The chosen string is then formatted with the break
        // number.
        if(proposal.rebuyEndBreakNumber > 0){
            if(proposal.synchronizedBreakTrny){
                if(proposal.rebuyEndBreakNumber == 1){
                	message = ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_sync_nbuysunlimit);
                }
                if(proposal.rebuyEndBreakNumber > 1){
                	message = ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_sync_nbuysunlimitnhours);
                }
                message = String.format(message,proposal.rebuyEndBreakNumber);
            }else{
                if(proposal.rebuyEndBreakNumber == 1){
                	message = ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_nbuysunlimit);
                }
                if(proposal.rebuyEndBreakNumber > 1){
                	message = ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_nbuysunlimitnbreaks);
                }
                 message = String.format(message, proposal.rebuyEndBreakNumber);
            }
        }
        else {
        	// End mode 1 formats the "before n minutes" string with rebuyEndValue. Mode 2 uses the
        	// single-level string for a value of 1 and the n-levels string for larger values. A
        	// mode-2 value below 1 and any other mode keep the generic unlimited text.
        	if(proposal.rebuyEndMode == 1) {
        		message = String.format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_sync_unlimrebuys_before_nmins), proposal.rebuyEndValue);
            } else if (proposal.rebuyEndMode == 2) { 
            	if(proposal.rebuyEndValue == 1) {
            		message = ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_sync_unlimrebuys_before_1level);
            	} else if (proposal.rebuyEndValue > 1) {
            		message = String.format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_rebuy_sync_unlimrebuys_before_nlevels), proposal.rebuyEndValue);
            	}
            }
        }
        return message;
    }
}
