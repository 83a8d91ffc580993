/*
 * Drives the turn-options panel of a poker table from a turn-options proposal. It picks which
 * fold, check/call and bet/raise buttons to show from the proposal's per-action amounts, fills an
 * optional bet panel with a slider and preset buttons, and turns user clicks into a response
 * passed to the proposal's response listener. A proposal can arrive before or after a view
 * provider is attached: the container view is taken from the provider only once both exist, and it
 * is dismissed when the proposal becomes null or the handler is detached. The slider, the preset
 * buttons and the raise button share the selected bet amount and preset index kept in fields, so
 * each view callback keeps the other views in step.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn;

import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayTurnOptionsProposal;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.ObjectUtils;
import com.zenrino.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class PokerActionTurnOptionHandler implements PokerActionTableContainer.IHandler, IPokerActionTurnOptionButtonsView.Listener, IPokerActionTurnOptionBetPanelView.Listener
{
    TableActionGamePlayTurnOptionsProposal activeProposal;
    IPokerActionTableViewProvider provider;
    IPokerActionTurnOptionPanelView container;

    /**
     * Candidate actions for each of the three buttons. Each list is passed to
     * ObjectUtils.findFirstEnumEntry together with the proposal's options to choose the action
     * that button stands for.
     */
    private final ActionType[] supportedFoldButtonActions = new ActionType[]{
            ActionType.FOLD,
    };

    private final ActionType[] supportedCheckButtonActions = new ActionType[]{
            ActionType.CHECK,
            ActionType.CALL,
    };

    private final ActionType[] supportedRaiseButtonActions = new ActionType[]{
            ActionType.BET,
            ActionType.BET_TO,
            ActionType.RAISE,
            ActionType.RAISE_TO,
    };
    /**
     * Text for a button that shows no amount. Because it is null, the textSEK null checks below
     * also skip the two-line SEK text whenever the amount is 0.
     */
    private final String EMPTY_VALUE = null;


    @Override
    public TableActionProposalType type()
    {
        return TableActionProposalType.POKER_ACTION;
    }

    @Override
    public void attached(IPokerActionTableViewProvider provider)
    {
        this.provider = provider;
        // A proposal that arrived while no provider was attached was only stored, so the first
        // draw happens here.
        if (activeProposal != null) {
            allocateContainer();
            updateWithProposal();
            container.makeVisible();
        }
    }

    @Override
    public void detached()
    {
        // The container came from the provider, so it is dismissed before the provider reference
        // is dropped.
        dismiss();
        provider = null;
    }

    @Override
    public void handleProposal(ITableActionProposal proposal)
    {
        // The same proposal instance is already applied, so nothing is redone.
        if (activeProposal == proposal) {
            return;
        }

        TableActionGamePlayTurnOptionsProposal newProposal = (TableActionGamePlayTurnOptionsProposal)proposal;

        // A redraw is skipped only when the new proposal carries the very same options array
        // instance (a reference comparison). Redrawing would reset the selected bet amount and
        // preset to the proposal's defaults.
        boolean forceUpdate = true;
        if (newProposal != null &&
                activeProposal != null &&
                activeProposal.getOptions() == newProposal.getOptions()) {
            forceUpdate = false;
        }

        activeProposal = newProposal;

        // A null proposal means no turn options, so the panel is hidden and released.
        if (activeProposal == null) {
            dismiss();
            return;
        }

        // The view is redrawn right after it is allocated here, or when an already shown container
        // gets new options. With no provider yet, nothing is redrawn; attached() does the first
        // draw in that case.
        if (container == null && provider != null) {
            allocateContainer();
        } else if (container == null) {
            forceUpdate = false;
        }

        if (container != null && forceUpdate) {
            updateWithProposal();
        }
    }


    private void dismiss()
    {
        if (container != null) {
            container.dismiss();
            container = null;
        }
    }


    private void allocateContainer()
    {
        // Requires a non-null provider. Registering this handler as listener routes button, slider
        // and preset events back to the callbacks below.
        container = provider.getTurnActionView();
        container.makeVisible();
        container.getActionButtonsView().setListener(this);
        container.getBetPanelView().setListener(this);
    }


    private void updateWithProposal()
    {
        updateActionButtonsWithProposal();
        updateBetPanelsWithProposal();
    }


    private void updateActionButtonsWithProposal()
    {
        IPokerActionTurnOptionButtonsView actionButtonsView = container.getActionButtonsView();

        Long[] options = activeProposal.getOptions();
        Long[] sekOptions = activeProposal.getSEKOptions();

        final ActionType foldActionType = ObjectUtils.findFirstEnumEntry(supportedFoldButtonActions, options);
        final ActionType checkActionType = ObjectUtils.findFirstEnumEntry(supportedCheckButtonActions, options);

        // With slider options, the raise button uses the slider's own action type; otherwise it
        // uses the bet/raise candidate found in options. The result is kept in a field because
        // click handling compares against it.
        if (activeProposal.getSliderOptions() != null) {
            raiseButtonAction = activeProposal.getSliderOptions().getActionType();
        } else {
            raiseButtonAction = ObjectUtils.findFirstEnumEntry(supportedRaiseButtonActions, options);
        }

        final NumberFormatter formatter = activeProposal.getFormatter();
        activeProposal.getSEKFormatter();

        if (foldActionType != null) {
            String text = EMPTY_VALUE;
            actionButtonsView.setFoldButtonVisible(true);
            actionButtonsView.setFoldButtonEnabled(true);
            actionButtonsView.setupFoldButton(foldActionType, PGPokerData.valueToString(foldActionType), text);
        } else {
            actionButtonsView.setFoldButtonVisible(false);
        }

        if (checkActionType != null) {
            // options is indexed by ActionType ordinal and holds the amount for that action. For
            // example, a CALL of 200 gives options[CALL.ordinal()] == 200 and the button text
            // formatter.format(200), while an amount of 0 leaves the text null.
            long betValue = options[checkActionType.ordinal()];
            String text = (betValue == 0L) ? EMPTY_VALUE : formatter.format(betValue);
            actionButtonsView.setCheckButtonVisible(true);
            actionButtonsView.setCheckButtonEnabled(true);
            actionButtonsView.setupCheckButton(checkActionType, PGPokerData.valueToString(checkActionType), text);

            // Setting custom text in checkButton text to show information in SEK
            if(sekOptions != null && sekOptions.length > checkActionType.ordinal()){
                long betValueSEK = sekOptions[checkActionType.ordinal()];
                String textSEK = (betValue == 0L) ? EMPTY_VALUE : NumberFormatter.EMPTY.format(betValueSEK) + "SEK";

                if(textSEK != null){
                    actionButtonsView.setupCheckButton(checkActionType, PGPokerData.valueToString(checkActionType), text + "\n" + textSEK);
                }
            }
        } else {
            actionButtonsView.setCheckButtonVisible(false);
        }

        if (raiseButtonAction != null) {
            long betValue = options[raiseButtonAction.ordinal()];
            // The raise button's default amount also seeds the selected bet that a raise click
            // will send.
            betAreaSelectedValue = betValue;
            String text = (betValue == 0L) ? EMPTY_VALUE : formatter.format(betValue);
            actionButtonsView.setRaiseButtonVisible(true);
            actionButtonsView.setRaiseButtonEnabled(true);
            actionButtonsView.setupRaiseButton(raiseButtonAction, PGPokerData.valueToString(raiseButtonAction), text);

            // Setting custom text in raisebutton text to show information in SEK
            if(sekOptions != null && sekOptions.length > raiseButtonAction.ordinal()){
                long betValueSEK = sekOptions[raiseButtonAction.ordinal()];
                String textSEK = (betValue == 0L) ? EMPTY_VALUE : NumberFormatter.EMPTY.format(betValueSEK) + "SEK";

                if(textSEK != null){
                    actionButtonsView.setupRaiseButton(raiseButtonAction, PGPokerData.valueToString(raiseButtonAction), text + "\n" + textSEK);
                }
            }
        } else {
            actionButtonsView.setRaiseButtonVisible(false);
        }
    }

    private void updateBetPanelsWithProposal()
    {
        TableActionGamePlayTurnOptionsProposal.SliderOptions sliderOption = activeProposal.getSliderOptions();
        // The bet panel is shown only when the proposal has slider options and a raise action was
        // found.
        if (sliderOption != null && raiseButtonAction != null) {
            Long[] options = activeProposal.getOptions();
            // Each redraw resets the selection to the proposal's default raise amount.
            betAreaSelectedValue = options[raiseButtonAction.ordinal()];

            container.getBetPanelView().setupSlider(
                    betAreaSelectedValue,
                    sliderOption.getMinAmount(),
                    sliderOption.getMaxAmount(),
                    sliderOption.getStep());

            Tuple.T2<String, Long>[] sliderButtons = sliderOption.getOptions();
            container.getBetPanelView().setNumberOfButtons(sliderButtons.length);

            // betButtonValues runs parallel to the preset buttons, so list index equals button
            // index. An index of -1 means no preset matches the current amount.
            betButtonValues = new ArrayList<Long>(sliderButtons.length);
            betAreaSelectedButton = -1;

            int buttonIdx = 0;
            for (Tuple.T2<String, Long> btn : sliderButtons) {
                boolean enabled = true;
                // A preset is disabled when it has no amount or its amount lies outside the slider
                // range. For example, with min 100 and max 1000, a preset of 1500 is shown
                // disabled. Its value is still added to the list so that the indexes stay aligned.
                if (btn.b == null || btn.b < sliderOption.getMinAmount() || btn.b > sliderOption.getMaxAmount())
                    enabled = false;
                container.getBetPanelView().setupButton(buttonIdx, btn.a, enabled);
                // The null check must come first because btn.b is unboxed for the comparison. If
                // several presets match, the last one is selected.
                if (btn.b != null && btn.b == betAreaSelectedValue) {
                    betAreaSelectedButton = buttonIdx;
                }
                betButtonValues.add(btn.b);
                buttonIdx++;
            }
            container.getBetPanelView().setButtonSelected(betAreaSelectedButton);
            container.setBetPanelVisible(true);
        } else {
            container.setBetPanelVisible(false);
        }
    }

    /**
     * Selection state shared by the raise button, slider and preset callbacks. It is rebuilt on
     * every redraw.
     */
    private ActionType raiseButtonAction;
    private long betAreaSelectedValue;
    private int betAreaSelectedButton;
    private List<Long> betButtonValues;


    @Override
    public void onPokerTurnActionButtonClick(IPokerActionTurnOptionButtonsView sender, ActionType button)
    {
        if (activeProposal == null || container == null)
            return;

        long value;
        // A raise click sends the amount chosen with the slider or presets; any other button sends
        // the proposal's amount at that action's ordinal.
        if (button == raiseButtonAction)
            value = betAreaSelectedValue;
        else
            value = activeProposal.getOptions()[button.ordinal()];

        ITableActionResponse response = activeProposal.makeResponse(button, value);
        activeProposal.getResponseListener().handleTableActionResponse(response);
    }

    @Override
    public void onBetSliderPosChanged(IPokerActionTurnOptionBetPanelView sender, long position)
    {
        if (activeProposal == null || container == null)
            return;

        betAreaSelectedValue = position;

        // indexOf compares the boxed position with equals. A position equal to a preset's amount
        // selects that preset, and any other position gives -1, which clears the selection.
        int buttonToSelect = betButtonValues.indexOf(position);
        if (betAreaSelectedButton != buttonToSelect) {
            betAreaSelectedButton = buttonToSelect;
            container.getBetPanelView().setButtonSelected(betAreaSelectedButton);
        }

        final NumberFormatter formatter = activeProposal.getFormatter();
        String text = formatter.format(betAreaSelectedValue);
        container.getActionButtonsView().updateRaiseButtonValue(text);
        activeProposal.getSEKFormatter();

        // Setting custom text in raisebutton text to show information in SEK
        Long[] sliderOptionsSEK = activeProposal.getSliderOptions().getSekOptions();

        // The SEK slider amounts are indexed like the preset buttons, so the SEK line is shown
        // only when the slider sits exactly on a preset.
        if(sliderOptionsSEK != null && sliderOptionsSEK.length > buttonToSelect && buttonToSelect >= 0){
            long betValueSEK = sliderOptionsSEK[buttonToSelect];
            String textSEK = (betValueSEK == 0L) ? EMPTY_VALUE : NumberFormatter.EMPTY.format(betValueSEK) + "SEK";

            if(textSEK != null){
                container.getActionButtonsView().updateRaiseButtonValue(text + "\n" + textSEK);
            }
        }
    }

    @Override
    public void onBetButtonClick(IPokerActionTurnOptionBetPanelView sender, int buttonIndex)
    {
        if (activeProposal == null || container == null)
            return;

        // Clicking the already selected preset changes nothing.
        if (buttonIndex == betAreaSelectedButton)
            return;

        betAreaSelectedButton = buttonIndex;
        // The preset's amount becomes the selected bet, and the slider is then moved to match so
        // both views agree.
        betAreaSelectedValue = activeProposal.getSliderOptions().getOptions()[buttonIndex].b;
        container.getBetPanelView().setButtonSelected(betAreaSelectedButton);
        container.getBetPanelView().setSliderPosition(betAreaSelectedValue);
        final NumberFormatter formatter = activeProposal.getFormatter();
        String text = formatter.format(betAreaSelectedValue);
        container.getActionButtonsView().updateRaiseButtonValue(text);
        activeProposal.getSEKFormatter();

        Long[] sliderOptionsSEK = activeProposal.getSliderOptions().getSekOptions();
        if(sliderOptionsSEK != null && sliderOptionsSEK.length > buttonIndex){
            long betValueSEK = sliderOptionsSEK[buttonIndex];
            String textSEK = (betValueSEK == 0L) ? EMPTY_VALUE : NumberFormatter.EMPTY.format(betValueSEK) + "SEK";

            if(textSEK != null){
                container.getActionButtonsView().updateRaiseButtonValue(text + "\n" + textSEK);
            }
        }
    }
}
