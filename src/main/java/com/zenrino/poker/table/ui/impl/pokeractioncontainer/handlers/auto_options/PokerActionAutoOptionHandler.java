/*
 * Shows the auto-option choices of the current proposal as a two-button panel and sends the
 * player's pick back. The table container hands proposals to handleProposal and attaches or
 * detaches a view provider. A panel is only obtained while a provider is attached, so a proposal
 * that arrives earlier is stored and drawn on attached. updateWithProposal maps the proposal's
 * options to one fold-side button and one check/call-side button. Button clicks toggle the
 * selection and answer through the proposal's response listener.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.auto_options;

import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayAutoOptionsProposal;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.ObjectUtils;

public class PokerActionAutoOptionHandler implements PokerActionTableContainer.IHandler, IPokerActionAutoOptionsPanelView.Listener {

    /**
     * Candidates for the first (fold-side) button, passed to ObjectUtils.findFirstEnumEntry
     * together with the proposal's options.
     */
    private static final PokerAutoOption[] supportedFoldButtonActions = {
            PokerAutoOption.FORWARD_FOLD, PokerAutoOption.FOLD, PokerAutoOption.FOLD_CHECK,
    };
    /**
     * Candidates for the second (check/call-side) button, resolved the same way.
     */
    private static final PokerAutoOption[] supportedCheckButtonActions = {
            PokerAutoOption.CHECK, PokerAutoOption.CALL, PokerAutoOption.CHECK_CALL, PokerAutoOption.CALL_ANY,
            PokerAutoOption.CALL_BB
    };

    /**
     * Used as a button's value when its amount is 0, so such a button gets no amount text.
     */
    private static final String EMPTY_VALUE = null;

    TableActionGamePlayAutoOptionsProposal activeProposal;
    /**
     * Options behind the two buttons, index 0 fold-side and 1 check/call-side; a slot is null when
     * nothing resolved. Rebuilt by updateWithProposal and read by click index.
     */
    PokerAutoOption[] buttons;
    IPokerActionAutoOptionsPanelView container;
    IPokerActionTableViewProvider provider;
    /**
     * Choice currently shown as selected; it is compared with the proposal's selection to decide
     * on a redraw, and clicks toggle it.
     */
    private PokerAutoOption selectedAutoOption;

    @Override
    public TableActionProposalType type() {
        return TableActionProposalType.POKER_AUTO_OPTIONS;
    }

    @Override
    public void attached(IPokerActionTableViewProvider provider) {
        this.provider = provider;
        // A proposal received while detached is drawn now that a provider exists.
        if(activeProposal != null) {
            allocateContainer();
            updateWithProposal();
            container.makeVisible();
        }
    }

    @Override
    public void detached() {
        // The proposal is kept, so a later attached call rebuilds the panel from it.
        dismiss();
        this.provider = null;
    }

    @Override
    public void handleProposal(ITableActionProposal actionProposal) {
        // The same instance means nothing changed.
        if (activeProposal == actionProposal) {
            return;
        }

        TableActionGamePlayAutoOptionsProposal prev = activeProposal;
        // The cast throws ClassCastException for any other proposal class; null passes and clears
        // the panel.
        activeProposal = (TableActionGamePlayAutoOptionsProposal) actionProposal;
        if(activeProposal == null) {
            dismiss();
            return;
        }

        // Without a provider the proposal is only stored until attached.
        if (container == null && provider != null) {
            allocateContainer();
        }

        // Redraws for the first proposal, when the options array is a different object (a
        // reference comparison, not content), or when the proposal's selection differs from the
        // local one. A new proposal with the same array and the same selection leaves the panel as
        // it is.
        if (container != null && (prev == null
                || prev.getOptions() != activeProposal.getOptions()
                || selectedAutoOption != activeProposal.getSelected())) {
            updateWithProposal();
        }
    }

    private void dismiss() {
        if(container != null) {
            container.dismiss();
            container = null;
        }
    }

    private void allocateContainer() {
        // Needs a non-null provider; this method does not check it.
        container = provider.getAutoOptionsPanelView();
        container.makeVisible();

        container.setListener(this);
    }

    private void updateWithProposal() {
        Long[] options = activeProposal.getOptions();

        // Always two slots, and either may end up null.
        buttons = new PokerAutoOption[2];
        buttons[0] = ObjectUtils.findFirstEnumEntry(supportedFoldButtonActions, options);
        buttons[1] = ObjectUtils.findFirstEnumEntry(supportedCheckButtonActions, options);

        NumberFormatter formatter = activeProposal.getFormatter();

        IPokerActionAutoOptionsPanelView.ButtonDataHolder[] buttonsData =
                    new IPokerActionAutoOptionsPanelView.ButtonDataHolder[buttons.length];

        selectedAutoOption = activeProposal.getSelected();
        int selectedIndex = -1;
        // When the fold slot resolved to FORWARD_FOLD, only that button is described, as a plain
        // button rather than a checkbox. buttonsData[1] stays null and selectedIndex stays -1.
        if (buttons[0] == PokerAutoOption.FORWARD_FOLD) {
            buttonsData[0] = new IPokerActionAutoOptionsPanelView.ButtonDataHolder();
            buttonsData[0].title = PGPokerData.valueToString(buttons[0]);
            // options is indexed by enum ordinal and holds the amount for each option.
            long value = options[buttons[0].ordinal()];
            buttonsData[0].value = value == 0 ? EMPTY_VALUE : formatter.format(value);
            buttonsData[0].checkBoxMode = false;

        } else {
            for (int i=0; i<buttons.length; i++) {
            	if(buttons[i] != null) {
            		buttonsData[i] = new IPokerActionAutoOptionsPanelView.ButtonDataHolder();
                    buttonsData[i].title = PGPokerData.valueToString(buttons[i]);
                    long value = options[buttons[i].ordinal()];
                    // CALL_BB with no amount shows the short big-blind label instead of an empty
                    // value.
                    if (buttons[i] == PokerAutoOption.CALL_BB && value == 0) {
                        buttonsData[i].value = ResourcesManager.getString(RR_basepokerapp.string.common_big_blind_short);
                    } else {
                        buttonsData[i].value = value == 0 ? EMPTY_VALUE : formatter.format(value);
                    }
                    if (selectedAutoOption == buttons[i]) {
                        selectedIndex = i;
                    }
            	}
            }
        }

        container.setupButtons(buttonsData);
        // -1 shows no button as selected.
        container.setButtonSelected(selectedIndex);
        container.setMessage(ResourcesManager.getString(RR_basepokerapp.string.table_action_auto_options_hint));
    }

    @Override
    public void onPokerAutoOptionButtonClick(IPokerActionAutoOptionsPanelView view, int idx) {
        if(activeProposal == null || container == null) {
            return;
        }
        // idx indexes the buttons array from the last updateWithProposal.
        PokerAutoOption newValue = buttons[idx];
        // Clicking the option that is already selected deselects it: null is sent, and index -1
        // clears the panel's selection.
        if (selectedAutoOption == newValue) {
            newValue = null;
            idx = -1;
        }

        // The response goes out before local state changes, so if the listener throws,
        // selectedAutoOption and the panel keep the old choice.
        ITableActionResponse resp = activeProposal.makeResponse(newValue);
        activeProposal.getResponseListener().handleTableActionResponse(resp);

        selectedAutoOption = newValue;
        container.setButtonSelected(idx);
    }
}
