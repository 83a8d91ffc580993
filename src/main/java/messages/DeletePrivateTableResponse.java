/*
 * Answers a table deletion as a Message: a boolean flag and the int id of the table it refers to.
 */
package messages;

import common.Message;

public class DeletePrivateTableResponse extends Message
{
    private boolean tableDeleted;
    private int tableId;
	private static final String MESSAGE_NAME = "DeletePrivateTableResponse";

    /**
     * tableDeleted starts false and tableId starts 0, so a default instance reads as "not deleted,
     * table 0" until the setters run.
     */
    public DeletePrivateTableResponse(){}
    
    public DeletePrivateTableResponse(boolean tableDeleted,int tableId){
        this.tableDeleted=tableDeleted;
        this.tableId=tableId;
    }
    
    /**
     * Passes msgNumber to Message, then stores the flag and the table id.
     */
    public DeletePrivateTableResponse(int msgNumber,boolean tableDeleted,int tableId){
        super(msgNumber);
        this.tableDeleted=tableDeleted;
        this.tableId=tableId;
    }
    
    
    public final String _getMessageName(){
        return MESSAGE_NAME;
    }
    
    /**
     * @return Returns the tableDeleted.
     */
    public boolean getTableDeleted() {
        return tableDeleted;
    }
    /**
     * @param tableDeleted The tableDeleted to set.
     */
    public void setTableDeleted(boolean tableDeleted) {
        this.tableDeleted = tableDeleted;
    }
    /**
     * @return Returns the tableId.
     */
    public int getTableId() {
        return tableId;
    }
    /**
     * @param tableId The tableId to set.
     */
    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
    
    /**
     * For example, a deleted table 42 prints as |tD-true|tI-42 after the name and number tags.
     */
    public String toString(){
       return new StringBuffer(110)
		            .append("|MN-")
		            .append(MESSAGE_NAME)
		            .append("|mN-")
		            .append(this.msgNumber)
		            .append("|tD-")
		            .append(tableDeleted)
		            .append("|tI-")
		            .append(tableId)
		            .toString();
    }

}
