/*
 * Carries one int mtctId as a Message. The constructor with messageNo forwards it to Message, and
 * toString prints the name, msgNumber and id as pipe-delimited tags.
 */
package messages;

import common.Message;

public class LSRequestMTCTIdRes extends Message {

	private static final String MESSAGE_NAME="LSRequestMTCTIdRes";
    private int mtctId;

    /**
     * Leaves mtctId at the int default of 0 until setMtctId is called.
     */
    public LSRequestMTCTIdRes() {
    }

    public LSRequestMTCTIdRes(int mtctId) {
        this.mtctId=mtctId;
    }

    public LSRequestMTCTIdRes(int messageNo,int mtctId) {
		super(messageNo);
        this.mtctId=mtctId;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public int getMtctId() {
        return mtctId;
    }

    public void setMtctId(int mtctId) {
        this.mtctId=mtctId;
    }


    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|mI-")
            .append(this.mtctId).toString();
    }
}
