/*
 * Message that carries a raw Map of literals for a language pack update; it keeps the map
 * reference unchanged and exposes it through a getter and setter.
 */
package messages;

import common.Message;

import java.util.Map;

public class LSDynamicLanguagePackUpdate extends Message

    {
    private final static String MESSAGE_NAME =
        "LSDynamicLanguagePackUpdate";
    /**
     * Raw Map with no key or value types, so readers must cast entries; the instance passed in is
     * the one returned, so changes by either side are shared.
     */
    private Map literalsMap;

    public LSDynamicLanguagePackUpdate()
        {
        super();
        }

    public LSDynamicLanguagePackUpdate(int msgNumber, Map literalsMap)
        {
        super(msgNumber);
        this.literalsMap = literalsMap;
        }

    public LSDynamicLanguagePackUpdate(Map literalsMap)
        {
        this.literalsMap = literalsMap;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public Map getLiteralsMap()
        {
        return literalsMap;
        }

    public void setLiteralsMap(Map literalsMap)
        {
        this.literalsMap = literalsMap;
        }

    /**
     * The map prints through its own toString, for example "|lM-{k=v}", or as "null" when unset.
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).
            append("|mN-").append(msgNumber).append("|lM-").append(literalsMap).
            toString();
        }
    }
