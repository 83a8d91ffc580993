/*
 * Static helpers for the balance-transfer prompt: showPayPalTransferDialog decides whether to show
 * it, getPayPalProposal builds a yes/no message with a check box from the title, body and button
 * strings, and releaseFund sends the transfer request. Balances, profile and connection tokens are
 * read from the session on each call; the only static field is the logger.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.zenrino.context.state.BackendDataState;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.posapi.balance.PosApiBalanceTransferRequest;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

public class PayPalStateHelper {
    private static LoggerD.Log log = LoggerD.getLogger(PayPalStateHelper.class.getSimpleName());

    public static String getBody(AppContext appContext) {
        BackendDataState backendDataState = appContext.sessionState().backendDataState();
        long currentBalance = backendDataState.getRealMoneyBalance();
        long releasedAmount = backendDataState.getPayPalBalance();

        String currencyCode = appContext.sessionState().serverUserProfile().getAccountCurrencyCode();

        // Each amount is wrapped in "!!" markers and followed by the account currency code.
        String currentBalanceStr = "!!" + ToolBox.userCurrencyNumberFormatterWithType(appContext).format(currentBalance, false) + " " + currencyCode + "!!";
        String releasedAmountStr = "!!" + ToolBox.userCurrencyNumberFormatterWithType(appContext).format(releasedAmount, false) + " " + currencyCode + "!!";

        // Two localized strings joined by a blank line form one format string, filled in order
        // with the current balance and then the released amount.
        return String.format(ResourcesManager.getString(RR_basepokerapp.string.paypal_current_balance) + "\n\n" +
                ResourcesManager.getString(RR_basepokerapp.string.paypal_release_balance), currentBalanceStr, releasedAmountStr);
    }

    public static TableActionGenericMessageProposal getPayPalProposal(String stateId, AppContext appContext,
                                                                      TableActionProposalCenter delegate) {
        return TableActionGenericMessageProposal.yesNoMessageWithCheckBox(stateId,
                TableActionProposalType.PAYPAL_BALANCE_TRANSFER,
                getTitle(),
                getBody(appContext),
                getYesTitle(),
                getNoTitle(),
                getCheckBoxTitle(), delegate);
    }

    /**
     * All checks must pass: real money, the session flag, transfers enabled in config, a released
     * amount above zero, and a country exactly equal to "DE". A released amount of 0 or a null
     * country gives false.
     */
    public static boolean showPayPalTransferDialog(PokerGameMoneyType moneyType, AppContext appContext) {
        if (moneyType != PokerGameMoneyType.REAL) return false;
        if (!appContext.sessionState().shouldShowPayPalDialog()) return false;

        boolean shouldShowPayPalDialog = false;
        String country = appContext.sessionState().serverUserProfile().getUserCountry();
        long releasedAmount = appContext.sessionState().backendDataState().getPayPalBalance();
        if (isPayPalTransferBrand() && releasedAmount > 0 && country != null && country.equals("DE")) {
            shouldShowPayPalDialog = true;
        }

        return shouldShowPayPalDialog;
    }

    /**
     * Builds the request from the saved session and user tokens and runs it on a new client; its
     * result is not examined here.
     */
    public static void releaseFund(AppContext appContext) {
        SavedConnectionSettingsVo settingsVo = appContext.appSettings().connectionSettings();
        PosApiBalanceTransferRequest posApiRequest = new PosApiBalanceTransferRequest(
                settingsVo.getSessionToken(), settingsVo.getUserToken());
        getPosApiClient(appContext).execute(posApiRequest);
    }

    public static String getTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.common_balance);
    }

    public static String getYesTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.paypal_release_button);
    }

    public static String getNoTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.paypal_dismiss_button);
    }

    public static String getCheckBoxTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.paypal_donotshow_msg);
    }

    public static boolean isPayPalTransferBrand() {
        // Reads config through the global application controller, not the appContext the other
        // helpers receive.
        PokerAppConfig appConfig = BaseApplicationController.instance().appContext().appConfig();
        return appConfig.isPaypalEnabled();
    }

    private static PosApiClient getPosApiClient(AppContext appContext) {
        PokerAppConfig appConfig = appContext.appConfig();
        // A new client is created per call from the configured URL, access id and A/B flag.
        return new PosApiClient(appConfig.getValidPosApiUrl(), appConfig.getPosApiAccessId(), appConfig.isAbEnabled());
    }
}
