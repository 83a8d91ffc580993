/*
 * Message carrying one raw List of table colour details, with a getter and setter pair; toString
 * appends the list's own string form after the name and msgNumber.
 */
package messages;

import common.Message;

import java.util.List;

public class TableColorDetailsList extends Message
{
    private static final String MESSAGE_NAME = "TableColorDetailsList" ;
    /**
     * The caller's reference is stored, not a copy, so edits to that list after construction show
     * through getTableColorDetailsList and toString.
     */
    private List tableColorDetailsList;


    /**
      * Default constructor
      */

    public TableColorDetailsList() {
    }


    /**
      * Constructor
      */

    public TableColorDetailsList( int msgNumber , List tableColorDetailsList) {
        super( msgNumber);
        this.tableColorDetailsList	=	tableColorDetailsList ;
    }

    /**
     * Constructor without header
     */

    public TableColorDetailsList(List tableColorDetailsList ) {
        // msgNumber is not passed on here, so it stays as Message's no-argument constructor leaves
        // it.
        this.tableColorDetailsList	=	tableColorDetailsList ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getTableColorDetailsList() {
        return tableColorDetailsList;
    }

    public void setTableColorDetailsList(List tableColorDetailsList) {
        this.tableColorDetailsList = tableColorDetailsList;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "tCDL-" + tableColorDetailsList);
        return sb.toString();
    }
}
