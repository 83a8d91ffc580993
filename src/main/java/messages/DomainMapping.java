/*
 * Wraps a String-to-String Map in one Message; the Map is held and returned by reference.
 */
package messages;

import common.Message;

import java.util.Map;

/**
 * Map of domain names pushed by the server; the client only logs it.
 */
public class DomainMapping extends Message {

    private static final String MESSAGE_NAME = "DomainMapping";
    private Map<String, String> domainMap;

    public DomainMapping() {
    }

    public DomainMapping(Map<String, String> domainMap) {
        this.domainMap = domainMap;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Map<String, String> getDomainMap() {
        return domainMap;
    }

    /**
     * The map prints through its toString as {key=value, ...} after |dM-. The printed order is the
     * iteration order of whatever Map implementation was supplied.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|dM-").append(domainMap).toString();
    }
}
