package com.zenrino.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills named variables into a template. A variable is written as its id, "scope:name" (lower-case
 * letters, the name also digits and '-'), e.g. "https://host/page?sso=session:sso", or as a bare
 * hyphenated name such as "lobby-url" (the casino game's ids). Ids that the resolver doesn't know
 * (null) stay as written, so "https://" and the like are left alone.
 */
public class NamedMessageFormat {

    private static final Pattern VARIABLE = Pattern.compile("[a-z]+:[a-z][a-z0-9-]*|[a-z]+(?:-[a-z0-9]+)+");
    private static final LoggerD.Log log = LoggerD.getLogger(NamedMessageFormat.class.getSimpleName());

    /**
     * Gives the value of a variable id, or null when it has none.
     */
    public interface IVariableResolver {
        String get(String varId);
    }

    /**
     * Answers every id with one value, set before each use (e.g. the domain tried next).
     */
    public static class SingleValueResolver implements IVariableResolver {
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String get(String varId) {
            return value;
        }
    }

    public static String format(String template, IVariableResolver resolver) {
        return format(template, resolver, false);
    }

    /**
     * With logUnresolved set, each variable-like id left unresolved is logged.
     */
    public static String format(String template, IVariableResolver resolver, boolean logUnresolved) {
        if (template == null || resolver == null) {
            return template;
        }
        Matcher m = VARIABLE.matcher(template);
        StringBuffer sb = new StringBuffer(template.length());
        while (m.find()) {
            String value = resolver.get(m.group());
            if (value == null && logUnresolved) {
                log.d("unresolved variable " + m.group() + " in " + template);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
