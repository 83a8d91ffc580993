/*
 * Collapses the seven speed labels into coarser groups. simplify and simplifySNG each use a
 * switch, standardOrSpeed builds on simplify, and standartOrTurbo builds on standardOrSpeed. ANY,
 * REGULAR and STANDARD come out as STANDARD from all four methods.
 */
package com.zenrino.poker.vo;

public enum PokerGameSpeedType {
    STANDARD, REGULAR, SPEED, TURBO, ANY, SUPER_SPEED, HYPER_TURBO;

    /**
     * Keeps HYPER_TURBO apart but folds SPEED and SUPER_SPEED into TURBO.
     */
    public PokerGameSpeedType simplify() {
        switch (this) {
            case SPEED:
            case SUPER_SPEED:
            case TURBO:
                return TURBO;
            case HYPER_TURBO:
                return HYPER_TURBO;
            default:
                return STANDARD;
        }
    }

    public PokerGameSpeedType simplifySNG() {
        switch (this) {
            case SPEED:
            case SUPER_SPEED:
            case TURBO:
            case HYPER_TURBO:
                return SPEED;
            default:
                return STANDARD;
        }
    }

    /**
     * Gives the same result as simplifySNG for every constant; for example, HYPER_TURBO stays
     * HYPER_TURBO in simplify and then becomes SPEED here.
     */
    public PokerGameSpeedType standardOrSpeed() {
        PokerGameSpeedType simplifiedSpeedtype = simplify();
        if(simplifiedSpeedtype == TURBO || simplifiedSpeedtype == HYPER_TURBO) {
            return SPEED;
        } else {
            return STANDARD;
        }
    }

    public PokerGameSpeedType standartOrTurbo() {
        if(standardOrSpeed() == SPEED) {
            return TURBO;
        }
        return STANDARD;
    }
}
