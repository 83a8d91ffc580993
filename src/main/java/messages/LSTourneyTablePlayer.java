package messages;

import common.Message;

/**
 * Carries one participant's balance and bounty figures. The balance is a long, while the three
 * bounty values are ints. A bounty figure above 2147483647 therefore cannot be held here, even
 * though a balance of that size could.
 */
public class LSTourneyTablePlayer extends Message {
    private static final String MESSAGE_NAME = "LSTourneyTablePlayer";
    private int participantNo;
    private long balance;
    private int noOfBounties;
    private int totalBountyWon;
    private int bountyOnPlayerHead;

    //Constructor
    public LSTourneyTablePlayer() {
        
    }
    
    /**
     * Create a new LSTourneyTablePlayer object.
     * 
     * @param messageNumber the message number
     * @param participantNo the participant number
     * @param balance the balance
     * @param noOfBounties the number of bounties
     * @param totalBountyWon the total bounty won
     * @param bountyOnPlayerHead the bounty on the player's head
     */
    public LSTourneyTablePlayer(int messageNumber, int participantNo,
        long balance, int noOfBounties, int totalBountyWon,
        int bountyOnPlayerHead) {
        // Six arguments select this overload, with the message number first and participantNo
        // second. Five arguments select the next overload, which starts at participantNo.
        super(messageNumber);
        this.participantNo = participantNo;
        this.balance = balance;
        this.noOfBounties = noOfBounties;
        this.totalBountyWon = totalBountyWon;
        this.bountyOnPlayerHead = bountyOnPlayerHead;
    }

    /**
     * Create a new LSTourneyTablePlayer object.
     * 
     * @param participantNo the participant number
     * @param balance the balance
     * @param noOfBounties the number of bounties
     * @param totalBountyWon the total bounty won
     * @param bountyOnPlayerHead the bounty on the player's head
     */
    public LSTourneyTablePlayer(int participantNo, long balance,
        int noOfBounties, int totalBountyWon, int bountyOnPlayerHead) {
        this.participantNo = participantNo;
        this.balance = balance;
        this.noOfBounties = noOfBounties;
        this.totalBountyWon = totalBountyWon;
        this.bountyOnPlayerHead = bountyOnPlayerHead;
    }

    /**
     *Returns the message name.
     *
     * @return String containing the message name.
    */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     *Returns the value of Balance.
     *
     * @return Returns the Balance
    */
    public long getBalance() {
        return balance;
    }

    /**
     *Returns the value of BountyOnPlayerHead.
     *
     * @return Returns the BountyOnPlayerHead
    */
    public int getBountyOnPlayerHead() {
        return bountyOnPlayerHead;
    }

    /**
     *Returns the value of NoOfBounties.
     *
     * @return Returns the NoOfBounties
    */
    public int getNoOfBounties() {
        return noOfBounties;
    }

    /**
     *Returns the value of ParticipantNo.
     *
     * @return Returns the ParticipantNo
    */
    public int getParticipantNo() {
        return participantNo;
    }

    /**
     *Returns the value of TotalBountyWon.
     *
     * @return Returns the TotalBountyWon
    */
    public int getTotalBountyWon() {
        return totalBountyWon;
    }

    /**
     *Sets the value of Balance.
     * 
     * @param balance The Balance to set
     */
    public void setBalance(long balance) {
        // No field is derived from another. Setting one value, such as noOfBounties, leaves
        // totalBountyWon and bountyOnPlayerHead unchanged, so each must be updated on its own.
        this.balance = balance;
    }

    /**
     *Sets the value of BountyOnPlayerHead.
     * 
     * @param bountyOnPlayerHead The BountyOnPlayerHead to set
     */
    public void setBountyOnPlayerHead(int bountyOnPlayerHead) {
        this.bountyOnPlayerHead = bountyOnPlayerHead;
    }

    /**
     *Sets the value of NoOfBounties.
     * 
     * @param noOfBounties The NoOfBounties to set
     */
    public void setNoOfBounties(int noOfBounties) {
        this.noOfBounties = noOfBounties;
    }

    /**
     *Sets the value of ParticipantNo.
     * 
     * @param participantNo The ParticipantNo to set
     */
    public void setParticipantNo(int participantNo) {
        this.participantNo = participantNo;
    }

    /**
     *Sets the value of TotalBountyWon.
     * 
     * @param totalBountyWon The TotalBountyWon to set
     */
    public void setTotalBountyWon(int totalBountyWon) {
        this.totalBountyWon = totalBountyWon;
    }

    /**
     *This method is used to get the string representation of LSTourneyTablePlayer Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // No value is checked, and negative numbers print as is. A balance of -50 reads |b--50,
        // because the tag's dash and the minus sign run together.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|pN-")
            .append(participantNo).append("|b-")
            .append(balance).append("|nOB-")
            .append(noOfBounties).append("|tBW-")
            .append(totalBountyWon).append("|bOPH-")
            .append(bountyOnPlayerHead);

        return buff.toString();
    }
}
