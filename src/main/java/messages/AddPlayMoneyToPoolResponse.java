/*
 * Returns four values: a long updated play-money amount, a StringEx message text, an int status
 * and a long entry id, the same kind of id AddPlayMoneyToPoolRequest carries. Fields are set only
 * through the constructors or setters and read back unchanged; none is checked.
 */
package messages;

import common.Message;
import common.StringEx;

public class AddPlayMoneyToPoolResponse extends Message {
    private static final String MESSAGE_NAME = "AddPlayMoneyToPoolResponse";
    private long updatedPlayMoney;
    /**
     * Kept by reference; toString relies on the StringEx object's own toString for its text, and
     * null prints as null.
     */
    private StringEx messageToClient;
    private int addPlayMoneyStatus;
    private long entryId;

    public AddPlayMoneyToPoolResponse(){
    }
    public  AddPlayMoneyToPoolResponse(final long updatedPlayMoney,final StringEx messageToClient,final int addPlayMoneyStatus,final long entryId){
        this.updatedPlayMoney = updatedPlayMoney;
        this.messageToClient = messageToClient;
        this.addPlayMoneyStatus = addPlayMoneyStatus;
        this.entryId = entryId;
    }
    /**
     * Passes msgNumber to the Message constructor before assigning the four payload fields; the
     * other constructors leave msgNumber to whatever the Message no-argument constructor sets.
     */
    public  AddPlayMoneyToPoolResponse(final int msgNumber, final long updatedPlayMoney,final StringEx messageToClient,final int addPlayMoneyStatus,final long entryId){
        super(msgNumber);
        this.updatedPlayMoney = updatedPlayMoney;
        this.messageToClient = messageToClient;
        this.addPlayMoneyStatus = addPlayMoneyStatus;
        this.entryId = entryId;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public int getAddPlayMoneyStatus(){
        return addPlayMoneyStatus;
    }

    public long getEntryId(){
        return entryId;
    }

    public StringEx getMessageToClient(){
        return messageToClient;
    }

    public long getUpdatedPlayMoney(){
        return updatedPlayMoney;
    }

    public void setAddPlayMoneyStatus(final int addPlayMoneyStatus){
        this.addPlayMoneyStatus = addPlayMoneyStatus;
    }

    public void setEntryId(final long entryId){
        this.entryId = entryId;
    }

    public void setMessageToClient(final StringEx messageToClient){
        this.messageToClient = messageToClient;
    }

    public void setUpdatedPlayMoney(final long updatedPlayMoney){
        this.updatedPlayMoney = updatedPlayMoney;
    }

    /**
     * Fields are appended in declaration order, so message 2, amount 500, no text, status 0 and
     * entry 11 give |MN-AddPlayMoneyToPoolResponse|mN-2|uPM-500|mTC-null|aPMS-0|eI-11.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|uPM-").append(updatedPlayMoney);
        stringToReturn.append("|mTC-").append(messageToClient);
        stringToReturn.append("|aPMS-").append(addPlayMoneyStatus);
        stringToReturn.append("|eI-").append(entryId);
        return stringToReturn.toString();
    }
}
