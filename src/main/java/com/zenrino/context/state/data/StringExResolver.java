package com.zenrino.context.state.data;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.state.SessionState;
import com.zenrino.resources.ResourcesManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves server string template ids (common.StringEx) to template texts. Texts the server sends
 * (DynamicStringEx, language pack updates) are held here; an id not held is asked of the fallback
 * resolver, ending at ResourceResolver (the open session's server texts, then the local resources).
 */
public class StringExResolver {

    /**
     * Resource key of a template text in the local string bundles: "string_ex_format_" + template id.
     */
    public static final String RESOURCE_KEY_PREFIX = "string_ex_format_";

    private static final StringExResolver RESOURCE_RESOLVER = new StringExResolver(null) {
        @Override
        protected String resolveMissing(int templateId, boolean isLPElement) {
            // The texts the server sent this session (its own, not its fallback, which is this).
            BaseApplicationController app = BaseApplicationController.instance();
            SessionState session = app == null ? null : app.appContext().sessionState();
            String server = session == null ? null : session.backendDataState().stringExResolver().strings.get(templateId);
            return server != null ? server : ResourcesManager.getString(RESOURCE_KEY_PREFIX + templateId, true);
        }
    };

    private final Map<Integer, String> strings = new ConcurrentHashMap<Integer, String>();
    private final StringExResolver fallback;

    public StringExResolver(StringExResolver fallback) {
        this.fallback = fallback;
    }

    /**
     * The shared resolver over the open session's server texts, then the local (localized) string
     * resources.
     */
    public static StringExResolver ResourceResolver() {
        return RESOURCE_RESOLVER;
    }

    public String resolve(int templateId) {
        return resolve(templateId, false);
    }

    /**
     * The template text, or null when no source has it. isLPElement (the id belongs to the
     * server's language pack) is passed along the chain; every source is asked either way.
     */
    public String resolve(int templateId, boolean isLPElement) {
        String s = strings.get(templateId);
        return s != null ? s : resolveMissing(templateId, isLPElement);
    }

    protected String resolveMissing(int templateId, boolean isLPElement) {
        return fallback != null ? fallback.resolve(templateId, isLPElement) : null;
    }

    /**
     * Sets (overrides) the text of one id; null removes it.
     */
    public void updateStringId(int templateId, String text) {
        if (text == null) {
            strings.remove(templateId);
        } else {
            strings.put(templateId, text);
        }
    }

    /**
     * Adds a language pack: id (number or numeric string) to text.
     */
    public void updateWithMap(Map<?, ?> idToString) {
        if (idToString == null) {
            return;
        }
        for (Map.Entry<?, ?> e : idToString.entrySet()) {
            Object key = e.getKey();
            try {
                int id = key instanceof Number ? ((Number) key).intValue() : Integer.parseInt(String.valueOf(key).trim());
                updateStringId(id, e.getValue() == null ? null : e.getValue().toString());
            } catch (NumberFormatException ignored) {
                // not a template id
            }
        }
    }
}
