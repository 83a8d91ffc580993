/*
 * Keeps components in a map keyed by string and broadcasts notifications to all of them, catching
 * each component's exception so the rest still receive the notification.
 */
package com.zenrino.components;

import com.zenrino.utils.LoggerD;

import java.util.HashMap;
import java.util.Map;

public class ComponentManager {
    protected final Map<String, IComponent> components = new HashMap<String, IComponent>();
    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    /**
     * If the key is already in use, the new component replaces the old one.
     */
    public void registerComponent(String key, IComponent component) {
        components.put(key, component);
    }

    public void unregisterComponent(String key) {
        components.remove(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends IComponent> T getComponent(String key) {
        return (T) components.get(key);
    }

    public void notifyComponents(final IComponent.Notification notification) {
        for (IComponent component : components.values()) {
            try {
                component.onComponentNotification(notification);
            } catch (Exception e) {
                if (log.isLoggableE()) {
                    log.e("onLoggedIn:", e);
                }
            }
        }
    }

}
