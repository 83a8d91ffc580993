/*
 * Carries one Buddy object by reference, with a getter and a setter and a tagged string form.
 */
package messages;

import common.Message;

public class RemoveBuddy extends Message 
{
  private static final String MESSAGE_NAME = "RemoveBuddy";
  private Buddy buddy;

  public RemoveBuddy() 
  {
  }

  public RemoveBuddy(int msgNumber, Buddy buddy) 
  {
    super(msgNumber);
    this.buddy = buddy;
  }

  public RemoveBuddy(Buddy buddy) 
  {
    this.buddy = buddy;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public Buddy getBuddy() 
  {
    return buddy;
  }

  public void setBuddy(Buddy buddy) 
  {
    this.buddy = buddy;
  }

  public String toString() 
  {
    // The buddy is rendered through its own toString, or as "null" when unset.
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|b-").append( buddy ).toString());
  }
}
