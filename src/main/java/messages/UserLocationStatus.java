package messages;

import common.Message;

/**
 *Location status of the user. It contains info on whether join game requests are allowed.
 */
public class UserLocationStatus extends Message {
    /**
     * Real-money and play-money permissions are separate flags, so one can be allowed while the
     * other is refused. Nothing here keeps them consistent with locationStatus or errorCode.
     */
    private boolean isRMJoinTableAllowed;
    private byte locationStatus;
    private boolean isPMJoinTableAllowed;
    /**
     * Any int is kept; nothing here links a zero or non-zero value to the two flags.
     */
    private int errorCode;
    private static final String MESSAGE_NAME = "UserLocationStatus";

    public UserLocationStatus() {
    }

    /**
     * The real-money flag comes first, then the location status, then the play-money flag.
     * Swapping the two flags compiles silently and reverses which tables are allowed.
     */
    public UserLocationStatus(int msgNumber,
                              boolean isRMJoinTableAllowed, byte locationStatus,
                              boolean isPMJoinTableAllowed, int errorCode) {
        super(msgNumber);
        this.isRMJoinTableAllowed = isRMJoinTableAllowed;
        this.locationStatus = locationStatus;
        this.isPMJoinTableAllowed = isPMJoinTableAllowed;
        this.errorCode = errorCode;
    }
    
    /**
     * This form is the same as the one above, but msgNumber stays as Message's no-argument
     * constructor sets it.
     */
    public UserLocationStatus(boolean isRMJoinTableAllowed, byte locationStatus,
                               boolean isPMJoinTableAllowed, int errorCode) {
         this.isRMJoinTableAllowed = isRMJoinTableAllowed;
         this.locationStatus = locationStatus;
         this.isPMJoinTableAllowed = isPMJoinTableAllowed;
         this.errorCode = errorCode;
     }

    public final String _getMessageName() 
    {
        return MESSAGE_NAME;
    }

    /**
     * <p>To retrieve the error code.</p>
     * @return int <br> Returns the errorCode.</br>
     */
    public int getErrorCode() 
    {
        return this.errorCode;
    }
    
    /**
     * <p>To retrieve if the client can be allowed the play money table or not.</p>
     * @return Returns the isPMJoinTableAllowed.
     */
    public boolean getIsPMJoinTableAllowed() 
    {
        return this.isPMJoinTableAllowed;
    }
    
    /**
     * <p>To retrieve if the client can be allowed the real money table or not.</p>
     * @return boolean <br> Returns the isRMJoinTableAllowed.</br> 
     */
    public boolean getIsRMJoinTableAllowed() 
    {
        return this.isRMJoinTableAllowed;
    }
    
    /**
     * <p>To get the location verification status.</p>
     * @return byte <br>Returns the locationStatus.</br>
     */
    public byte getLocationStatus() 
    {
        return this.locationStatus;
    }
    
    /**
     * <p>To set the error code.</p>
     * @param errorCode <br>The errorCode to set.</br>
     */
    public void setErrorCode(int errorCode) 
    {
        this.errorCode = errorCode;
    }
    
    /**
     * <p>To set if the client can be allowed the play money table or not.</p>
     * @param isPMJoinTableAllowed2 <br>The isPMJoinTableAllowed to set.</br>
     */
    public void setIsPMJoinTableAllowed(boolean isPMJoinTableAllowed2) 
    {
        this.isPMJoinTableAllowed = isPMJoinTableAllowed2;
    }
    
    /**
     * <p>To set if the client can be allowed the real money table or not.</p>
     * @param isRMJoinTableAllowedBit <br>The isRMJoinTableAllowed to set.</br>
     */
    public void setIsRMJoinTableAllowed(boolean isRMJoinTableAllowedBit) 
    {
        this.isRMJoinTableAllowed = isRMJoinTableAllowedBit;
    }
    
    /**
     * <p>To set the location verification status.</p>
     * @param locationStatus <br>The locationStatus to set.</br>
     */
    public void setLocationStatus(byte locationStatus) {
        this.locationStatus = locationStatus;
    }

    public String toString() 
    {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber 
         + "|iRMJTA-" + isRMJoinTableAllowed + "|lS-" + locationStatus +
         "|iPMJTA-" + isPMJoinTableAllowed + "|eC-" + errorCode;
    }
}
