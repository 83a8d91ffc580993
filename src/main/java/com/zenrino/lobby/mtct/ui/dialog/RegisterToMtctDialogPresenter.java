/*
 * Presenter for the tournament registration dialog that chooses buy-in options from a registration
 * proposal and drives the view through IRegisterToMtctDialogContainer. The constructor builds the
 * option list and a preselected option once; attachedToView then fills the view and registers this
 * presenter for view events. Each option change recomputes the amounts, balance and
 * register-button state, and the buy-in or cancel callbacks go out to the outer Listener before
 * the dialog is dismissed.
 */
package com.zenrino.lobby.mtct.ui.dialog;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.NumberFormatter;

@DialogIdTag(value = "MtctRegisterDialogView")
public class RegisterToMtctDialogPresenter
        extends DialogPresenter
        implements IRegisterToMtctDialogContainer.Listener {

    public interface Listener {
        void onBuyInResult(RegisterToMtctDialogPresenter presenter, MtctBuyInType buyInType,
                           long buyIn, String password, MtctRegType regType);
        void onBuyInOpenCashier(RegisterToMtctDialogPresenter presenter);
        void onBuyInCanceled(RegisterToMtctDialogPresenter presenter);
    }

    /**
     * Assigned in attachedToView; null before that, so setup and onBuyInTypeChanged must not run
     * earlier.
     */
    private IRegisterToMtctDialogContainer container;
    private final RegisterToMtctDialogPresenter.Listener listener;
    private final MtctRegisterProposalVo proposal;
    private final String[] optionTitles;
    private final MtctBuyInType[] optionsBuyInType;
    private final boolean isCashierAllowed;
    /**
     * Eligibility from the last onBuyInTypeChanged, kept so onPasswordEntered can combine it with
     * the password state.
     */
    private boolean registerButtonEnabled = true;
    private boolean passwordEntered = false;


    /**
     * Index into optionTitles and optionsBuyInType, with -1 meaning nothing chosen during
     * construction.
     */
    private int selectedOption;

    public RegisterToMtctDialogPresenter(
            String buyInFailureErrorCaption,
            MtctRegisterProposalVo proposal,
            Listener listener) {

        super(0, 4000, buyInFailureErrorCaption);
        this.listener = listener;
        this.proposal = proposal;
        // Only real-money tournaments can send a short player to the cashier.
        isCashierAllowed = proposal.moneyType == PokerGameMoneyType.REAL;

        boolean showCash = true;
        boolean showTicket = true;
        boolean showPoints = true;

        // The total includes the entry fee and bounty; it decides whether cash is shown and
        // whether the balance falls short.
        long lobbyBuyInTotal = proposal.lobbyBuyIn + proposal.lobbyBuyInEntryFee + proposal.lobbyBountyAmount;
        if (proposal.isFreerollOnly) {
            showCash = false;
            showPoints = false;
        } else {
            // At least one option always exists: freeroll-only shows the ticket, and otherwise
            // cash is forced on when neither ticket nor points apply. For example, buy-in 100, fee
            // 10, no tickets, fppBuyIn 0 gives one cash option.
            showTicket = proposal.freeRollBalance > 0 || proposal.buyInType == MtctBuyInType.CASH_OR_TICKET;
            showPoints = proposal.fppBuyIn > 0;
            showCash = lobbyBuyInTotal != 0 || (!showTicket && !showPoints);
        }

        int totalOptions = (showCash ? 1 : 0) + (showTicket ? 1 : 0) + (showPoints ? 1 : 0);

        optionTitles = new String[totalOptions];
        optionsBuyInType = new MtctBuyInType[totalOptions];
        selectedOption = -1;

        int selectedOptionIndex = 0;

        if (showCash) {
            optionTitles[selectedOptionIndex] = ResourcesManager.getString(RR_basepokerapp.string.common_balance);

            optionsBuyInType[selectedOptionIndex] = MtctBuyInType.CASH;

            // Cash becomes the preselected option when the total exceeds the balance; for example,
            // a total of 110 against a balance of 50 selects index 0.
            if (lobbyBuyInTotal > proposal.balance) {
                selectedOption = selectedOptionIndex;
            }
            selectedOptionIndex++;
        }

        if (showTicket) {
            optionTitles[selectedOptionIndex] = ResourcesManager.getString(RR_basepokerapp.string.common_ticket);

            optionsBuyInType[selectedOptionIndex] = MtctBuyInType.TICKET;

            // Holding any ticket makes the ticket the preselected option, replacing a cash
            // preselection.
            if (proposal.freeRollBalance > 0) {
                selectedOption = selectedOptionIndex;
            }
            selectedOptionIndex++;
        }

        if (showPoints) {
            optionTitles[selectedOptionIndex] =
                    ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_points);

            optionsBuyInType[selectedOptionIndex] = MtctBuyInType.POINTS;

            //enough points && no option selected yet or the selected one isn't the ticket
            if (proposal.fppBalance >= proposal.fppBuyIn
                    && (selectedOption == -1 || optionsBuyInType[selectedOption] != MtctBuyInType.TICKET)) {
                selectedOption = selectedOptionIndex;
            }
        }

        // With no rule matching, the first option is selected.
        if (selectedOption == -1) {
            selectedOption = 0;
        }
    }

    @Override
    protected void attachedToView() {
        // The container must be assigned before setup, which writes to it, and the listener is
        // registered only after setup has filled the view.
        container = (IRegisterToMtctDialogContainer) getContainer();
        setup();

        container.setListener(this);
    }

    protected void setup() {
        container.setTitles(
                ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buy_in_using_title),
                ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buy_in),
                ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buy_in_available_balance_title)
        );
        // A null title signals that the tournament needs no password.
        container.setPasswordField(proposal.isPasswordProtected
                ? ResourcesManager.getString(RR_basepokerapp.string.welcome_screen_login_password)
                : null);
        container.setTournamentName(proposal.name);

        PokerAppConfig config = BaseApplicationController.instance().appContext().appConfig();
        // Only prize types 0 to 3 are handled; any other value leaves the header as it is.
        if(proposal.prizeType == 0){
            container.setHeaderTextWithPrizeType(false, "",false);
        }else if(proposal.prizeType == 1){
            container.setHeaderTextWithPrizeType(true, ResourcesManager.getString(RR_basepokerapp.string.auto_reg_next_tournament), config.isBrand("DANSKESPIL"));
        }else if(proposal.prizeType == 2){
            container.setHeaderTextWithPrizeType(true, ResourcesManager.getString(RR_basepokerapp.string.tourney_award_generic_ticket), config.isBrand("DANSKESPIL"));
        }else if(proposal.prizeType == 3){
            container.setHeaderTextWithPrizeType(true, ResourcesManager.getString(RR_basepokerapp.string.tourney_award_ticket_package), config.isBrand("DANSKESPIL"));
        }

        String convRate = null;

        // The conversion-rate text is shown only for multi-currency tournaments; null clears it
        // otherwise.
        if (proposal.currencyConverter.isMultiCurrency()) {
            convRate = proposal.currencyConverter.makeShortTitle();
        }
        container.setConvRate(convRate);

        container.setBuyInOptions(selectedOption, optionTitles);
        // Fills the amount, balance and register button for the preselected option.
        onBuyInTypeChanged();

        container.setWarningLabelText(proposal.warning);

        // The T-dollar warning is set or cleared only for the dotcom brand; other brands leave it
        // untouched.
        if (BaseApplicationController.instance().appContext().appConfig().isDotComBrand()) {
            //warn that the T-dollar balance can't be used for this two-seat real money tournament

            if (proposal.maxSeats == 2 && (proposal.tournamentCatogory == 1 ||
                    proposal.tournamentCatogory == 2) &&
                    proposal.tDollarBalance > 0 && proposal.moneyType == PokerGameMoneyType.REAL) {
                container.setFirstWarningBelowRegister(ResourcesManager.getString(RR_basepokerapp.string.tourney_dollar_cannot_be_used));
            }else{
                container.setFirstWarningBelowRegister(null);
            }
        }

        // Written after the T-dollar warning, so this late-registration note replaces it. The
        // level shown is one above lateRegistrationTillLevel, so 5 displays as 6.
        if (proposal.useLRCloseConfig) {
            String lateRegMsg = String.format(ResourcesManager.getString(RR_basepokerapp.string.prize_guarantee_tourny_message), proposal.lateRegistrationTillLevel + 1);
            lateRegMsg = String.format("%s %s", ResourcesManager.getString(RR_basepokerapp.string.note_literal), lateRegMsg);
            container.setFirstWarningBelowRegister(lateRegMsg);
        }

    }

    private void onBuyInTypeChanged() {
        // selectedOption must be a valid index, because an out-of-range value from the view throws
        // here.
        final MtctBuyInType regType = optionsBuyInType[selectedOption];
        boolean isEnabeld = true;
        String registerButtonTitle = null;

        switch (regType) {
            case CASH:
                // The bounty is added to the buy-in, while the entry fee is shown separately after
                // a plus sign.
                final long buyIn = proposal.lobbyBuyIn + proposal.lobbyBountyAmount;
                final long entryFee = proposal.lobbyBuyInEntryFee;
                final CurrencyConverter currencyConverter = proposal.currencyConverter;

                final String buyInStr;
                // With buy-in 0 and fee 0 the text is the free label; with 500 and 50 it is
                // gameStr(500) plus "+50"; with 0 and 50 it is gameStr(50).
                if (buyIn <= 0 && entryFee <= 0) {
                    buyInStr = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_free);
                } else if (buyIn > 0) {
                    buyInStr = currencyConverter.gameStr(buyIn) + "+" +
                            NumberFormatter.EMPTY.format(entryFee);
                } else {
                    buyInStr = currencyConverter.gameStr(entryFee);
                }
                container.setBuyInAmount(buyInStr);
                container.setBalance(currencyConverter.gameStr(proposal.balance));

                final CurrencyConverter sekcurrencyConverter = proposal.sekcurrencyConverter;

                String convertedValue = null;

                // The SEK equivalent is built only when a SEK converter exists; otherwise null
                // clears the converted value.
                if (sekcurrencyConverter != null) {
                    convertedValue = buyIn <= 0 && entryFee <= 0 ? ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_free) :
                            (buyIn > 0 ?
                                    (NumberFormatter.EMPTY.format(sekcurrencyConverter.gameToBalance(buyIn)) +
                                            "SEK+" + NumberFormatter.EMPTY.format(sekcurrencyConverter.gameToBalance(entryFee)))
                                    : sekcurrencyConverter.gameToBalance(entryFee) + "SEK");
                }

                container.setConvertedValue(convertedValue);

                // When the balance falls short, the button stays enabled only where the cashier is
                // allowed, and its title changes to the cashier title.
                if (buyIn + entryFee > proposal.balance) {
                    // not enough for buy in and entry fee
                    isEnabeld = isCashierAllowed;
                    if (isCashierAllowed) {
                        registerButtonTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourny_reg_cashier_title);
                    }
                }
                break;
            case TICKET:
                // A ticket registration always costs one ticket and needs at least one held.
                isEnabeld = proposal.freeRollBalance > 0;
                container.setBuyInAmount("1");
                final String freeRollLine = proposal.freeRollBalance +
                        " " + ResourcesManager.getString(RR_basepokerapp.string.common_ticket);
                container.setBalance(freeRollLine);
                break;
            case POINTS:
                isEnabeld = proposal.fppBalance >= proposal.fppBuyIn;
                final String fppBuyInStr = String.valueOf(proposal.fppBuyIn);
                container.setBuyInAmount(fppBuyInStr);
                final String pointsAvStr = proposal.fppBalance +
                        " " + ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_point_s);
                container.setBalance(pointsAvStr);
                break;
        }
        if (registerButtonTitle == null) {
            registerButtonTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourny_reg_register_title);
        }
        container.setupRegisterButtonTitle(registerButtonTitle);
        // The eligibility is stored before the password gate is applied, so a later password
        // change can re-evaluate the button without recomputing it.
        registerButtonEnabled = isEnabeld;
        if (proposal.isPasswordProtected) {
            container.setupRegisterButtonEnabled(isEnabeld && passwordEntered);
        } else {
            container.setupRegisterButtonEnabled(isEnabeld);
        }
    }

    @Override
    public void onBuyInResult(IRegisterToMtctDialogContainer container, String password) {
        MtctBuyInType regType = optionsBuyInType[selectedOption];
        // The full total is sent for every option type, including ticket and points registrations.
        long buyInValue = proposal.lobbyBuyIn + proposal.lobbyBuyInEntryFee + proposal.lobbyBountyAmount;
        // A cash shortfall turns the value into -1, which sends the player to the cashier instead
        // of registering; a total of 110 against a balance of 50 opens the cashier.
        if (regType == MtctBuyInType.CASH && buyInValue > proposal.balance) {
            // not enough cash, open cashier or exiting
            buyInValue = -1;
        }
        if (buyInValue == -1) {
            listener.onBuyInOpenCashier(this);
        } else {
            listener.onBuyInResult(this, regType, buyInValue, password, proposal.regType);
        }
        // The dialog closes after either callback, so each confirmation produces exactly one
        // outcome.
        dismiss();
    }

    @Override
    public void onBuyInTypeChanged(IRegisterToMtctDialogContainer container, int index) {
        // The index is taken from the view unchecked and then used directly as an array index.
        selectedOption = index;
        onBuyInTypeChanged();
    }

    @Override
    public void onBuyInCanceled(IRegisterToMtctDialogContainer container) {
        listener.onBuyInCanceled(this);
        dismiss();
    }

    @Override
    public void onPasswordEntered(boolean isPasswordEntered) {
        passwordEntered = isPasswordEntered;
        // Uses the eligibility stored by the last option change, so entering a password cannot
        // enable a button that the option rules disabled.
        container.setupRegisterButtonEnabled(registerButtonEnabled && isPasswordEntered);
    }
}
