package messages;

import common.Message;

import java.util.List;

/**
 * The <code>PeerTables</code> message lists the tables handled by a peer.
 */
public class PeerTables extends Message {

    private static final String MESSAGE_NAME = "PeerTables"; // The message-name is stored to be printed in the toString

    private int peerId;

    /**
     * Kept by reference: neither the constructors nor the setter copy it, and getTableIdList
     * returns the same list.
     */
    private List tableIdList;

    public PeerTables() {
	}

    public PeerTables(int msgNumber, int peerId, List tableIdList) {
        super(msgNumber);
        this.peerId = peerId;
        this.tableIdList = tableIdList;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PeerTables(int peerId, List tableIdList) {
        this.peerId = peerId;
        this.tableIdList = tableIdList;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the peerId
     */
    public int getPeerId() {
        return peerId;
    }

    /**
     * @return the tableIdList
     */
    public List getTableIdList() {
        return tableIdList;
    }

    /**
     * @param peerId the peerId to set
     */
    public void setPeerId(int peerId) {
        this.peerId = peerId;
    }

    /**
     * @param tableIdList the tableIdList to set
     */
    public void setTableIdList(List tableIdList) {
        this.tableIdList = tableIdList;
    }

    /**
     * The toString is overriden for debugging and printing
     */
    public String toString() {
        // The list prints through its own toString; a null list prints as null.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|pI-").append(peerId).append(

        "|tIL-").append(tableIdList).toString();
    }
}
