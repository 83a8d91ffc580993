package com.zenrino.core.notifications;

/**
 * Tells the joined table states to remove (true) or re-add (false) their I-am-back proposal.
 */
public class DisableIAMButtonNotification implements NotificationMessageCenter.MessageInterface {
    private final boolean removeIAMBackButton;

    public DisableIAMButtonNotification(boolean removeIAMBackButton) {
        this.removeIAMBackButton = removeIAMBackButton;
    }

    public boolean shouldRemoveIAMBackButton() {
        return removeIAMBackButton;
    }
}
