/*
 * Wraps a List of StringEx parts in one Message, stored and returned by reference.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

/**
 * A popup message made of several StringEx parts.
 */
public class PopUpInfoExML extends Message {

    private static final String MESSAGE_NAME = "PopUpInfoExML";
    private List<StringEx> popupTemplate;

    public PopUpInfoExML() {
    }

    public PopUpInfoExML(List<StringEx> popupTemplate) {
        this.popupTemplate = popupTemplate;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List<StringEx> getPopupTemplate() {
        return popupTemplate;
    }

    /**
     * The List prints as [part1, part2], each part showing its own |tI-|pV-|iLPE- text.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|pT-").append(popupTemplate).toString();
    }
}
