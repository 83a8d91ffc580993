/*
 * View contract for the main menu screen. attachToState receives the state along with the button
 * data and deposit visibility; later calls refresh buttons, labels and visibility. Sub-containers
 * for counts, radiator and drawer are exposed for other code to drive. The top panel container
 * comes through ITopPanelContainerProvider.
 */
package com.zenrino.ui.state;

import com.zenrino.drawermenu.container.IDrawerMenuContainer;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.ui.state.data.MainMenuButtonData;
import com.zenrino.ui.view.ILastLoginTimeView;
import com.zenrino.ui.view.IPlayerAndTableCountsContainer;
import com.zenrino.ui.view.ITopPanelContainerProvider;

import java.util.ArrayList;

public interface IMainMenuActivityContainer extends ITopPanelContainerProvider {

	void attachToState(IMainMenuActivityState state, ArrayList<MainMenuButtonData> menuButtonsData, boolean isDepositButtonVisible);

	void updateButtons(ArrayList<MainMenuButtonData> menuButtonsData);

	void setupAdditionsView(String mainLink, String depositLink);

	void setDepositVisible(boolean visible);

	IPlayerAndTableCountsContainer getPlayerAndTableCountsContainer();

	void showPlayerAndTableCounts(boolean visible);
    
    /**
     * Sub-view for radiator code, like the one the radiator web screen uses.
     */
    RadiatorTableContainerHolder.IRadiatorView getRadiatorView();

	IDrawerMenuContainer getDrawerContainer();
    
    void setMoneyTypeSwitchVisible(boolean visible);
    
    void setupSwitcher(boolean visible);

	/**
	 * Shows the label from the given data; hideLastLogin removes it.
	 */
	void showLastLogin(ILastLoginTimeView.LastLoginTimeLabelData lastLoginTimeLabelData);

	void hideLastLogin();

	void setRegulationIconClickListener(IRegulationIconsView.Listener listener);

    /**
     * The count arrives as display text, not a number.
     */
    void updateMyTournamentsCount(String count);

}
