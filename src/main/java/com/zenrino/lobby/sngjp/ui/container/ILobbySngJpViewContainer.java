/*
 * Declares the view contract for the SNG JP lobby screen. A presenter pushes labels, the win-up-to
 * amount, payout and promotion texts, the selected list position and the info panel's contents
 * into the view. The nested listener reports the play-now and info panel button presses back. List
 * handling comes from the base lobby container it extends.
 */
package com.zenrino.lobby.sngjp.ui.container;

import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;

public interface ILobbySngJpViewContainer<T> extends IBaseLobbyViewContainer<T> {

    /**
     * Adds the play-now and info panel button callbacks to the base lobby listener callbacks.
     */
    interface Listener<T2> extends IBaseLobbyViewContainer.Listener<T2> {
        void onPlayNowButtonClick();
        void onInfoButtonClick();
        void onMoreInfoButtonClick();
        void onInfoCloseButtonClick();
    }

    void setTourneyName(String name);

    void setWinUpToValueText(String winUpToValueText);

    void setSngJpFlagWithSubLiquidityType(int subLiquidityType);

    void setSelectBuyInLabelText(String text);

    void setWinUpToLabelText(String text);

    void setPlayNowButtonText(String text);

    void setPackageText(String payOutText);

    void setPromotionTitle(String promotionTitle);

    void setPromotionSubTitle(String promotionSubTitle);

    void setSelectedListPosition(int selectedListPosition);

    void setSngJpContainerVisible(boolean visible);

    void setSngJpInfoContainerVisible(boolean visible);

    void setSngJpInfoTitles(String moreInfoTitle, String seatsTitle, String gameplaySpeedTitle,
                            String costTitle, String prizePoolTitle, String sngBountyTitle);

    void setSngJpInfoLeftMargin();

    /**
     * There are two ways to fill the info panel: the full set of labelled fields, or only a name
     * with one free-text summary.
     */
    void showSngJpInfoWithData(String name, String rhpInfo, String isBounty, String rhpSeatInfo,
                               String gameSpeedInfo, String costInfo, String prizeValueInfo);

    void showSngJpInfoWithData(String name, String info);

    void setMaxVisibleRows(int count);
}
