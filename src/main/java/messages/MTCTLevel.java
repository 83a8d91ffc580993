/*
 * Bundles one level's settings into a message: the level number, blind-level value, small blind,
 * big blind and ante. Values enter through a constructor or the setters and come back unchanged
 * through the getters. toString writes them in a fixed, labelled order after the name and the
 * inherited message number.
 */
package messages;

import common.Message;

public class MTCTLevel extends Message{

	private int level;
	private int blindLevelValue;
	private long smallBlind;
	private long bigBlind;
	private long ante;
	 
	 private static final String MESSAGE_NAME = "MTCTLevel";
	
	 /**
	  * Arguments land in field order, and p_sb, p_bb and p_ante are all long, so swapping any two
	  * of them still compiles and silently exchanges the stored values; p_level and
	  * p_blindLevelVal are likewise two adjacent ints.
	  */
	 public MTCTLevel(int p_lmsgNo, int p_level, int p_blindLevelVal, long p_sb, 
	                                long p_bb, long p_ante) {
			super(p_lmsgNo);
			this.level = p_level;
			this.blindLevelValue = p_blindLevelVal;
			this.smallBlind = p_sb;
			this.bigBlind = p_bb;
			this.ante = p_ante;
		}

	 public MTCTLevel(int p_level, int p_blindLevelVal, long p_sb, long p_bb, long p_ante) {  
			super();
			this.level = p_level;
			this.blindLevelValue = p_blindLevelVal;
			this.smallBlind = p_sb;
			this.bigBlind = p_bb;
			this.ante = p_ante;
		}

	 
	 /**
	  * Every field stays 0 until a setter runs.
	  */
	 public MTCTLevel(){
	 super();
	 }
	 
	  /**
	   * String identifying the Message
	   * @return String specific to this message type.
	   */
	  public final String _getMessageName(){
	    return this.MESSAGE_NAME;
	  }


    public long getAnte()
    {
        return ante;
    }

    public long getBigBlind()
    {
        return bigBlind;
    }

    public int getBlindLevelValue()
    {
        return blindLevelValue;
    }

    public int getLevel()
    {
        return level;
    }

    public long getSmallBlind()
    {
        return smallBlind;
    }

    public void setAnte(long ante)
    {
        this.ante = ante;
    }

    public void setBigBlind(long bigBlind)
    {
        this.bigBlind = bigBlind;
    }

    public void setBlindLevelValue(int blindLevelValue)
    {
        this.blindLevelValue = blindLevelValue;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setSmallBlind(long smallBlind)
    {
        this.smallBlind = smallBlind;
    }
    
	public String toString(){
	 // For level 3, blind-level value 2, blinds 50 and 100 and ante 10, the text ends with
	 // |l-3|bLV-2|sB-50|bB-100|a-10.
	 return "|MN-"+this.MESSAGE_NAME+"|mN-"+this.msgNumber+"|l-"+this.level+
	        "|bLV-"+this.blindLevelValue+"|sB-"+this.smallBlind+"|bB-"+this.bigBlind+
	        "|a-"+this.ante;
	}
	}
