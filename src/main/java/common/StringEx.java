package common;

import java.io.Serializable;
import java.util.Vector;

/**
 * Localisable text sent by the server: a template id plus its parameter values (Integer, Long,
 * String or currency amounts). A negative template id with a single parameter means that the
 * parameter is the text itself.
 */
public class StringEx implements Serializable {

    private int templateID;
    private Vector parameterValues;
    /**
     * True when the template belongs to the lobby (LP) string set rather than the table one.
     */
    private boolean isLPElement;

    public StringEx() {
    }

    public StringEx(int templateID, Vector parameterValues) {
        this.templateID = templateID;
        this.parameterValues = parameterValues;
    }

    public StringEx(int templateID, Vector parameterValues, boolean isLPElement) {
        this(templateID, parameterValues);
        this.isLPElement = isLPElement;
    }

    public int getTemplateID() {
        return templateID;
    }

    public Vector getParameterValues() {
        return parameterValues;
    }

    public boolean getIsLPElement() {
        return isLPElement;
    }

    /**
     * The text without template resolution: the parameter values joined by spaces, which for plain
     * text (template id below 0, one parameter) is the text itself.
     */
    public String readAsPlainString() {
        StringBuffer text = new StringBuffer();
        if (parameterValues != null) {
            for (Object value : parameterValues) {
                if (text.length() > 0) text.append(' ');
                text.append(value);
            }
        }
        return text.toString();
    }

    public String toString() {
        return new StringBuffer().append("|tI-").append(templateID).append("|pV-").append(parameterValues)
                .append("|iLPE-").append(isLPElement).toString();
    }
}
