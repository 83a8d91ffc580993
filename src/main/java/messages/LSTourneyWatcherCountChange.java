package messages;

import common.Message;

/**
 * Carries one watcher count as an int. The count is stored as given, so zero and negative values
 * are kept.
 */
public class LSTourneyWatcherCountChange extends Message {
    private static final String MESSAGE_NAME = "LSTourneyWatcherCountChange";
    private int watchersCount;

    //Constructor
    public LSTourneyWatcherCountChange() {
        
    }

    /**
     * Create a new LSTourneyWatcherCountChange object.
     * 
     * @param watchersCount the watchers count
     */
    public LSTourneyWatcherCountChange(int watchersCount) {
        // A single int argument is the watcher count, not a message number. The message number
        // comes first only in the two-argument form.
        this.watchersCount = watchersCount;
    }

    /**
     * Create a new LSTourneyWatcherCountChange object.
     * 
     * @param messageNumber the message number
     * @param watchersCount the watchers count
     */
    public LSTourneyWatcherCountChange(int messageNumber, int watchersCount) {
        super(messageNumber);
        this.watchersCount = watchersCount;
    }

    /**
     *Returns the message name.
     *
     * @return String containing the message name.
    */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     *Returns the value of WatchersCount.
     *
     * @return Returns the WatchersCount
    */
    public int getWatchersCount() {
        return watchersCount;
    }

    /**
     *Sets the value of WatchersCount.
     * 
     * @param watchersCount The WatchersCount to set
     */
    public void setWatchersCount(int watchersCount) {
        this.watchersCount = watchersCount;
    }

    /**
     *This method is used to get the string representation of LSTourneyWatcherCountChange Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|wC-")
            .append(watchersCount);

        return buff.toString();
    }
}
