/*
 * Carries one int freerollId as a Message. The constructor with messageNo forwards that number to
 * Message, the others rely on Message's no-argument constructor, and toString renders the name,
 * msgNumber and id as pipe-delimited tags.
 */
package messages;

import common.Message;

public class LSRequestMTCTId extends Message {

	private static final String MESSAGE_NAME="LSRequestMTCTId";
    private int freerollId;

    /**
     * Leaves freerollId at the int default of 0 until setFreerollId is called.
     */
    public LSRequestMTCTId() {
    }

    public LSRequestMTCTId(int freerollId) {
        this.freerollId=freerollId;
    }

    public LSRequestMTCTId(int messageNo,int freerollId) {
		super(messageNo);
        this.freerollId=freerollId;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public int getFreerollId() {
        return freerollId;
    }

    public void setFreerollId(int freerollId) {
        this.freerollId=freerollId;
    }


    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|fI-")
            .append(this.freerollId).toString();
    }
}
