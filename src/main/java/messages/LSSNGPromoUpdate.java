/*
 * Carries a promo flag, an int promo id and a long timestamp as a Message, set through
 * constructors or setters and read back by getters. Only the constructor taking messageNo passes a
 * number to Message, and toString lists the three fields after the name and msgNumber.
 */
package messages;

import common.Message;

public class LSSNGPromoUpdate extends Message {

	private static final String MESSAGE_NAME="LSSNGPromoUpdate";
    private boolean promoAvailable;
    private int promoId;
    private long timeStamp;

    /**
     * The fields start at false, 0 and 0L until they are set.
     */
    public LSSNGPromoUpdate() {
    }

    public LSSNGPromoUpdate(int messageNo,boolean promoAvailable,int promoId,long timeStamp) {
		super(messageNo);
        this.promoAvailable=promoAvailable;
        this.promoId=promoId;
        this.timeStamp=timeStamp;
    }

    public LSSNGPromoUpdate(boolean promoAvailable,int promoId,long timeStamp) {
        this.promoAvailable=promoAvailable;
        this.promoId=promoId;
        this.timeStamp=timeStamp;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public boolean getPromoAvailable() {
        return promoAvailable;
    }

    public int getPromoId() {
        return promoId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setPromoAvailable(boolean promoAvailable) {
        this.promoAvailable=promoAvailable;
    }

    public void setPromoId(int promoId) {
        this.promoId=promoId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp=timeStamp;
    }


    /**
     * The boolean is appended as the text true or false, and the long timestamp prints in full
     * decimal with no formatting.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|pA-")
            .append(this.promoAvailable)
            .append("|pI-")
            .append(this.promoId)
            .append("|tS-")
            .append(this.timeStamp).toString();
    }
}
