/*
 * Carries one SNGJP feed snapshot as a message: a time in nanoseconds, an int domain, a raw list
 * of deleted feed ids, a raw list of winner entries, and a flag that marks the lists as a full
 * update. Either constructor or the setters fill the fields, and the getters read them back.
 * Nothing is checked, and the lists are kept by reference rather than copied, so later changes the
 * sender makes to them show through the getters. Both the message name and toString use KEY.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGJPFeed extends Message
{

    private static final String KEY = "ResponseSNGJPFeed";

    private int domain;

    private boolean isFullUpdate;

    private long lastSnapShotTimeInNanos;

    private List deletedFeedIds;

    private List sngJPWinners;

    public ResponseSNGJPFeed()
    {
    }

    /**
     * Passes messageID to Message's int constructor, which sets the number that toString prints as
     * mN. Every other argument is stored as given.
     */
    public ResponseSNGJPFeed(int messageID, long lastSnapShotTimeInNanos, int domain, List deletedFeedIds, List sngJPWinners, boolean isFullUpdate)
    {
        super(messageID);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.deletedFeedIds = deletedFeedIds;
        this.sngJPWinners = sngJPWinners;
        this.isFullUpdate = isFullUpdate;
    }

    /**
     * Never passes an id upward, so the message number is whatever Message's no-argument
     * constructor leaves.
     */
    public ResponseSNGJPFeed(long lastSnapShotTimeInNanos, int domain, List deletedFeedIds, List sngJPWinners, boolean isFullUpdate)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.deletedFeedIds = deletedFeedIds;
        this.sngJPWinners = sngJPWinners;
        this.isFullUpdate = isFullUpdate;
    }

    /**
     * Declared final, so no subclass can change the name this message reports.
     */
    public final String _getMessageName()
    {
        return KEY;
    }

    public List getDeletedFeedIds()
    {
        return deletedFeedIds;
    }

    public int getDomain()
    {
        return domain;
    }

    public boolean getIsFullUpdate()
    {
        return isFullUpdate;
    }

    public long getLastSnapShotTimeInNanos()
    {
        return lastSnapShotTimeInNanos;
    }

    public List getSngJPWinners()
    {
        return sngJPWinners;
    }

    public void setDeletedFeedIds(java.util.List deletedFeedIds)
    {
        this.deletedFeedIds = deletedFeedIds;
    }

    public void setDomain(int domain)
    {
        this.domain = domain;
    }

    public void setIsFullUpdate(boolean isFullUpdate)
    {
        this.isFullUpdate = isFullUpdate;
    }

    public void setLastSnapShotTimeInNanos(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public void setSngJPWinners(java.util.List sngJPWinners)
    {
        this.sngJPWinners = sngJPWinners;
    }

    /**
     * A null list prints as null. With domain 3 and an empty ArrayList of deleted ids, the text
     * contains |d-3|dFI-[].
     */
    public  String toString()
    {
        return "|MN-"+KEY+"|mN-"+msgNumber+"|lSSTIN-"+lastSnapShotTimeInNanos+"|d-"+domain+"|dFI-"+deletedFeedIds+"|sJPW-"+sngJPWinners+"|iFU-"+isFullUpdate;
    }
}
