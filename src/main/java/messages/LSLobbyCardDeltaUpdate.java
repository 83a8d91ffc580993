/*
 * Message that carries lobby card changes: a raw list of delta updates, a raw list giving the
 * order of all cards, a snapshot time in nanoseconds and a lobby type code. Both constructors set
 * all four fields, and only the longer one forwards msgNumber to Message. Getters return the
 * stored list objects, and toString prints every field after the message name and number.
 */
package messages;

import common.Message;

import java.util.List;

public class LSLobbyCardDeltaUpdate extends Message

    {
    private final static String MESSAGE_NAME = "LSLobbyCardDeltaUpdate";
    /**
     * Both lists are raw and held by reference, so a caller that keeps and edits its list changes
     * what this message reports.
     */
    private List deltaUpdatesList;
    private List allCardsOrder;
    /**
     * Stored as a long with no unit conversion or range check.
     */
    private long snapShotTimeInNanos;
    /**
     * Any int is accepted; no set of lobby types is enforced here.
     */
    private int lobbyType;

    public LSLobbyCardDeltaUpdate()
        {
        super();
        }

    public LSLobbyCardDeltaUpdate(int msgNumber, List deltaUpdatesList,
        List allCardsOrder, long snapShotTimeInNanos, int lobbyType)
        {
        super(msgNumber);
        this.deltaUpdatesList = deltaUpdatesList;
        this.allCardsOrder = allCardsOrder;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.lobbyType = lobbyType;
        }

    /**
     * Without msgNumber, the value comes from Message's no-arg constructor.
     */
    public LSLobbyCardDeltaUpdate(List deltaUpdatesList, List allCardsOrder,
        long snapShotTimeInNanos, int lobbyType)
        {
        this.deltaUpdatesList = deltaUpdatesList;
        this.allCardsOrder = allCardsOrder;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.lobbyType = lobbyType;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public List getAllCardsOrder()
        {
        return allCardsOrder;
        }

    public List getDeltaUpdatesList()
        {
        return deltaUpdatesList;
        }

    public int getLobbyType()
        {
        return lobbyType;
        }

    public long getSnapShotTimeInNanos()
        {
        return snapShotTimeInNanos;
        }

    public void setAllCardsOrder(List allCardsOrder)
        {
        this.allCardsOrder = allCardsOrder;
        }

    public void setDeltaUpdatesList(List deltaUpdatesList)
        {
        this.deltaUpdatesList = deltaUpdatesList;
        }

    public void setLobbyType(int lobbyType)
        {
        this.lobbyType = lobbyType;
        }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos)
        {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        }

    /**
     * Deltas [d1], order [c1, c2], time 10, lobbyType 2 and msgNumber 8 print as
     * "|MN-LSLobbyCardDeltaUpdate|mN-8|dUL-[d1]|aCO-[c1, c2]|sSTIN-10|lT-2".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|dUL-").append(
            deltaUpdatesList).append("|aCO-").append(allCardsOrder).append(
            "|sSTIN-").append(snapShotTimeInNanos).append("|lT-").append(
            lobbyType).toString();
        }
    }
