/*
 * Holds pauseType, pauseValue, resumeTime and resumeLevel as a Message, with getters, setters and
 * a pipe-delimited toString; no field is checked against any other.
 */
package messages;

import common.Message;

import java.sql.Timestamp;

public class LSMultiDayWiseData extends Message {

    private static final String MESSAGE_NAME = "LSMultiDayWiseData";

    /**
     * msgNumber is forwarded to Message. The four-argument overload omits it, and since both
     * overloads begin with ints, the argument count alone decides which one runs.
     */
    public LSMultiDayWiseData(int msgNumber, int pauseType, int pauseValue, Timestamp resumeTime, int resumeLevel) {
        super(msgNumber);
        this.pauseType = pauseType;
        this.pauseValue = pauseValue;
        this.resumeTime = resumeTime;
        this.resumeLevel = resumeLevel;
    }

    public LSMultiDayWiseData(int pauseType, int pauseValue, Timestamp resumeTime, int resumeLevel) {
        this.pauseType = pauseType;
        this.pauseValue = pauseValue;
        this.resumeTime = resumeTime;
        this.resumeLevel = resumeLevel;
    }

    public LSMultiDayWiseData() {
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * An uninterpreted int here; nothing in this class links it to how pauseValue or resumeTime
     * are read.
     */
    public int getPauseType() {
        return pauseType;
    }

    public int getPauseValue() {
        return pauseValue;
    }

    public int getResumeLevel() {
        return resumeLevel;
    }

    public Timestamp getResumeTime() {
        return resumeTime;
    }

    public void setPauseType(int pauseType) {
        this.pauseType = pauseType;
    }

    public void setPauseValue(int pauseValue) {
        this.pauseValue = pauseValue;
    }

    public void setResumeLevel(int resumeLevel) {
        this.resumeLevel = resumeLevel;
    }

    /**
     * Stores the caller's Timestamp object itself; null is accepted and prints as null.
     */
    public void setResumeTime(Timestamp resumeTime) {
        this.resumeTime = resumeTime;
    }

    /**
     * Example: msgNumber 3, pauseType 1, pauseValue 30, a null resumeTime and resumeLevel 8 give
     * |MN-LSMultiDayWiseData|mN-3|pT-1|pV-30|rT-null|rL-8.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMultiDayWiseData").append("|mN-").append(msgNumber).append("|pT-").append(pauseType).append("|pV-")
                .append(pauseValue).append("|rT-").append(resumeTime).append("|rL-").append(resumeLevel).toString();
    }

    private int pauseType;
    private int pauseValue;
    private Timestamp resumeTime;
    private int resumeLevel;
}
