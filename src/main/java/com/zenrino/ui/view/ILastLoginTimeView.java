package com.zenrino.ui.view;

/**
 * Main menu label with the time of the user's previous login.
 */
public interface ILastLoginTimeView {

    void showLastLogin(LastLoginTimeLabelData labelData);

    /**
     * The caption ("Last login:") and the formatted time.
     */
    class LastLoginTimeLabelData {
        public final String label;
        public final String time;

        public LastLoginTimeLabelData(String label, String time) {
            this.label = label;
            this.time = time;
        }
    }
}
