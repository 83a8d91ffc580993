/*
 * Carries three short font ids (main, prefix and suffix) as one message. They are set through
 * either constructor or the setters and read back through the getters, and toString writes them
 * after the message name and the inherited message number as a pipe-delimited line.
 */
package messages;

import common.Message;

public class MTCTFontDetails extends Message {
	 /**
	  * Short fields hold -32768 to 32767, so an int such as 40000 must be cast to reach the
	  * constructor or a setter, and it wraps to -25536.
	  */
	 private short fontId;
	 private short prefixFontId;
	 private short suffixFontId;
	
	 private static final String MESSAGE_NAME = "MTCTFontDetails";
	
	 public MTCTFontDetails(int p_lmsgNo,
	 		short fontId, 
	 		short prefixFontId, 
	 		short suffixFontId) {
			super(p_lmsgNo);
			this.fontId = fontId;
			this.prefixFontId = prefixFontId;
			this.suffixFontId = suffixFontId;
		}
	 
	 public MTCTFontDetails(short fontId, 
	 		short prefixFontId, 
	 		short suffixFontId) {
			super();
			this.fontId = fontId;
			this.prefixFontId = prefixFontId;
			this.suffixFontId = suffixFontId;
		}
	 
	 /**
	  * Leaves all three ids at 0 until the setters are called.
	  */
	 public MTCTFontDetails(){
	 	super();
	 }
	 
	  /**
	   * String identifying the Message
	   * @return String specific to this message type.
	   */
	  public final String _getMessageName(){
	    return MESSAGE_NAME;
	  }
	
	 public short getFontId() {
		return fontId;
	}

	public short getPrefixFontId() {
		return prefixFontId;
	}

	public short getSuffixFontId() {
		return suffixFontId;
	}

	public void setFontId(short fontId) {
		this.fontId = fontId;
	}

	public void setPrefixFontId(short prefixFontId) {
		this.prefixFontId = prefixFontId;
	}

	public void setSuffixFontId(short suffixFontId) {
		this.suffixFontId = suffixFontId;
	}
	 
	public String toString(){
	 return "|MN-"+this.MESSAGE_NAME+"|mN-"+this.msgNumber+"|fI-"+this.fontId+"|pFI-"+this.prefixFontId+"|sFI-"+this.suffixFontId;
	}
	 
}
