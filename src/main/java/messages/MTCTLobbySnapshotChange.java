/*
 * Pairs a snapshot id with a raw list of tab ids as a message. The list reference given to a
 * constructor or setTabIds is stored and handed back as is by getTabIds, and toString appends both
 * values after the name and the inherited message number.
 */
package messages;

import common.Message;

import java.util.List;

public class MTCTLobbySnapshotChange extends Message {
	 private int snapshotId;

	 /**
	  * Raw List: the compiler checks no element type, and later changes to the caller's list show
	  * through here.
	  */
	 private List tabIds;
	 
	 private static final String MESSAGE_NAME = "MTCTLobbySnapshotChange";
	
	 public MTCTLobbySnapshotChange(int p_lmsgNo, 
		int p_snapshotId,
                List p_tabId
			  ) {
			super(p_lmsgNo);
			this.snapshotId = p_snapshotId;
			this.tabIds=p_tabId;

		}

	 public MTCTLobbySnapshotChange(int p_snapshotId,
                List p_tabId
           ) {
		super();
		this.snapshotId = p_snapshotId;
		this.tabIds = p_tabId;

	}
	 
	 public MTCTLobbySnapshotChange(){
	 	super();
	 }
	 
	  /**
	   * String identifying the Message
	   * @return String specific to this message type.
	   */
	  public final String _getMessageName(){
	    return MESSAGE_NAME;
	  }
	 
	 
    public int getSnapshotId()
    {
        return snapshotId;
    }

    public List getTabIds()
    {
        return tabIds;
    }

    public void setSnapshotId(int snapshotId)
    {
        this.snapshotId = snapshotId;
    }

    public void setTabIds(List tabId)
    {
        this.tabIds = tabId;
    }

	public String toString(){
	 // A null list prints as |tI-null; otherwise the list's own toString supplies the text.
	 return "|MN-"+MESSAGE_NAME+"|mN-"+this.msgNumber+
            "|sI-"+this.snapshotId+"|tI-"+this.tabIds;
             
	}
	}
