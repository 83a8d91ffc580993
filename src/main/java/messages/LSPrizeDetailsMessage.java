/*
 * Carries a StringEx prize text, a raw List tooltip and a byte ticket type as a Message, each set
 * through a constructor or setter and read back through a getter. The constructor taking messageNo
 * forwards it to Message, and the other constructors leave the number to Message's no-argument
 * constructor.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class LSPrizeDetailsMessage extends Message {

	private static final String MESSAGE_NAME="LSPrizeDetailsMessage";
    private StringEx prizeMessage;
    /**
     * A raw List, so element types are not checked here, and the reference passed in is stored as
     * is, so later changes by the caller show through.
     */
    private List tooltip;
    private byte ticketType;

    public LSPrizeDetailsMessage() {
    }

    public LSPrizeDetailsMessage(int messageNo,StringEx prizeMessage,List tooltip,byte ticketType) {
		super(messageNo);
        this.prizeMessage=prizeMessage;
        this.tooltip=tooltip;
        this.ticketType=ticketType;
    }

    public LSPrizeDetailsMessage(StringEx prizeMessage,List tooltip,byte ticketType) {
        this.prizeMessage=prizeMessage;
        this.tooltip=tooltip;
        this.ticketType=ticketType;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public StringEx getPrizeMessage() {
        return prizeMessage;
    }

    public byte getTicketType() {
        return ticketType;
    }

    public List getTooltip() {
        return tooltip;
    }

    public void setPrizeMessage(StringEx prizeMessage) {
        this.prizeMessage=prizeMessage;
    }

    public void setTicketType(byte ticketType) {
        this.ticketType=ticketType;
    }

    public void setTooltip(List tooltip) {
        this.tooltip=tooltip;
    }


    /**
     * The byte ticket type is widened to int when appended, so a value of (byte)0xFF prints as -1.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|pM-")
            .append(this.prizeMessage)
            .append("|t-")
            .append(this.tooltip)
            .append("|tT-")
            .append(this.ticketType).toString();
    }
}
