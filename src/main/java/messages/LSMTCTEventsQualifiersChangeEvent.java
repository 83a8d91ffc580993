/*
 * Pairs an MTCT id with two raw lists, mtctEvents and qualifiers, as one Message that is either
 * numbered through the Message constructor or left to its no-argument one. Both lists are held by
 * reference, so the getters hand back the caller's own objects, and nothing here copies them or
 * checks their contents.
 */
package messages;

import common.Message;

import java.util.List;

public class LSMTCTEventsQualifiersChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTEventsQualifiersChangeEvent";

    private int  mtctId;
    private List mtctEvents;
    private List qualifiers;

    public LSMTCTEventsQualifiersChangeEvent() {
    }

    /**
     * Argument order is id, events, then qualifiers; both lists have the raw List type, so
     * swapping them still compiles.
     */
    public LSMTCTEventsQualifiersChangeEvent(int messageNumber, int mtctId, List mtctEvents, List qualifiers) {
        super(messageNumber);
        this.mtctId       	= mtctId;
        this.mtctEvents      = mtctEvents;
        this.qualifiers    = qualifiers;
    }

    public LSMTCTEventsQualifiersChangeEvent(int mtctId, List mtctEvents, List qualifiers) {
        super();
        this.mtctId       	= mtctId;
        this.mtctEvents    = mtctEvents;
        this.qualifiers     = qualifiers;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getMtctEvents() {
        return mtctEvents;
    }

    public int getMtctId() {
        return mtctId;
    }

    public List getQualifiers() {
        return qualifiers;
    }

    public void setMtctEvents(List mtctEvents) {
        this.mtctEvents = mtctEvents;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setQualifiers(List qualifiers) {
        this.qualifiers = qualifiers;
    }

    /**
     * Each list prints through its toString, so empty lists give |mE-[]|q-[] and null ones give
     * |mE-null|q-null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|mE-").append       (mtctEvents);
        sb.append("|q-").append        (qualifiers);

        return sb.toString();
    }



}
