/*
 * Base for message handlers that dispatch by reflection. At construction it scans the runtime
 * class and its superclasses for methods tagged with MessageHandlerTag, keyed by their first
 * parameter type. handleMessage looks up the incoming message's exact class and invokes the
 * matching method on this object. A handler can be built standalone, or with a
 * BaseMessageHandlerList it joins immediately. The nested ShowVo holds static show-cards data that
 * is shared by every instance.
 */
package com.zenrino.pgbackend.impl;

import com.zenrino.pgbackend.IPGMessageHandler;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.vo.Card;
import com.zenrino.utils.LoggerD;

import common.Message;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import messages.ShowCards;

public class BaseMessagesHandler implements IPGMessageHandler {

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    protected boolean isShowCards=false;
    /**
     * All ShowVo fields are static, so every handler reads and writes one shared copy.
     */
    public static class ShowVo{
        private static ShowCards sMessage;
        private static String sPlayerId;
		private static int showCards;
        public static String getsPlayerId() {
            return sPlayerId;
        }
        public static void setsPlayerId(String sPlayerId) {
            ShowVo.sPlayerId = sPlayerId;
        }
		public static int getShowCards() {
			return showCards;
		}
		public static void setShowCards(int showCard) {
			showCards = showCard;
		}
		public static void setsMessage(ShowCards message) {
			sMessage=message;
		}
		public static ShowCards getsMessage()
		{
			return sMessage;
		}
    }
	public BaseMessagesHandler(IPGPokerBackend.Domain peerDomain, int peerId) {
		this.peerId = peerId;
		this.domain = peerDomain;
		// Because getClass returns the runtime class, methods declared in subclasses are included
		// even though their constructors have not run yet.
		prepareMessageHandlerMap();
	}

	public BaseMessagesHandler(BaseMessageHandlerList handlerList) {
		this.peerId = handlerList.getPeerId();
		this.domain = handlerList.getPeerDomain();
		this.handlerList = handlerList;
		prepareMessageHandlerMap();
		// The list inserts this handler at the front and calls attachedToBackend with whatever
		// backend the list currently holds.
		handlerList.addHandler(this);
	}

	@Override
	public void attachedToBackend(IPGPokerBackend backend) {
		this.backend = backend;
	}

	@Override
	public IPGPokerBackend getBackend() {
		return this.backend;
	}

	@Override
	public int getPeerId() {
		return this.peerId;
	}

	@Override
	public IPGPokerBackend.Domain getPeerDomain() {
		return this.domain;
	}

	// Maps the first parameter type of every @MessageHandlerTag method in the class hierarchy to that method.
	protected void prepareMessageHandlerMap () {
		this.messageHandlers = new HashMap<Class<?>, Method>();
		Class<?> cls = getClass();
		MessageHandlerTag tag;
		// Classes are walked from the runtime class up, and an existing entry is kept. For a
		// shared parameter type, the most derived class's method ends up in the map.
		while (cls != null) {
			Method [] methods = cls.getDeclaredMethods();
			if ((methods != null) && (methods.length > 0)) {
				for (Method method : methods) {
					tag = (MessageHandlerTag)method.getAnnotation(MessageHandlerTag.class); 
					if (tag != null) {
						Class<?> [] parameterTypes = method.getParameterTypes();
						// A tagged method without parameters cannot be keyed, so it is skipped.
						if ((parameterTypes == null) || (parameterTypes.length == 0)) {
							continue;
						}
						if (this.messageHandlers.containsKey(parameterTypes[0])) {
							continue;
						}
						if (!method.isAccessible()) {
							// This lets private or protected handler methods be invoked through
							// Method.invoke.
							method.setAccessible(true);
						}
						this.messageHandlers.put(
							parameterTypes[0],
							method
						);
					}
				}
			}
			cls = cls.getSuperclass();
		}
	}

	// State

	protected IPGPokerBackend backend;
	protected BaseMessageHandlerList handlerList;
	final protected IPGPokerBackend.Domain domain;
	final protected int peerId;
	protected Map<Class<?>, Method> messageHandlers;
	Card[] bestCards;
	Card[] cards;
	protected ShowCards message;
	protected int seatNo;

	// IPGMessageHandler

	@Override
	public boolean handleMessage(Message message) {
		// The lookup uses the exact runtime class, so a handler registered for a superclass of the
		// message is not found.
		Method method = this.messageHandlers.get(message.getClass());
		if (method == null) {
			return false;
		}
		try {
		    if (this.log.isLoggableI()) this.log.i("Handling message: " + message.getClass().getName());
		    Boolean result = (Boolean)method.invoke(this, message);
		    // A void handler method returns null from invoke and counts as handled. A Boolean
		    // result decides the outcome directly.
		    return (result == null) ? true : result.booleanValue();
		} catch (Exception ex) {
		    if (this.log.isLoggableE()) this.log.e("Error handling message: " + message.getClass().getName() + "\n" + message.toString(), ex);
		    // Any failure, including an exception thrown by the handler, is logged with the
		    // message text and rethrown unchecked to the caller of handleMessage.
		    throw new RuntimeException(ex);
		}
	}

	// Backend

	public void registerMessageHandler (IPGMessageHandler handler) {
		this.backend.registerMessageHandler(handler);
	}

	public void send(Message message) {
		if (this.peerId != 0) {
			this.backend.send(message, this.peerId);
		} else {
			this.backend.send(message, this.domain);
		}
	}
	public void send(Message message, int peerId) {
		this.backend.send(message, peerId);
	}
	public void send(Message message, IPGPokerBackend.Domain domain) {
		this.backend.send(message, domain);
	}

	public long serverTimeToLocal(long serverTime) {
		return this.backend.serverTimeToLocal(serverTime);
	}
	public long localTimeToServer(long localTime) {
		return this.backend.localTimeToServer(localTime);
	}

	protected void disconnect () {
		// A handler that joined a list leaves that list. Only a handler registered without a list
		// unregisters from the backend.
		if (this.handlerList != null) {
			this.handlerList.removeHandler(this);
		} else if (this.backend != null) {
			this.backend.unregisterMessageHandler(this);
		}
	}

	// can be removed from outside
	public void removeHandler (){
		// Does nothing for a handler that was not built with a list.
		if (this.handlerList != null) {
			this.handlerList.removeHandler(this);
		}
	}
	
	@Override
	public void connectionLost() {

	}

	@Override
	public void connectionRestored() {

	}

	@Override
	public void connectionTerminated() {

	}
}
