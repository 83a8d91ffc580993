/*
 * Carries one String favorite id as a Message, set by constructor or setter and returned
 * unchanged.
 */
package messages;

import common.Message;

public class DeleteFavoriteCard extends Message
{
    private String favoriteId;
	private static final String MESSAGE_NAME = "DeleteFavoriteCard";

    public DeleteFavoriteCard()
    {
    }

    /**
     * Passes msgNumber to Message before storing the id.
     */
    public DeleteFavoriteCard( int msgNumber,
                                String favoriteId)
    {
       super(msgNumber);
       this.favoriteId = favoriteId;
    }

    /**
     * Takes no msgNumber, so the number is whatever Message's no-argument constructor leaves.
     */
    public DeleteFavoriteCard( String favoriteId)
    {
       this.favoriteId = favoriteId;
    }

    public String getFavoriteId()
    {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId)
    {
        this.favoriteId = favoriteId;
    }

    public final String _getMessageName()
    {
       	return MESSAGE_NAME;
    }

    /**
     * A null id prints as |fI-null, so the line keeps the same shape whether or not the id was
     * set.
     */
    public String toString()
    {
        return new StringBuffer(100)
                            .append("|MN-")
                            .append(MESSAGE_NAME)
                            .append("|mN-")
                            .append(this.msgNumber)
                            .append("|fI-")
                            .append(favoriteId)
                            .toString();
    }

}
