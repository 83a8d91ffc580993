/*
 * Message that carries a list of joined waitlists. It holds the list reference given to a
 * constructor or setter and renders it in a pipe-delimited debug string.
 */
package messages;

import common.Message;

import java.util.List;

public class JoinWaitlistRefresh extends Message

    {
    private final static String MESSAGE_NAME = "JoinWaitlistRefresh";
    private List joinedLists;

    public JoinWaitlistRefresh()
        {
        super();
        }

    public JoinWaitlistRefresh(int msgNumber, List joinedLists)
        {
        super(msgNumber);
        this.joinedLists = joinedLists;
        }

    /**
     * With no msgNumber argument, the implicit no-arg Message constructor runs, so msgNumber keeps
     * whatever that constructor leaves.
     */
    public JoinWaitlistRefresh(List joinedLists)
        {
        this.joinedLists = joinedLists;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public List getJoinedLists()
        {
        return joinedLists;
        }

    public void setJoinedLists(List joinedLists)
        {
        this.joinedLists = joinedLists;
        }

    /**
     * Example: msgNumber 7 and a list [3, 5] give "|MN-JoinWaitlistRefresh|mN-7|jL-[3, 5]"; a null
     * list prints as "null".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|jL-").append(joinedLists)
            .toString();
        }
    }
