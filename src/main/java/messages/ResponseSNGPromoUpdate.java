/*
 * Carries an SNG promo update as a message: a raw list of promo templates, a raw list of deleted
 * template ids, a StringEx promo name, an int promotion id, a snapshot time in nanoseconds, and a
 * flag that marks the template list as a full update. Fields arrive through a constructor or
 * setters and leave through getters. The lists and the name object are kept by reference and never
 * checked, so a null name or list is stored as given.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class ResponseSNGPromoUpdate extends Message
{

    private final static String KEY = "ResponseSNGPromoUpdate";

    private List promoSNGTemplates;

    private List deletedSNGTemplateIds;

    /**
     * Held as StringEx rather than String, so whatever it offers for text comes from that class;
     * toString prints it through its own toString.
     */
    private StringEx promoName;

    private int promotionId;

    private long lastSnapShotTimeInNanos;

    private boolean isFullUpdate;

    public ResponseSNGPromoUpdate()
    {
    }

    /**
     * messageId goes to Message's int constructor, and the six remaining arguments are assigned in
     * order.
     */
    public ResponseSNGPromoUpdate(int messageId, List promoSNGTemplates, List deletedSNGTemplateIds, StringEx promoName, int promotionId, long lastSnapShotTimeInNanos, boolean isFullUpdate)
    {
        super(messageId);
        this.promoSNGTemplates = promoSNGTemplates;
        this.deletedSNGTemplateIds = deletedSNGTemplateIds;
        this.promoName = promoName;
        this.promotionId = promotionId;
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.isFullUpdate = isFullUpdate;
    }

    /**
     * Same six assignments without an id; the message number is left to Message's no-argument
     * constructor.
     */
    public ResponseSNGPromoUpdate(List promoSNGTemplates, List deletedSNGTemplateIds, StringEx promoName, int promotionId, long lastSnapShotTimeInNanos, boolean isFullUpdate)
    {
        this.promoSNGTemplates = promoSNGTemplates;
        this.deletedSNGTemplateIds = deletedSNGTemplateIds;
        this.promoName = promoName;
        this.promotionId = promotionId;
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.isFullUpdate = isFullUpdate;
    }

    public final String _getMessageName()
    {
        return KEY;
    }

    public List getDeletedSNGTemplateIds()
    {
        return deletedSNGTemplateIds;
    }

    public boolean getIsFullUpdate()
    {
        return isFullUpdate;
    }

    public long getLastSnapShotTimeInNanos()
    {
        return lastSnapShotTimeInNanos;
    }

    public StringEx getPromoName()
    {
        return promoName;
    }

    public List getPromoSNGTemplates()
    {
        return promoSNGTemplates;
    }

    public int getPromotionId()
    {
        return promotionId;
    }

    /**
     * The fully qualified java.util.List is the same type as the imported List used by the getter.
     */
    public void setDeletedSNGTemplateIds(java.util.List deletedSNGTemplateIds)
    {
        this.deletedSNGTemplateIds = deletedSNGTemplateIds;
    }

    public void setIsFullUpdate(boolean isFullUpdate)
    {
        this.isFullUpdate = isFullUpdate;
    }

    public void setLastSnapShotTimeInNanos(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public void setPromoName(StringEx promoName)
    {
        this.promoName = promoName;
    }

    public void setPromoSNGTemplates(java.util.List promoSNGTemplates)
    {
        this.promoSNGTemplates = promoSNGTemplates;
    }

    public void setPromotionId(int promotionId)
    {
        this.promotionId = promotionId;
    }

    public String toString()
    {
        // Prints every field. A promotion id of 7 with an empty ArrayList of deleted ids shows
        // |dSNGTI-[]|...|pI-7; a null name shows pN-null.
        return "|MN-"+KEY+"|mN-"+msgNumber+"|pSNGT-"+promoSNGTemplates+"|dSNGTI-"+deletedSNGTemplateIds+"|pN-"+promoName+"|pI-"+promotionId+"|lSSTIN-"+lastSnapShotTimeInNanos+"|iFU-"+isFullUpdate;
    }
}
