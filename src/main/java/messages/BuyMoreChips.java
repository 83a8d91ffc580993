/*
 * Carries a long amount, a long conversationId and a byte includePartnerWallet, filled by a
 * constructor or by setters. It is the only message in this package section that overrides
 * isPrivileged, and its override answers true.
 */
package messages;

import common.Message;

public class BuyMoreChips extends Message
{
    private static final String MESSAGE_NAME = "BuyMoreChips";

    private long amount;
    private long conversationId;
    /**
     * A byte rather than a boolean, so any value from -128 to 127 can be stored; nothing here
     * limits it to 0 or 1, and toString prints the number, for example |iPW-1.
     */
    private byte includePartnerWallet;

    public BuyMoreChips()
    {}

    public BuyMoreChips(final int msgNumber, final long amount, final long conversationId, final byte includePartnerWallet)
    {
        super(msgNumber);

        this.amount = amount;
        this.conversationId = conversationId;
        this.includePartnerWallet = includePartnerWallet;
    }

    public BuyMoreChips(final long amount, final long conversationId, final byte includePartnerWallet)
    {
        this.amount = amount;
        this.conversationId = conversationId;
        this.includePartnerWallet = includePartnerWallet;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getAmount()
    {
        return amount;
    }

    public long getConversationId()
    {
        return conversationId;
    }

    public byte getIncludePartnerWallet()
    {
        return includePartnerWallet;
    }

    /**
     * Returns true for every instance whatever the field values; how that flag is used is decided
     * by Message's callers.
     */
    @Override
    public boolean isPrivileged()
    {
        return true;
    }

    public void setAmount(final long amount)
    {
        this.amount = amount;
    }

    public void setConversationId(final long conversationId)
    {
        this.conversationId = conversationId;
    }

    public void setIncludePartnerWallet(final byte includePartnerWallet)
    {
        this.includePartnerWallet = includePartnerWallet;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        // The long amount is printed unformatted, so 2500 appears as |a-2500.
        sb.append("|a-").append(amount);
        sb.append("|cI-").append(conversationId);
        sb.append("|iPW-").append(includePartnerWallet);

        return sb.toString();
    }
}
