/*
 * Describes a tournament's rebuy and addon setup together with its current state. This covers
 * limits, buy-in, chip and fee amounts, running counts, a status byte, and end settings. Both full
 * constructors take fifteen values in one fixed order, and the msgNumber variant also forwards
 * that number to Message. No setter cross-checks another field, so a count may exceed its maximum
 * or addon amounts may be set while addonSupported is false. Keeping these values consistent is
 * left to whoever builds the message.
 */
package messages;

import common.Message;

public class LSTourneyRebuyAddonInfo extends Message {

    private int maxRebuyCount;

    /**
     * Stored independently of rebuyEndMode and rebuyEndValue. Nothing here relates the three or
     * picks one over the others.
     */
    private int rebuyEndBreakNumber;

    /**
     * Setting this to false does not clear maxAddonCount or the addon amounts.
     */
    private boolean addonSupported;

    private int maxAddonCount;

    /**
     * Buy-in, chip and fee amounts are int, so each tops out at 2147483647. No unit is fixed by
     * this class.
     */
    private int rebuyBuyIn;

    private int rebuyChips;

    private int addonBuyIn;

    private int addonChips;

    /**
     * Same name and type as the count in LSTourneyRebuyAddonChange. No code here copies values
     * between the two classes.
     */
    private int rebuyCountTillNow;

    private int addonCountTillNow;

    /**
     * Signed byte with values from -128 to 127, printed in decimal by toString.
     */
    private byte rebuyAddonStatus;

    private int rebuyFee;

    private int addonFee;

    private int rebuyEndMode;

    private int rebuyEndValue;

    private static final String MESSAGE_NAME = "LSTourneyRebuyAddonInfo";

    /**
     * Leaves every number at zero and addonSupported false until the setters fill them.
     */
    public LSTourneyRebuyAddonInfo() {
    }

    /**
     * Many adjacent parameters are plain ints, so swapping two of them still compiles and silently
     * stores values in the wrong fields.
     */
    public LSTourneyRebuyAddonInfo(int maxRebuyCount, int rebuyEndBreakNumber, boolean addonSupported, int maxAddonCount, int rebuyBuyIn, int rebuyChips, int addonBuyIn,
            int addonChips, int rebuyCountTillNow, int addonCountTillNow, byte rebuyAddonStatus, int rebuyFee, int addonFee, int rebuyEndMode, int rebuyEndValue) {
        this.maxRebuyCount = maxRebuyCount;
        this.rebuyEndBreakNumber = rebuyEndBreakNumber;
        this.addonSupported = addonSupported;
        this.maxAddonCount = maxAddonCount;
        this.rebuyBuyIn = rebuyBuyIn;
        this.rebuyChips = rebuyChips;
        this.addonBuyIn = addonBuyIn;
        this.addonChips = addonChips;
        this.rebuyCountTillNow = rebuyCountTillNow;
        this.addonCountTillNow = addonCountTillNow;
        this.rebuyAddonStatus = rebuyAddonStatus;
        this.rebuyFee = rebuyFee;
        this.addonFee = addonFee;
        this.rebuyEndMode = rebuyEndMode;
        this.rebuyEndValue = rebuyEndValue;
    }

    /**
     * Identical to the constructor above, except that msgNumber goes to Message first, as Java
     * requires.
     */
    public LSTourneyRebuyAddonInfo(int msgNumber, int maxRebuyCount, int rebuyEndBreakNumber, boolean addonSupported, int maxAddonCount, int rebuyBuyIn, int rebuyChips, int addonBuyIn,
            int addonChips, int rebuyCountTillNow, int addonCountTillNow, byte rebuyAddonStatus, int rebuyFee, int addonFee, int rebuyEndMode, int rebuyEndValue) {
        super(msgNumber);
        this.maxRebuyCount = maxRebuyCount;
        this.rebuyEndBreakNumber = rebuyEndBreakNumber;
        this.addonSupported = addonSupported;
        this.maxAddonCount = maxAddonCount;
        this.rebuyBuyIn = rebuyBuyIn;
        this.rebuyChips = rebuyChips;
        this.addonBuyIn = addonBuyIn;
        this.addonChips = addonChips;
        this.rebuyCountTillNow = rebuyCountTillNow;
        this.addonCountTillNow = addonCountTillNow;
        this.rebuyAddonStatus = rebuyAddonStatus;
        this.rebuyFee = rebuyFee;
        this.addonFee = addonFee;
        this.rebuyEndMode = rebuyEndMode;
        this.rebuyEndValue = rebuyEndValue;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getAddonBuyIn() {
        return addonBuyIn;
    }

    public int getAddonChips() {
        return addonChips;
    }

    public int getAddonCountTillNow() {
        return addonCountTillNow;
    }

    public int getAddonFee() {
        return addonFee;
    }

    public boolean getAddonSupported() {
        return addonSupported;
    }

    public int getMaxAddonCount() {
        return maxAddonCount;
    }

    public int getMaxRebuyCount() {
        return maxRebuyCount;
    }

    public byte getRebuyAddonStatus() {
        return rebuyAddonStatus;
    }

    public int getRebuyBuyIn() {
        return rebuyBuyIn;
    }

    public int getRebuyChips() {
        return rebuyChips;
    }

    public int getRebuyCountTillNow() {
        return rebuyCountTillNow;
    }

    public int getRebuyEndBreakNumber() {
        return rebuyEndBreakNumber;
    }

    public int getRebuyEndMode() {
        return rebuyEndMode;
    }

    public int getRebuyEndValue() {
        return rebuyEndValue;
    }

    public int getRebuyFee() {
        return rebuyFee;
    }

    public void setAddonBuyIn(int addonBuyIn) {
        this.addonBuyIn = addonBuyIn;
    }

    public void setAddonChips(int addonChips) {
        this.addonChips = addonChips;
    }

    public void setAddonCountTillNow(int addonCountTillNow) {
        this.addonCountTillNow = addonCountTillNow;
    }

    public void setAddonFee(int addonFee) {
        this.addonFee = addonFee;
    }

    public void setAddonSupported(boolean addonSupported) {
        this.addonSupported = addonSupported;
    }

    public void setMaxAddonCount(int maxAddonCount) {
        this.maxAddonCount = maxAddonCount;
    }

    public void setMaxRebuyCount(int maxRebuyCount) {
        this.maxRebuyCount = maxRebuyCount;
    }

    public void setRebuyAddonStatus(byte rebuyAddonStatus) {
        this.rebuyAddonStatus = rebuyAddonStatus;
    }

    public void setRebuyBuyIn(int rebuyBuyIn) {
        this.rebuyBuyIn = rebuyBuyIn;
    }

    public void setRebuyChips(int rebuyChips) {
        this.rebuyChips = rebuyChips;
    }

    public void setRebuyCountTillNow(int rebuyCountTillNow) {
        this.rebuyCountTillNow = rebuyCountTillNow;
    }

    public void setRebuyEndBreakNumber(int rebuyEndBreakNumber) {
        this.rebuyEndBreakNumber = rebuyEndBreakNumber;
    }

    public void setRebuyEndMode(int rebuyEndMode) {
        this.rebuyEndMode = rebuyEndMode;
    }

    public void setRebuyEndValue(int rebuyEndValue) {
        this.rebuyEndValue = rebuyEndValue;
    }

    public void setRebuyFee(int rebuyFee) {
        this.rebuyFee = rebuyFee;
    }

    /**
     * Prints all fifteen fields in constructor order after the name and message number. For
     * example, maxRebuyCount 3 appears as "|mRC-3" right after "|mN-".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mRC-").append(maxRebuyCount).append("|rEBN-").append(
                rebuyEndBreakNumber).append("|aS-").append(addonSupported).append("|mAC-").append(maxAddonCount).append("|rBI-").append(rebuyBuyIn).append("|rC-").append(rebuyChips)
                .append("|aBI-").append(addonBuyIn).append("|aC-").append(addonChips).append("|rCTN-").append(rebuyCountTillNow).append("|aCTN-").append(addonCountTillNow).append(
                        "|rAS-").append(rebuyAddonStatus).append("|rF-").append(rebuyFee).append("|aF-").append(addonFee).append("|rEM-").append(rebuyEndMode).append("|rEV-").append(
                        rebuyEndValue).toString();
    }
}
