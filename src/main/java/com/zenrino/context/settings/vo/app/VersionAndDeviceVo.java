package com.zenrino.context.settings.vo.app;

import com.zenrino.utils.TimerUtils;

/**
 * Device-wide values kept between runs: the UCID the game server last assigned, and the app version
 * last offered as an optional update with the time it was offered.
 */
public class VersionAndDeviceVo {
    protected String lastAssignedUCID;
    protected String lastProposedVersionToUpdate;
    protected long lastProposedVersionToUpdateTs;

    public String getLastAssignedUCID() {
        return lastAssignedUCID;
    }

    public void setLastAssignedUCID(String lastAssignedUCID) {
        this.lastAssignedUCID = lastAssignedUCID;
    }

    public String getLastProposedVersionToUpdate() {
        return lastProposedVersionToUpdate;
    }

    public long getLastProposedVersionToUpdateTs() {
        return lastProposedVersionToUpdateTs;
    }

    /**
     * Also stamps the time of the offer, from which the next offer is counted.
     */
    public void setLastProposedVersionToUpdate(String version) {
        this.lastProposedVersionToUpdate = version;
        this.lastProposedVersionToUpdateTs = TimerUtils.timeStamp();
    }
}
