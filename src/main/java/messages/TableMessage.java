/*
 * Carries a StringEx message body, a byte tag id, a String tag action and a StringEx table name as
 * one Message. The values are stored as given and returned unchanged by the getters. toString
 * lists all four after the name and msgNumber.
 */
package messages;

import common.Message;
import common.StringEx;

public class TableMessage extends Message
{
    private static final String MESSAGE_NAME = "TableMessage" ;
    private StringEx message;
    /**
     * A byte, so tag ids outside -128..127 cannot be held without wrapping when cast.
     */
    private byte tagId;
    /**
     * A plain String here, unlike the two StringEx fields.
     */
    private String tagAction;
    private StringEx tableName;


    /**
      * Default constructor
      */

    public TableMessage() {
    }


    /**
      * Constructor
      */

    public TableMessage( int msgNumber , StringEx message, byte tagId, String tagAction, StringEx tableName) {
        super( msgNumber);
        this.message	=	message ;
    this.tagId	=	tagId ;
    this.tagAction	=	tagAction ;
    this.tableName	=	tableName ;
    }

    /**
     * Constructor without header
     */

    public TableMessage(StringEx message, byte tagId, String tagAction, StringEx tableName ) {
        // Does not call super(msgNumber); Message's no-argument constructor supplies msgNumber.
        this.message	=	message ;
    this.tagId	=	tagId ;
    this.tagAction	=	tagAction ;
    this.tableName	=	tableName ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getMessage() {
        return message;
    }

    public StringEx getTableName() {
        return tableName;
    }

    public String getTagAction() {
        return tagAction;
    }

    public byte getTagId() {
        return tagId;
    }

    public void setMessage(StringEx message) {
        this.message = message;
    }

    public void setTableName(StringEx tableName) {
        this.tableName = tableName;
    }

    public void setTagAction(String tagAction) {
        this.tagAction = tagAction;
    }

    public void setTagId(byte tagId) {
        this.tagId = tagId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        // On a default-constructed instance the m-, tA- and tN- parts read null while tI- reads 0,
        // since object fields default to null and a byte defaults to 0.
        sb.append('|' + "m-" + message);
        sb.append('|' + "tI-" + tagId);
        sb.append('|' + "tA-" + tagAction);
        sb.append('|' + "tN-" + tableName);
        return sb.toString();
    }
}
