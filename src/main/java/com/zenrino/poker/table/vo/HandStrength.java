/*
 * Immutable pair of hi and low hand descriptions. update builds a new pair that replaces one side,
 * and twoLinesValue joins the pair for display.
 */
package com.zenrino.poker.table.vo;

public class HandStrength {
    public final String hi;
    public final String low;
    
    HandStrength(String hi, String low) {
        this.hi = hi;
        this.low = low;
    }

    public String twoLinesValue() {
        // Returns hi alone when either part is null, so a pair with only low set yields null.
        if (hi != null && low != null)
            return hi + "\n" + low;
        else
            return hi;
    }
    
    public static HandStrength update(HandStrength current, String value, boolean isHi) {
        // A null current counts as both sides null, e.g. update(null, "x", false) gives hi null
        // and low "x".
        String hi = current != null ? current.hi : null;
        String low = current != null ? current.low : null;
        if (isHi)
            hi = value;
        else
            low = value;
        
        return new HandStrength(hi, low);
    }
}
