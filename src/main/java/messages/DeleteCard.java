/*
 * Carries a single int card id as a Message.
 */
package messages;

import common.Message;

public class DeleteCard extends Message
{
    private int cardId;
	private static final String MESSAGE_NAME = "DeleteCard";

    public DeleteCard()
    {
    }

    public DeleteCard(int cardId)
    {
        this.cardId = cardId;
    }
    
    /**
     * msgNumber comes first. Both parameters are int, so swapping them compiles without error.
     */
    public DeleteCard(int msgNumber, int cardId)
    {
        super(msgNumber);
        this.cardId = cardId;
    }
    
    /**
     * @return Returns the cardId.
     */
    public int getCardId() {
        return cardId;
    }
    /**
     * @param cardId The cardId to set.
     */
    public void setCardId(int cardId) {
        this.cardId = cardId;
    }
    
    public final String _getMessageName()
    {
       return MESSAGE_NAME;
    }
    
    /**
     * For example, card 17 prints as |cI-17 after the name and number tags.
     */
    public String toString()
    {
        return new StringBuffer(150)
		            .append("|MN-")
		            .append(MESSAGE_NAME)
		            .append("|mN-")
		            .append(this.msgNumber)
		            .append("|cI-")		
		            .append(cardId)
		            .toString();
    }
}
