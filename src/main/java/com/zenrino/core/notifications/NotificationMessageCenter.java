package com.zenrino.core.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide message board: handlers register for a message class, and post hands a message to
 * every handler registered for its class (or one of its superclasses and interfaces).
 */
public class NotificationMessageCenter {

    /** Marker of the messages that can be posted. */
    public interface MessageInterface {
    }

    /** Receives the posted messages of the classes it registered for. */
    public interface CommonHandlerInterface {
        void handleNotification(MessageInterface message);
    }

    private static final Map<Class<?>, List<CommonHandlerInterface>> handlers = new HashMap<Class<?>, List<CommonHandlerInterface>>();

    public static void register(Class<? extends MessageInterface> messageClass, CommonHandlerInterface handler) {
        synchronized (handlers) {
            List<CommonHandlerInterface> list = handlers.get(messageClass);
            if (list == null) {
                list = new ArrayList<CommonHandlerInterface>();
                handlers.put(messageClass, list);
            }
            if (!list.contains(handler)) {
                list.add(handler);
            }
        }
    }

    /** Removes handler from the handlers of messageClass; drops the class once it has none left. */
    public static void unregister(Class<? extends MessageInterface> messageClass, CommonHandlerInterface handler) {
        synchronized (handlers) {
            List<CommonHandlerInterface> list = handlers.get(messageClass);
            if (list != null) {
                list.remove(handler);
                if (list.isEmpty()) {
                    handlers.remove(messageClass);
                }
            }
        }
    }

    /** Calls the handlers of message on the calling thread. */
    public static void post(MessageInterface message) {
        List<CommonHandlerInterface> targets = new ArrayList<CommonHandlerInterface>();
        synchronized (handlers) {
            for (Map.Entry<Class<?>, List<CommonHandlerInterface>> entry : handlers.entrySet()) {
                if (entry.getKey().isInstance(message)) {
                    for (CommonHandlerInterface handler : entry.getValue()) {
                        if (!targets.contains(handler)) {
                            targets.add(handler);
                        }
                    }
                }
            }
        }
        for (CommonHandlerInterface handler : targets) {
            handler.handleNotification(message);
        }
    }
}
