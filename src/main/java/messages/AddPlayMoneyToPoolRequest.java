/*
 * Message holding a single long entryId, with a getter, a setter, a final name accessor and a
 * tagged text form; using a long keeps ids above the int range intact.
 */
package messages;

import common.Message;

public class AddPlayMoneyToPoolRequest extends Message {
    private static final String MESSAGE_NAME = "AddPlayMoneyToPoolRequest";
    private long entryId;

    public AddPlayMoneyToPoolRequest(){
    }
    public  AddPlayMoneyToPoolRequest(final long entryId){
        this.entryId = entryId;
    }
    public  AddPlayMoneyToPoolRequest(final int msgNumber, final long entryId){
        super(msgNumber);
        this.entryId = entryId;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public long getEntryId(){
        return entryId;
    }

    public void setEntryId(final long entryId){
        this.entryId = entryId;
    }

    /**
     * For message 7 and entry 9000000000 the text is
     * |MN-AddPlayMoneyToPoolRequest|mN-7|eI-9000000000.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|eI-").append(entryId);
        return stringToReturn.toString();
    }
}
