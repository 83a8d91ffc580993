/*
 * Carries an int table id and an int challenge id as a Message, stored and returned unchanged.
 */
package messages;

import common.Message;

public class DeletePrivateTableRequest extends Message
{
    private int tableId;
    private int challengeId;
	private static final String MESSAGE_NAME = "DeletePrivateTableRequest";

    public DeletePrivateTableRequest(){}
    
    /**
     * tableId comes before challengeId. Both are int, so swapping them compiles without error.
     */
    public DeletePrivateTableRequest(int tableId,int challengeId){
        this.tableId=tableId;
        this.challengeId=challengeId;
    }
    
    /**
     * msgNumber goes to Message ahead of the two ids. All three parameters are int, so the order
     * must be watched.
     */
    public DeletePrivateTableRequest(int msgNumber,int tableId,int challengeId){
        super(msgNumber);
        this.tableId=tableId;
        this.challengeId=challengeId;
    }
    
    
    public final String _getMessageName(){
        return MESSAGE_NAME;
    }
    
    public int getChallengeId() {
        return challengeId;
    }
    /**
     * @return Returns the tableId.
     */
    public int getTableId() {
        return tableId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }
    /**
     * @param tableId The tableId to set.
     */
    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
    
    /**
     * For example, table 5 and challenge 9 print as |tI-5|cI-9 after the name and number tags.
     */
    public String toString(){
       return new StringBuffer(110)
		            .append("|MN-")
		            .append(MESSAGE_NAME)
		            .append("|mN-")
		            .append(this.msgNumber)		            
		            .append("|tI-")
		            .append(tableId)
		            .append("|cI-")
		            .append(challengeId)
		            .toString();
    }

}
