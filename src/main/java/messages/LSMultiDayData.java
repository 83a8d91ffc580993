/*
 * Carries noOfDays, currentDay, prevDaysRunTime, currentDayStartTime and a list of days as a
 * Message. It shares three fields and their toString tags (cD, pDRT, cDST) with
 * LSMultiDayChangeData, but carries the day count and the list where that class has nextDay and
 * nextDayResumeLevel. It is built by a constructor or by setters, read through getters, and
 * written out by toString.
 */
package messages;

import common.Message;

import java.sql.Timestamp;
import java.util.List;

public class LSMultiDayData extends Message {

    private static final String MESSAGE_NAME = "LSMultiDayData";

    /**
     * msgNumber goes to Message first; the five-argument constructor omits it.
     */
    public LSMultiDayData(int msgNumber, int noOfDays, int currentDay, int prevDaysRunTime, Timestamp currentDayStartTime, List days) {
        super(msgNumber);
        this.noOfDays = noOfDays;
        this.currentDay = currentDay;
        this.prevDaysRunTime = prevDaysRunTime;
        this.currentDayStartTime = currentDayStartTime;
        // Nothing checks that days holds noOfDays elements or that currentDay stays within
        // noOfDays, and the list is kept by reference.
        this.days = days;
    }

    public LSMultiDayData(int noOfDays, int currentDay, int prevDaysRunTime, Timestamp currentDayStartTime, List days) {
        this.noOfDays = noOfDays;
        this.currentDay = currentDay;
        this.prevDaysRunTime = prevDaysRunTime;
        this.currentDayStartTime = currentDayStartTime;
        this.days = days;
    }

    public LSMultiDayData() {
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

    public List getDays() {
        return days;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public int getPrevDaysRunTime() {
        return prevDaysRunTime;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setCurrentDayStartTime(Timestamp currentDayStartTime) {
        this.currentDayStartTime = currentDayStartTime;
    }

    /**
     * Replaces the list reference without touching noOfDays, so the two values can disagree after
     * this call.
     */
    public void setDays(List days) {
        this.days = days;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setPrevDaysRunTime(int prevDaysRunTime) {
        this.prevDaysRunTime = prevDaysRunTime;
    }

    /**
     * The days list prints through its own toString after |d-, so each element's toString output
     * appears inside this dump.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMultiDayData").append("|mN-").append(msgNumber).append("|nOD-").append(noOfDays).append("|cD-")
                .append(currentDay).append("|pDRT-").append(prevDaysRunTime).append("|cDST-").append(currentDayStartTime).append("|d-").append(days).toString();
    }

    private int noOfDays;
    private int currentDay;
    private int prevDaysRunTime;
    private Timestamp currentDayStartTime;
    private List days;
}
