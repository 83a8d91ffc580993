package messages;

import common.Message;

import java.util.List;

/*******************************************************************************
 * Class Name: PvtTableTypes
 *
 * Data Members : 
 * List - pvtTablesList.
 *******************************************************************************/

public class PvtTableTypes extends Message 
{
  private static final String MESSAGE_NAME = "PvtTableTypes";
  /**
   * Raw List, so element types are not checked and readers must cast each entry. The list passed
   * in is kept as is and handed back by the getter, so a change made through either side shows in
   * this message.
   */
  private List pvtTablesList;
  
  
  /**
  * Default Constructor of this class
  *
  */
  public PvtTableTypes()
  { 
    
  }

  /**
  * Parameterized constructor of this class
  *
  * @param p_pvtTablesList
  * @param p_msgNumber
  */
  public PvtTableTypes( int p_msgNumber, List p_pvtTablesList )
  {
    super( p_msgNumber );
    pvtTablesList = p_pvtTablesList;
  }

  /**
  * Parameterized constructor of this class
  *
  * @param p_pvtTablesList
  */
  public PvtTableTypes( List p_pvtTablesList )
  {
    // This form leaves msgNumber as set by Message's no-argument constructor.
    pvtTablesList = p_pvtTablesList;
  }

  
  /**
  * returns message name of this class
  *
  * @return message name
  */
  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  /**
  * Getter for property pvtTablesList.
  *
  * @return Value of property pvtTablesList.
  */
  public List getPvtTablesList()
  {
    return pvtTablesList;
  }

  /**
  * Setter for property pvtTablesList.
  *
  * @param p_pvtTablesList New value of property pvtTablesList.
  */
  public void setPvtTablesList( List p_pvtTablesList )
  {
    pvtTablesList = p_pvtTablesList;
  }

  /**
  * toString method: creates a String representation of the object
  *
  * @return the String representation
  *
  */
  public String toString() 
  {
    StringBuffer s = new StringBuffer();
    // A null list prints as "null". For example, msgNumber 4 with no list set gives
    // "|MN-PvtTableTypes|mN-4|pTL-null".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|pTL-" ).append( pvtTablesList );
    return s.toString();
  }
}
