/*
 * Wraps one LSDynamicLanguagePackUpdate, dynaDetails, in a Message with the inherited message
 * number. It keeps the given reference without copying it.
 */
package messages;

import common.Message;

public class ResponseLobbyDyna extends Message {

    private static final String MESSAGE_NAME = "ResponseLobbyDyna";



    /**
     * Stays null after the no-arg constructor until setDynaDetails is called.
     */
    private LSDynamicLanguagePackUpdate dynaDetails;

    public ResponseLobbyDyna() {
        super();
    }

    public ResponseLobbyDyna(int messageNumber, LSDynamicLanguagePackUpdate dynaDetails) {
        super(messageNumber);
        this.dynaDetails = dynaDetails;
    }

    public ResponseLobbyDyna(LSDynamicLanguagePackUpdate dynaDetails) {
        super();
        this.dynaDetails = dynaDetails;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public LSDynamicLanguagePackUpdate getDynaDetails() {
        return dynaDetails;
    }

    public void setDynaDetails(LSDynamicLanguagePackUpdate dynaDetails) {
        this.dynaDetails = dynaDetails;
    }

    /**
     * Relies on LSDynamicLanguagePackUpdate's toString for the detail part, which follows the
     * fixed |MN- name and the |mN- number.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|dD-");
        buff.append(this.dynaDetails);
        return buff.toString();
    }
}
