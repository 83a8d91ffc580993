/*
 * Describes an SNGJP observer update as a message: a snapshot time in nanoseconds, a byte domain,
 * a raw list of instance cards, a raw list of deleted observer card ids, and a flag that marks the
 * card list as a full update. A constructor or setters fill these fields and getters return them.
 * The lists are kept by reference, so a caller that edits them after sending changes what readers
 * see. No field is checked, and both lists may be null.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGJPObserverUpdate extends Message
{

    private static final String KEY = "ResponseSNGJPObserverUpdate";

    private long lastSnapShotTimeInNanos;

    /**
     * A byte, so the domain is limited to -128 to 127; a cast of 130 becomes -126.
     */
    private byte domain;

    private List sngJPInstanceCards;

    private boolean isFullUpdate;

    private List deletedObserverCardIds;

    public ResponseSNGJPObserverUpdate()
    {
    }

    /**
     * messageID sets the inherited message number through Message's int constructor; the other
     * five arguments are copied into fields in order.
     */
    public ResponseSNGJPObserverUpdate(int messageID, long lastSnapShotTimeInNanos, byte domain, List sngJPInstanceCards, boolean isFullUpdate, List deletedObserverCardIds)
    {
        super(messageID);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.sngJPInstanceCards = sngJPInstanceCards;
        this.isFullUpdate = isFullUpdate;
        this.deletedObserverCardIds = deletedObserverCardIds;
    }

    /**
     * Same assignments without an id, so the number is whatever Message's no-argument constructor
     * sets.
     */
    public ResponseSNGJPObserverUpdate(long lastSnapShotTimeInNanos, byte domain, List sngJPInstanceCards, boolean isFullUpdate, List deletedObserverCardIds)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.sngJPInstanceCards = sngJPInstanceCards;
        this.isFullUpdate = isFullUpdate;
        this.deletedObserverCardIds = deletedObserverCardIds;
    }

    public final String _getMessageName()
    {
        return KEY;
    }

    public List getDeletedObserverCardIds()
    {
        return deletedObserverCardIds;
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

    public List getSngJPInstanceCards()
    {
        return sngJPInstanceCards;
    }

    public void setDeletedObserverCardIds(java.util.List deletedObserverCardIds)
    {
        this.deletedObserverCardIds = deletedObserverCardIds;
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

    public void setSngJPInstanceCards(java.util.List sngJPInstanceCards)
    {
        this.sngJPInstanceCards = sngJPInstanceCards;
    }

    public  String toString()
    {
        // Prints every field, including the two lists through their own toString. An empty
        // ArrayList of deleted ids shows as dOCI-[].
        return "|MN-"+KEY+"|mN-"+msgNumber+"|lSSTIN-"+lastSnapShotTimeInNanos+"|d-"+domain+"|sJPIC-"+sngJPInstanceCards+"|iFU-"+isFullUpdate+"|dOCI-"+deletedObserverCardIds;
    }
}
