/*
 * Message that carries two authorization strings, a session id and a participation id, along with
 * an mtctId. It stores them as given by a constructor or the setters and prints them in session,
 * participation, mtctId order.
 */
package messages;

import common.Message;

public class LSItaliaAuthorizationCodes extends Message

    {
    private final static String MESSAGE_NAME = "LSItaliaAuthorizationCodes";
    /**
     * Neither id string is validated; a null id is stored and prints as "null".
     */
    private String sessionId;
    private String participationId;
    private int mtctId;

    public LSItaliaAuthorizationCodes()
        {
        super();
        }

    public LSItaliaAuthorizationCodes(int msgNumber, String sessionId,
        String participationId, int mtctId)
        {
        super(msgNumber);
        this.sessionId = sessionId;
        this.participationId = participationId;
        this.mtctId = mtctId;
        }

    /**
     * Leaves msgNumber to Message's no-arg constructor; the four-argument form sets it.
     */
    public LSItaliaAuthorizationCodes(String sessionId,
        String participationId, int mtctId)
        {
        this.sessionId = sessionId;
        this.participationId = participationId;
        this.mtctId = mtctId;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public int getMtctId()
        {
        return mtctId;
        }

    public String getParticipationId()
        {
        return participationId;
        }

    public String getSessionId()
        {
        return sessionId;
        }

    public void setMtctId(int mtctId)
        {
        this.mtctId = mtctId;
        }

    public void setParticipationId(String participationId)
        {
        this.participationId = participationId;
        }

    public void setSessionId(String sessionId)
        {
        this.sessionId = sessionId;
        }

    /**
     * sessionId "S1", participationId "P2", mtctId 4 and msgNumber 3 give
     * "|MN-LSItaliaAuthorizationCodes|mN-3|sI-S1|pI-P2|mI-4".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sI-").append(
            sessionId).append("|pI-").append(participationId).append("|mI-").
            append(mtctId).toString();
        }
    }
