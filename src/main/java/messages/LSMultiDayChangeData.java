/*
 * Carries five values as a Message: currentDay, prevDaysRunTime, currentDayStartTime, nextDay and
 * nextDayResumeLevel. LSMTCTUpdateChanges holds one of these in its multiDayChangeData field and
 * prints it inline through this class's toString. Instances come from a full constructor, or from
 * the empty one plus setters. No value is checked against another, so nextDay is not required to
 * follow currentDay.
 */
package messages;

import common.Message;

import java.sql.Timestamp;

public class LSMultiDayChangeData extends Message {

    private static final String MESSAGE_NAME = "LSMultiDayChangeData";

    /**
     * msgNumber is forwarded to Message; the five-argument form below omits it and leaves
     * msgNumber to Message's no-argument constructor.
     */
    public LSMultiDayChangeData(int msgNumber, int currentDay, int prevDaysRunTime, Timestamp currentDayStartTime, int nextDay, int nextDayResumeLevel) {
        super(msgNumber);
        this.currentDay = currentDay;
        this.prevDaysRunTime = prevDaysRunTime;
        // The Timestamp is kept by reference, and java.sql.Timestamp is mutable, so if the caller
        // later changes that object, this message changes too.
        this.currentDayStartTime = currentDayStartTime;
        this.nextDay = nextDay;
        this.nextDayResumeLevel = nextDayResumeLevel;
    }

    public LSMultiDayChangeData(int currentDay, int prevDaysRunTime, Timestamp currentDayStartTime, int nextDay, int nextDayResumeLevel) {
        this.currentDay = currentDay;
        this.prevDaysRunTime = prevDaysRunTime;
        this.currentDayStartTime = currentDayStartTime;
        this.nextDay = nextDay;
        this.nextDayResumeLevel = nextDayResumeLevel;
    }

    public LSMultiDayChangeData() {
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public Timestamp getCurrentDayStartTime() {
        return currentDayStartTime;
    }

    public int getNextDay() {
        return nextDay;
    }

    public int getNextDayResumeLevel() {
        return nextDayResumeLevel;
    }

    /**
     * A plain int whose unit this code does not fix; it is stored as given and not derived from
     * currentDayStartTime.
     */
    public int getPrevDaysRunTime() {
        return prevDaysRunTime;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setCurrentDayStartTime(Timestamp currentDayStartTime) {
        this.currentDayStartTime = currentDayStartTime;
    }

    public void setNextDay(int nextDay) {
        this.nextDay = nextDay;
    }

    public void setNextDayResumeLevel(int nextDayResumeLevel) {
        this.nextDayResumeLevel = nextDayResumeLevel;
    }

    public void setPrevDaysRunTime(int prevDaysRunTime) {
        this.prevDaysRunTime = prevDaysRunTime;
    }

    /**
     * When this object is nested in LSMTCTUpdateChanges, its text follows |mDCD-, so the outer
     * dump contains a second |MN- and |mN- pair. For example, a nested instance with msgNumber 1
     * and currentDay 2 shows as |mDCD-|MN-LSMultiDayChangeData|mN-1|cD-2|pDRT-.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMultiDayChangeData").append("|mN-").append(msgNumber).append("|cD-").append(currentDay).append(
                "|pDRT-").append(prevDaysRunTime).append("|cDST-").append(currentDayStartTime).append("|nD-").append(nextDay).append("|nDRL-").append(
                nextDayResumeLevel).toString();
    }

    private int currentDay;
    private int prevDaysRunTime;
    private Timestamp currentDayStartTime;
    private int nextDay;
    private int nextDayResumeLevel;
}
