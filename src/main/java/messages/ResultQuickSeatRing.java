/*
 * Carries the result of a quick-seat request as a Message: table and table-info ids, seat count,
 * peer id, error code, seat number and a long expiry value for the blocked seat. Both constructors
 * fill all seven fields, the first also passing msgNumber to Message, and setters replace them one
 * by one. toString prints every field after the name and msgNumber.
 */
package messages;

import common.Message;

public class ResultQuickSeatRing extends Message {
    private static final String MESSAGE_NAME = "ResultQuickSeatRing";
    private int tableId;
    private int tableInfoId;
    private int maxNoOfSeats;
    private int peerId;
    /**
     * Stored as a raw int; this class attaches no meaning to particular values and does not tie it
     * to the other fields.
     */
    private int errorCode;
    /**
     * No check keeps this within maxNoOfSeats; it is stored as given.
     */
    private int seatNo;
    /**
     * The only long field, so it can hold values wider than an int; its unit is not fixed by this
     * class.
     */
    private long blockSeatExpiresAt;

    public ResultQuickSeatRing() {
    }

    /**
     * Six int parameters in a row mean a swapped argument still compiles; callers must keep this
     * exact order.
     */
    public ResultQuickSeatRing(int msgNumber, int tableId, int tableInfoId, int maxNoOfSeats, int peerId, int errorCode, int seatNo, long blockSeatExpiresAt) {
        super(msgNumber);
        this.tableId = tableId;
        this.tableInfoId = tableInfoId;
        this.maxNoOfSeats = maxNoOfSeats;
        this.peerId = peerId;
        this.errorCode = errorCode;
        this.seatNo = seatNo;
        this.blockSeatExpiresAt = blockSeatExpiresAt;
    }

    /**
     * Same order as above minus msgNumber, which is left to Message's no-argument constructor.
     */
    public ResultQuickSeatRing(int tableId, int tableInfoId, int maxNoOfSeats, int peerId, int errorCode, int seatNo, long blockSeatExpiresAt) {
        this.tableId = tableId;
        this.tableInfoId = tableInfoId;
        this.maxNoOfSeats = maxNoOfSeats;
        this.peerId = peerId;
        this.errorCode = errorCode;
        this.seatNo = seatNo;
        this.blockSeatExpiresAt = blockSeatExpiresAt;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getBlockSeatExpiresAt() {
        return this.blockSeatExpiresAt;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getMaxNoOfSeats() {
        return this.maxNoOfSeats;
    }

    public int getPeerId() {
        return this.peerId;
    }

    public int getSeatNo() {
        return this.seatNo;
    }

    public int getTableId() {
        return this.tableId;
    }

    public int getTableInfoId() {
        return this.tableInfoId;
    }

    public void setBlockSeatExpiresAt(long blockSeatExpiresAt) {
        this.blockSeatExpiresAt = blockSeatExpiresAt;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMaxNoOfSeats(int maxNoOfSeats) {
        this.maxNoOfSeats = maxNoOfSeats;
    }

    public void setPeerId(int peerId) {
        this.peerId = peerId;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTableInfoId(int tableInfoId) {
        this.tableInfoId = tableInfoId;
    }

    /**
     * For msgNumber 1, tableId 10, tableInfoId 3, 6 seats, peerId 77, errorCode 0, seatNo 4 and
     * expiry 5000 this yields
     * |MN-ResultQuickSeatRing|mN-1|tI-10|tII-3|mNOS-6|pI-77|eC-0|sN-4|bSEA-5000.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append(
                "|tI-").append(this.tableId).append("|tII-").append(this.tableInfoId).append("|mNOS-").append(
                this.maxNoOfSeats).append("|pI-").append(this.peerId).append("|eC-").append(this.errorCode).append(
                "|sN-").append(this.seatNo).append("|bSEA-").append(this.blockSeatExpiresAt).toString();
    }
}
