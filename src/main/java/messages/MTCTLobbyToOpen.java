/*
 * Carries a tournament id with a category and a domain number as a Message, built with or without
 * a message number passed up to Message; all three are mutable ints that toString renders as
 * tagged pipe-separated pairs.
 */
package messages;

import common.Message;

public class MTCTLobbyToOpen extends Message
{
    private int category;

    private int domain;

    private int mtctId;

    public MTCTLobbyToOpen()
    {
    }

    /**
     * Arguments come in the order id, category, domain, not the field order, and all are ints, so
     * a swapped call still compiles.
     */
    public MTCTLobbyToOpen(int mtctId, int category, int domain)
    {
        this.mtctId = mtctId;

        this.category = category;

        this.domain = domain;
    }

    public MTCTLobbyToOpen(int msgNumber, int mtctId, int category, int domain)
    {
        super(msgNumber);
        this.mtctId = mtctId;

        this.category = category;

        this.domain = domain;
    }

    private static final String MESSAGE_NAME = "MTCTLobbyToOpen";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getCategory()
    {
        return category;
    }

    public int getDomain()
    {
        return domain;
    }

    public int getMtctId()
    {
        return mtctId;
    }

    public void setCategory(int category)
    {
        this.category = category;
    }

    public void setDomain(int domain)
    {
        this.domain = domain;
    }

    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

    public String toString()
    {
        // Example: msgNumber 5, id 42, category 1, domain 3 gives
        // |MN-MTCTLobbyToOpen|mN-5|mI-42|c-1|d-3.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|c-"
        + category + "|d-" + domain;
    }
}
