/*
 * Carries an id held in mtctId together with its current level as a message. Both are filled by a
 * constructor or the setters, and toString prints them after the name and the inherited message
 * number.
 */
package messages;

import common.Message;

public class MTCTLevelChangeEvent extends Message {
	 private int mtctId;
	 private int currentLevel;

	 
	 private static final String MESSAGE_NAME = "MTCTLevelChangeEvent";
	
	 /**
	  * Both values are adjacent ints, so passing them in the wrong order compiles and swaps the id
	  * and the level.
	  */
	 public MTCTLevelChangeEvent(int p_lmsgNo, 
				int p_mtctId,
                int p_currentLevel
			  ) {
			super(p_lmsgNo);
			this.mtctId = p_mtctId;
			this.currentLevel = p_currentLevel;

		}

	 public MTCTLevelChangeEvent(int p_mtctId,
             int p_currentLevel
           ) {
		super();
		this.mtctId = p_mtctId;
		this.currentLevel = p_currentLevel;
		

	}
	 
	 /**
	  * Leaves both fields at 0.
	  */
	 public MTCTLevelChangeEvent(){
	 	super();
	 }
	 
	  /**
	   * String identifying the Message
	   * @return String specific to this message type.
	   */
	  public final String _getMessageName(){
	    return MESSAGE_NAME;
	  }
	  
   public int getCurrentLevel()
    {
        return currentLevel;
    }
   
    public int getMtctId()
    {
        return mtctId;
    }
    
    public void setCurrentLevel(int currentLevel)
    {
        this.currentLevel = currentLevel;
    }
    
    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

    
	public String toString(){
	 // An id of 7 at level 4 ends the text with |mI-7|cL-4.
	 return "|MN-"+this.MESSAGE_NAME+"|mN-"+this.msgNumber+
			"|mI-"+this.mtctId+"|cL-"+this.currentLevel;
             
	}
	}
