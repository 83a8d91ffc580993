package com.zenrino.poker.table.vo;

/**
 * Layout variant of a table view: the generic one, or the one that shows progressive bounties.
 */
public enum TableContainerConfig {
    GENERIC(false), MTCT_PROGRESSIVE_BOUNTY(true);

    private final boolean progressiveBountyMode;

    TableContainerConfig(boolean progressiveBountyMode) {
        this.progressiveBountyMode = progressiveBountyMode;
    }

    /** True when seats show progressive bounty values. */
    public boolean isProgressiveBountyMode() {
        return progressiveBountyMode;
    }
}
