/*
 * Contract between the tournament registration presenter and its dialog view: the presenter pushes
 * titles, amounts, balances, warnings and button state through the setters, and the view reports
 * user actions through Listener.
 */
package com.zenrino.lobby.mtct.ui.dialog;

public interface IRegisterToMtctDialogContainer {

    interface Listener {
        void onBuyInResult(IRegisterToMtctDialogContainer container, String password);
        void onBuyInCanceled(IRegisterToMtctDialogContainer container);
        void onBuyInTypeChanged(IRegisterToMtctDialogContainer container, int index);
        /**
         * Reports whether the password field holds input, so the register button can be gated on
         * it.
         */
        void onPasswordEntered(boolean isPasswordEntered);
    }

    void setupRegisterButtonEnabled(boolean isEnabeld);
    void setupRegisterButtonTitle(String title);
    void setListener(Listener listener);
    /**
     * selectedIndex indexes into options and should mark the option shown as chosen.
     */
    void setBuyInOptions(int selectedIndex, String[] options);
    void setBalance(String balance);
    void setConvertedValue(String convertedValue);
    void setBuyInAmount(String buyInAmount);
    void setTitles(String railTitle, String buyInTitle, String balanceTitle);
    void setFirstWarningBelowRegister(String warning);
    void setWarningLabelText(String warning);
    void setHeaderTextWithPrizeType(boolean visibility, String title, boolean isBrandDanskeSpil);

    void setPasswordField(String title);
    void setTournamentName(String name);
    void setConvRate(String convRate);

}
