/*
 * Holds three independent flags for whether to show the final-table screen and the chip-leader and
 * non-chip-leader onboarding screens. The constructor sets all three, and each flag has its own
 * getter and setter, with no checks or links between them.
 */
package com.zenrino.context.settings.vo.user;

public class DealMakingSettings
{
    private boolean displayFinalTableScreen;
    private boolean displayChipLeaderOnBoardingScreen;
    private boolean displayNonChipLeaderOnBoardingScreen;

    /**
     * Takes the flags in field order, so swapping the two onboarding arguments at a call site
     * still compiles but switches which screen each flag controls.
     */
    public DealMakingSettings(boolean displayFinalTableScreen, boolean displayChipLeaderOnBoardingScreen, boolean displayNonChipLeaderOnBoardingScreen)
    {
        this.displayFinalTableScreen = displayFinalTableScreen;
        this.displayChipLeaderOnBoardingScreen = displayChipLeaderOnBoardingScreen;
        this.displayNonChipLeaderOnBoardingScreen = displayNonChipLeaderOnBoardingScreen;
    }

    public boolean isDisplayFinalTableScreen()
    {
        return displayFinalTableScreen;
    }

    public void setDisplayFinalTableScreen(boolean displayFinalTableScreen)
    {
        this.displayFinalTableScreen = displayFinalTableScreen;
    }

    public boolean isDisplayChipLeaderOnBoardingScreen()
    {
        return displayChipLeaderOnBoardingScreen;
    }

    public void setDisplayChipLeaderOnBoardingScreen(boolean displayChipLeaderOnBoardingScreen)
    {
        this.displayChipLeaderOnBoardingScreen = displayChipLeaderOnBoardingScreen;
    }

    public boolean isDisplayNonChipLeaderOnBoardingScreen()
    {
        return displayNonChipLeaderOnBoardingScreen;
    }

    public void setDisplayNonChipLeaderOnBoardingScreen(boolean displayNonChipLeaderOnBoardingScreen)
    {
        this.displayNonChipLeaderOnBoardingScreen = displayNonChipLeaderOnBoardingScreen;
    }
}
