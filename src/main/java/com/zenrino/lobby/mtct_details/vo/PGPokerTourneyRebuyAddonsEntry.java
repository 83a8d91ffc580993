/*
 * Holds a tournament's rebuy and add-on terms as ints fixed at construction. Only the used counts,
 * rebuys and addons, can change through setters. The no-argument constructor zeroes everything.
 * The copy constructor copies each value, so changing counts on the copy leaves the source as it
 * was.
 */
package com.zenrino.lobby.mtct_details.vo;

/**
 * Rebuy and add-on terms of a tournament (chips, buy-ins, fees, limits, when rebuys end) and the
 * counts used so far, which the lobby updates as they change.
 */
public class PGPokerTourneyRebuyAddonsEntry {

    private final int rebuyChips;
    private final int addonChips;
    private int rebuys;
    private int addons;
    private final int addonBuyIn;
    private final int addonFee;
    private final int rebuyBuyIn;
    private final int rebuyFee;
    /**
     * The end break number, end mode and end value are stored as raw ints and returned unchanged;
     * nothing here interprets the mode.
     */
    private final int rebuyEndBreakNumber;
    private final int maxAddonCount;
    private final int maxRebuyCount;
    private final int rebuyEndMode;
    private final int rebuyEndValue;

    /**
     * The argument order puts the used counts between the chip amounts and the add-on prices, so
     * callers must match positions exactly, since every argument is an int.
     */
    public PGPokerTourneyRebuyAddonsEntry(int rebuyChips, int addonChips, int rebuys, int addons, int addonBuyIn, int addonFee,
                                          int rebuyBuyIn, int rebuyFee, int rebuyEndBreakNumber, int maxAddonCount,
                                          int maxRebuyCount, int rebuyEndMode, int rebuyEndValue) {
        this.rebuyChips = rebuyChips;
        this.addonChips = addonChips;
        this.rebuys = rebuys;
        this.addons = addons;
        this.addonBuyIn = addonBuyIn;
        this.addonFee = addonFee;
        this.rebuyBuyIn = rebuyBuyIn;
        this.rebuyFee = rebuyFee;
        this.rebuyEndBreakNumber = rebuyEndBreakNumber;
        this.maxAddonCount = maxAddonCount;
        this.maxRebuyCount = maxRebuyCount;
        this.rebuyEndMode = rebuyEndMode;
        this.rebuyEndValue = rebuyEndValue;
    }

    /** No rebuys or add-ons. */
    public PGPokerTourneyRebuyAddonsEntry() {
        // All thirteen values are zero, so getMaxRebuyCount and getRebuys, for example, both
        // return 0.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public PGPokerTourneyRebuyAddonsEntry(PGPokerTourneyRebuyAddonsEntry o) {
        // o must be non-null, because its fields are read directly and a null source throws
        // NullPointerException.
        this(o.rebuyChips, o.addonChips, o.rebuys, o.addons, o.addonBuyIn, o.addonFee, o.rebuyBuyIn, o.rebuyFee,
                o.rebuyEndBreakNumber, o.maxAddonCount, o.maxRebuyCount, o.rebuyEndMode, o.rebuyEndValue);
    }

    public int getRebuyChips() { return rebuyChips; }
    public int getAddonChips() { return addonChips; }
    public int getRebuys() { return rebuys; }
    /**
     * The setters overwrite the used counts without comparing them to maxRebuyCount or
     * maxAddonCount.
     */
    public void setRebuys(int rebuys) { this.rebuys = rebuys; }
    public int getAddons() { return addons; }
    public void setAddons(int addons) { this.addons = addons; }
    public int getAddonBuyIn() { return addonBuyIn; }
    public int getAddonFee() { return addonFee; }
    public int getRebuyBuyIn() { return rebuyBuyIn; }
    public int getRebuyFee() { return rebuyFee; }
    public int getRebuyEndBreakNumber() { return rebuyEndBreakNumber; }
    public int getMaxAddonCount() { return maxAddonCount; }
    public int getMaxRebuyCount() { return maxRebuyCount; }
    public int getRebuyEndMode() { return rebuyEndMode; }
    public int getRebuyEndValue() { return rebuyEndValue; }
}
