/*
 * String keys for dialog views, each equal to its own constant name: two for cash buy-in and
 * reducing funds, two for Mtct rebuy/add-on and rank dialogs.
 */
package com.zenrino.poker.table.ui.consts;

public class TableDialogViewIds {
    public static final String InitialCashBuyInView = "InitialCashBuyInView";
    public static final String IntialCashReduceFundsView = "IntialCashReduceFundsView";

    public static final String MtctRebuyAddonDialogView = "MtctRebuyAddonDialogView";
    public static final String MtctCommonRankDialogView = "MtctCommonRankDialogView";
}
