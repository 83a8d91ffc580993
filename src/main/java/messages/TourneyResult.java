/*
 * Carries a tournament result as a Message: a rank, a win amount, a second amount with an account
 * currency code, a dialogue time for an hu rematch, and an stt replay flag. Each value is stored
 * exactly as given, and nothing here derives one amount from the other. toString renders each
 * value under a short key.
 */
package messages;

import common.Message;

public class TourneyResult extends Message {

    private int rank;
    /**
     * Both amounts are ints, unlike the long amounts in TourneyLevelInfo, so values above
     * 2147483647 cannot be held; no conversion between winAmount and amountAC happens here.
     */
    private int winAmount;
    private int amountAC;
    /**
     * A free-form String that is not validated or normalised; null is accepted and prints as
     * aCC-null.
     */
    private String accountCurrencyCode;
    /**
     * Held as an int with no unit stated here; it is 0 when the no-arg constructor is used and no
     * setter has run.
     */
    private int huRematchDialogueTime;
    private boolean sttReplayAllowed;

    private static final String MESSAGE_NAME = "TourneyResult";

    public TourneyResult() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int), then copies each argument into its
     * field.
     */
    public TourneyResult(int msgNumber, int rank, int winAmount, int amountAC, String accountCurrencyCode,
        int huRematchDialogueTime, boolean sttReplayAllowed) {
        super(msgNumber);
        this.rank = rank;
        this.winAmount = winAmount;
        this.amountAC = amountAC;
        this.accountCurrencyCode = accountCurrencyCode;
        this.huRematchDialogueTime = huRematchDialogueTime;
        this.sttReplayAllowed = sttReplayAllowed;
    }

    /**
     * Omits msgNumber; the implicit super() call leaves it to Message's no-arg constructor.
     */
    public TourneyResult(int rank, int winAmount, int amountAC, String accountCurrencyCode, int huRematchDialogueTime,
        boolean sttReplayAllowed) {
        this.rank = rank;
        this.winAmount = winAmount;
        this.amountAC = amountAC;
        this.accountCurrencyCode = accountCurrencyCode;
        this.huRematchDialogueTime = huRematchDialogueTime;
        this.sttReplayAllowed = sttReplayAllowed;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getAccountCurrencyCode() {
        return accountCurrencyCode;
    }

    public int getAmountAC() {
        return amountAC;
    }

    public int getHuRematchDialogueTime() {
        return huRematchDialogueTime;
    }

    public int getRank() {
        return rank;
    }

    public boolean getSttReplayAllowed() {
        return sttReplayAllowed;
    }

    public int getWinAmount() {
        return winAmount;
    }

    public void setAccountCurrencyCode(String accountCurrencyCode) {
        this.accountCurrencyCode = accountCurrencyCode;
    }

    public void setAmountAC(int amountAC) {
        this.amountAC = amountAC;
    }

    public void setHuRematchDialogueTime(int huRematchDialogueTime) {
        this.huRematchDialogueTime = huRematchDialogueTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSttReplayAllowed(boolean sttReplayAllowed) {
        this.sttReplayAllowed = sttReplayAllowed;
    }

    public void setWinAmount(int winAmount) {
        this.winAmount = winAmount;
    }

    /**
     * A message built with the no-arg constructor and only rank 1 and winAmount 500 set prints
     * |MN-TourneyResult|mN-...|r-1|wA-500|aAC-0|aCC-null|hRDT-0|sRA-false.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("r").append("-").append(rank).append("|").append(
                "wA").append("-").append(winAmount).append("|").append("aAC").append("-").append(amountAC).append(
                "|").append("aCC").append("-").append(accountCurrencyCode).append("|").append("hRDT").append("-")
            .append(huRematchDialogueTime).append("|").append("sRA").append("-").append(sttReplayAllowed).toString();
    }

}
