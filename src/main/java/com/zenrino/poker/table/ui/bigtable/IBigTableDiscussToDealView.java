package com.zenrino.poker.table.ui.bigtable;

/**
 * The deal-making "discuss to deal" button and the reset-deal button on a tournament table.
 */
public interface IBigTableDiscussToDealView {

    /** Which button was pressed. */
    enum Discuss {
        discuss, reset
    }

    interface Listener {
        void onDiscussToDealSelected(IBigTableDiscussToDealView view, Discuss discussToOrReset, boolean isDealMakingYesPressed);
    }

    void updateView(String countNum, boolean wantToDiscuss);

    void createResetView(boolean showResetButton);

    void clearViews();

    /** The onboarding screen was shown or hidden. */
    void onBoardingListener();

    void setDiscussListener(Listener discusslistener);

    void setResetListener(Listener resetListener);
}
