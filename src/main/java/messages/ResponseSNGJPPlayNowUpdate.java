/*
 * Represents an SNGJP play-now update: a snapshot time in nanoseconds, a byte domain, a raw list
 * of cards, a raw list of deleted cards, and a flag that marks the card list as a full update.
 * Values come in through a constructor or the setters and go out through the getters. Both lists
 * are held by reference, not copied, and no field is checked, so a null or empty list passes
 * through as given.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGJPPlayNowUpdate extends Message
{

    private static final String KEY = "ResponseSNGJPPlayNowUpdate";

    private long lastSnapShotTimeInNanos;

    /**
     * Stored as a byte, so only -128 to 127 fit; an int of 255 cast in becomes -1.
     */
    private byte domain;

    private List sngJPCards;

    private boolean isFullUpdate;

    private List deletedSNGJPCards;

    public ResponseSNGJPPlayNowUpdate()
    {
    }

    /**
     * messageID is passed to Message's int constructor; the other arguments fill the fields in the
     * order given.
     */
    public ResponseSNGJPPlayNowUpdate(int messageID, long lastSnapShotTimeInNanos, byte domain, List sngJPCards, boolean isFullUpdate, List deletedSNGJPCards)
    {
        super(messageID);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.sngJPCards = sngJPCards;
        this.isFullUpdate = isFullUpdate;
        this.deletedSNGJPCards = deletedSNGJPCards;
    }

    /**
     * Omits the id and leaves the message number to Message's no-argument constructor.
     */
    public ResponseSNGJPPlayNowUpdate(long lastSnapShotTimeInNanos, byte domain, List sngJPCards, boolean isFullUpdate, List deletedSNGJPCards)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.sngJPCards = sngJPCards;
        this.isFullUpdate = isFullUpdate;
        this.deletedSNGJPCards = deletedSNGJPCards;
    }

    public final String _getMessageName()
    {
        return KEY;
    }

    public List getDeletedSNGJPCards()
    {
        return deletedSNGJPCards;
    }

    public byte getDomain()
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

    public List getSngJPCards()
    {
        return sngJPCards;
    }

    public void setDeletedSNGJPCards(java.util.List deletedSNGJPCards)
    {
        this.deletedSNGJPCards = deletedSNGJPCards;
    }

    public void setDomain(byte domain)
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

    public void setSngJPCards(java.util.List sngJPCards)
    {
        this.sngJPCards = sngJPCards;
    }

    public  String toString()
    {
        // Both lists print through their own toString. With a full update and an empty ArrayList
        // of deletions, the text ends |iFU-true|dSNGJPC-[].
        return "|MN-"+KEY+"|mN-"+msgNumber+"|lSSTIN-"+lastSnapShotTimeInNanos+"|d-"+domain+"|sJPC-"+sngJPCards+"|iFU-"+isFullUpdate+"|dSNGJPC-"+deletedSNGJPCards;
    }
}
