/*
 * Describes one action taken at a seat as a Message: a date, the seat number, an int action code
 * and an amount. The constructors set all four at once, and the getters and setters work on each
 * one alone. toString prints them in the order date, seat, action, amount.
 */
package messages;

import common.Message;

public class ArjelGamePlayerAction extends Message {

    private static final String MESSAGE_NAME = "ArjelGamePlayerAction";

    private long date;

    private int seatNo;

    /**
     * Action codes are plain ints whose meaning is not fixed in this class; no value is rejected.
     */
    private int action;

    /**
     * Kept even when an action has no amount; after the no-argument constructor, or when a caller
     * passes 0, it prints as aAIA-0.
     */
    private long actionAmtIfAny;

    public ArjelGamePlayerAction() {
    }

    /**
     * Forwards msgNumber to Message; the four-argument form below does not.
     */
    public ArjelGamePlayerAction(int msgNumber, long date, int seatNo,
        int action, long actionAmtIfAny) {
        super(msgNumber);
        this.date = date;
        this.seatNo = seatNo;
        this.action = action;
        this.actionAmtIfAny = actionAmtIfAny;
    }

    public ArjelGamePlayerAction(long date, int seatNo, int action,
        long actionAmtIfAny) {
        this.date = date;
        this.seatNo = seatNo;
        this.action = action;
        this.actionAmtIfAny = actionAmtIfAny;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the action.
     */
    public int getAction() {
        return action;
    }

    /**
     * @return Returns the actionAmtIfAny.
     */
    public long getActionAmtIfAny() {
        return actionAmtIfAny;
    }

    /**
     * @return Returns the date.
     */
    public long getDate() {
        return date;
    }

    /**
     * @return Returns the seatNo.
     */
    public int getSeatNo() {
        return seatNo;
    }

    /**
     * @param action
     *            The action to set.
     */
    public void setAction(int action) {
        this.action = action;
    }

    /**
     * @param actionAmtIfAny
     *            The actionAmtIfAny to set.
     */
    public void setActionAmtIfAny(long actionAmtIfAny) {
        this.actionAmtIfAny = actionAmtIfAny;
    }

    /**
     * @param date
     *            The date to set.
     */
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * @param seatNo
     *            The seatNo to set.
     */
    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * Example: date 7, seat 2, action 3, amount 50 and number 1 give
     * |MN-ArjelGamePlayerAction|mN-1|d-7|sN-2|a-3|aAIA-50.
     */
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        builder.append("|d-").append(date);
        builder.append("|sN-").append(seatNo);
        builder.append("|a-").append(action);
        builder.append("|aAIA-").append(actionAmtIfAny);
        return builder.toString();
    }

}
