/*
 * Carries the figures behind a rebuy or add-on dialog as a Message: money amounts, chip and buy
 * counts, an error text, timing, fee settings, exchange rate details, several flags and rebuy end
 * settings. Two constructors take the same seventeen values in one order, the longer first handing
 * a message number to Message. Several argument names differ from the fields they fill, so the
 * getters and toString tags, not the parameter names, are what readers of this message see.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXRateDetails;

public class MTCTRebuyAddonDialogInfo extends Message
{
    /**
     * Filled from the constructor argument chipsInAcct; a long, while buy-in, fee and chip count
     * are ints.
     */
    private long accountBalance;

    /**
     * Filled from isAddonDialog and read through getAddonDialog rather than an is accessor.
     */
    private boolean addonDialog;

    private int buyIn;

    /**
     * Passed in as given; nothing here checks it against buysTillNow or rebuyEndBreakNumber.
     */
    private int buysLeft;

    /**
     * Filled from the constructor argument timesBought.
     */
    private int buysTillNow;

    /**
     * Filled from the constructor argument chips.
     */
    private int chipCount;

    private int dialogCloseTime;

    private StringEx errorMessage;

    private int fee;

    private FXRateDetails fxRateDetails;

    /**
     * Its getter and setter keep the is prefix, giving getIsTrnyFeeTypePercent and
     * setIsTrnyFeeTypePercent.
     */
    private boolean isTrnyFeeTypePercent;

    private boolean playerBroke;

    /**
     * Filled from the constructor argument maxBuyNum; toString tags it rEBN-.
     */
    private int rebuyEndBreakNumber;

    /**
     * This and rebuyEndValue are plain ints taken from the last two constructor arguments; this
     * class gives them no meaning beyond storage.
     */
    private int rebuyEndMode;

    private int rebuyEndValue;

    private boolean synchronizedBreakTrny;

    /**
     * A short, so the constructor and setter need a short argument and an int variable must be
     * cast first.
     */
    private short trnyFeePercent;

    public MTCTRebuyAddonDialogInfo()
    {
    }

    /**
     * Seventeen positional values, many of them adjacent ints (buy-in, fee, chips, times bought,
     * max buy number, buys left), so a swap compiles silently; the rebuy end mode and value come
     * last.
     */
    public MTCTRebuyAddonDialogInfo(int msgNumber, boolean isAddonDialog, int buyin, int fee, int chips, int timesBought,
    int maxBuyNum, int buysLeft, StringEx error, long chipsInAcct, int dialogCloseTime, boolean isTrnyFeeTypePercent,
    short trnyFeePercent, FXRateDetails fxRateDetails, boolean playerBroke, boolean synchronizedBreakTrny,
    int rebuyEndMode, int rebuyEndValue)
    {
        super(msgNumber);
        this.addonDialog = isAddonDialog;

        this.buyIn = buyin;

        this.fee = fee;

        this.chipCount = chips;

        this.buysTillNow = timesBought;

        this.rebuyEndBreakNumber = maxBuyNum;

        this.buysLeft = buysLeft;

        this.errorMessage = error;

        this.accountBalance = chipsInAcct;

        this.dialogCloseTime = dialogCloseTime;

        this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;

        this.trnyFeePercent = trnyFeePercent;

        // Stored by reference, as is the error text; neither is copied.
        this.fxRateDetails = fxRateDetails;

        this.playerBroke = playerBroke;

        this.synchronizedBreakTrny = synchronizedBreakTrny;

        this.rebuyEndMode = rebuyEndMode;

        this.rebuyEndValue = rebuyEndValue;
    }

    /**
     * Same value order as the numbered constructor minus msgNumber, which stays as the no-argument
     * Message constructor leaves it.
     */
    public MTCTRebuyAddonDialogInfo(boolean isAddonDialog, int buyin, int fee, int chips, int timesBought, int maxBuyNum,
    int buysLeft, StringEx error, long chipsInAcct, int dialogCloseTime, boolean isTrnyFeeTypePercent,
    short trnyFeePercent, FXRateDetails fxRateDetails, boolean playerBroke, boolean synchronizedBreakTrny,
    int rebuyEndMode, int rebuyEndValue)
    {
        this.addonDialog = isAddonDialog;

        this.buyIn = buyin;

        this.fee = fee;

        this.chipCount = chips;

        this.buysTillNow = timesBought;

        this.rebuyEndBreakNumber = maxBuyNum;

        this.buysLeft = buysLeft;

        this.errorMessage = error;

        this.accountBalance = chipsInAcct;

        this.dialogCloseTime = dialogCloseTime;

        this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;

        this.trnyFeePercent = trnyFeePercent;

        this.fxRateDetails = fxRateDetails;

        this.playerBroke = playerBroke;

        this.synchronizedBreakTrny = synchronizedBreakTrny;

        this.rebuyEndMode = rebuyEndMode;

        this.rebuyEndValue = rebuyEndValue;
    }

    private static final String MESSAGE_NAME = "MTCTRebuyAddonDialogInfo";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getAccountBalance()
    {
        return accountBalance;
    }

    public boolean getAddonDialog()
    {
        return addonDialog;
    }

    public int getBuyIn()
    {
        return buyIn;
    }

    public int getBuysLeft()
    {
        return buysLeft;
    }

    public int getBuysTillNow()
    {
        return buysTillNow;
    }

    public int getChipCount()
    {
        return chipCount;
    }

    public int getDialogCloseTime()
    {
        return dialogCloseTime;
    }

    public StringEx getErrorMessage()
    {
        return errorMessage;
    }

    public int getFee()
    {
        return fee;
    }

    public FXRateDetails getFxRateDetails()
    {
        return fxRateDetails;
    }

    public boolean getIsTrnyFeeTypePercent()
    {
        return isTrnyFeeTypePercent;
    }

    public boolean getPlayerBroke()
    {
        return playerBroke;
    }

    public int getRebuyEndBreakNumber()
    {
        return rebuyEndBreakNumber;
    }

    public int getRebuyEndMode()
    {
        return rebuyEndMode;
    }

    public int getRebuyEndValue()
    {
        return rebuyEndValue;
    }

    public boolean getSynchronizedBreakTrny()
    {
        return synchronizedBreakTrny;
    }

    public short getTrnyFeePercent()
    {
        return trnyFeePercent;
    }

    public void setAccountBalance(long accountBalance)
    {
        this.accountBalance = accountBalance;
    }

    public void setAddonDialog(boolean addonDialog)
    {
        this.addonDialog = addonDialog;
    }

    public void setBuyIn(int buyIn)
    {
        this.buyIn = buyIn;
    }

    public void setBuysLeft(int buysLeft)
    {
        this.buysLeft = buysLeft;
    }

    public void setBuysTillNow(int buysTillNow)
    {
        this.buysTillNow = buysTillNow;
    }

    public void setChipCount(int chipCount)
    {
        this.chipCount = chipCount;
    }

    public void setDialogCloseTime(int dialogCloseTime)
    {
        this.dialogCloseTime = dialogCloseTime;
    }

    public void setErrorMessage(StringEx errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setFee(int fee)
    {
        this.fee = fee;
    }

    public void setFxRateDetails(FXRateDetails fxRateDetails)
    {
        this.fxRateDetails = fxRateDetails;
    }

    public void setIsTrnyFeeTypePercent(boolean isTrnyFeeTypePercent)
    {
        this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
    }

    public void setPlayerBroke(boolean playerBroke)
    {
        this.playerBroke = playerBroke;
    }

    /**
     * Setter name follows the field, not the maxBuyNum constructor argument.
     */
    public void setRebuyEndBreakNumber(int rebuyEndBreakNumber)
    {
        this.rebuyEndBreakNumber = rebuyEndBreakNumber;
    }

    public void setRebuyEndMode(int rebuyEndMode)
    {
        this.rebuyEndMode = rebuyEndMode;
    }

    public void setRebuyEndValue(int rebuyEndValue)
    {
        this.rebuyEndValue = rebuyEndValue;
    }

    public void setSynchronizedBreakTrny(boolean synchronizedBreakTrny)
    {
        this.synchronizedBreakTrny = synchronizedBreakTrny;
    }

    public void setTrnyFeePercent(short trnyFeePercent)
    {
        this.trnyFeePercent = trnyFeePercent;
    }

    public String toString()
    {
        // Prints all seventeen fields in constructor order; a null errorMessage or fxRateDetails
        // appears as null, and fxRateDetails otherwise uses its own toString.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|aD-" + addonDialog + "|bI-"
        + buyIn + "|f-" + fee + "|cC-" + chipCount + "|bTN-" + buysTillNow + "|rEBN-"
        + rebuyEndBreakNumber + "|bL-" + buysLeft + "|eM-" + errorMessage + "|aB-" + accountBalance + "|dCT-"
        + dialogCloseTime + "|iTFTP-" + isTrnyFeeTypePercent + "|tFP-" + trnyFeePercent + "|fRD-" + fxRateDetails + "|pB-"
        + playerBroke + "|sBT-" + synchronizedBreakTrny + "|rEM-" + rebuyEndMode + "|rEV-"
        + rebuyEndValue;
    }
}
