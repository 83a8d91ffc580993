/*
 * Combines several message handlers into one handler for a single peer id and domain. Incoming
 * messages are offered to the handlers newest first, stopping at the first that reports it handled
 * the message. Connection events reach every handler. Lost and restored events are then also
 * passed to an optional Listener. A backend attached to the list is propagated to all current and
 * later handlers, and outgoing sends are routed through it.
 */
package com.zenrino.pgbackend.impl;

import com.zenrino.pgbackend.IPGMessageHandler;
import com.zenrino.pgbackend.IPGPokerBackend;

import common.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseMessageHandlerList implements IPGMessageHandler {
	public static interface Listener {
		public void connectionLost(BaseMessageHandlerList list);
		public void connectionRestored(BaseMessageHandlerList list);
	}
	/**
	 * Iteration runs over a snapshot, so handlers may add or remove handlers while a message is
	 * being dispatched.
	 */
	final protected List<IPGMessageHandler> handlerList = new CopyOnWriteArrayList<IPGMessageHandler>();
	final protected IPGPokerBackend.Domain domain;
	final protected int peerId;

	protected Listener listener;

	protected IPGPokerBackend backend;

	public BaseMessageHandlerList(IPGPokerBackend.Domain domain, int peerId) {
		this.domain = domain;
		this.peerId = peerId;
	}

	public void addHandler (IPGMessageHandler handler) {
		// Inserting at index 0 gives the newest handler the first chance at each message.
		this.handlerList.add(0, handler);
		// Before attachedToBackend has run this passes null. The later attach call then hands
		// every handler the real backend.
		handler.attachedToBackend(this.backend);
	}
	public void removeHandler (IPGMessageHandler handler) {
		this.handlerList.remove(handler);
	}

	public void setListener (Listener listener) {
		this.listener = listener;
	}

	@Override
	public void attachedToBackend(IPGPokerBackend backend) {
		this.backend = backend;
		for (IPGMessageHandler handler : this.handlerList) {
			handler.attachedToBackend(
				backend
			);
		}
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

	@Override
	public boolean handleMessage(Message message) {
		for (IPGMessageHandler handler : this.handlerList) {
			if (handler.handleMessage(message)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void connectionLost() {
		for (IPGMessageHandler handler : this.handlerList) {
			handler.connectionLost();
		}
		if (this.listener != null) {
			this.listener.connectionLost(this);
		}
	}

	@Override
	public void connectionRestored() {
		for (IPGMessageHandler handler : this.handlerList) {
			handler.connectionRestored();
		}
		if (this.listener != null) {
			this.listener.connectionRestored(this);
		}
	}

	@Override
	public void connectionTerminated() {
		// Termination is not reported to the listener, only lost and restored events are.
		for (IPGMessageHandler handler : this.handlerList) {
			handler.connectionTerminated();
		}
	}

	public void send(Message message) {
		// A peerId of 0 means no specific peer, so the message goes to the whole domain instead.
		if (this.peerId != 0) {
			this.backend.send(message, this.peerId);
		} else {
			this.backend.send(message, this.domain);
		}
	}
	/**
	 * Unlike send, this uses peerId even when it is 0.
	 */
	public void sendToPeer(Message message) {
		this.backend.send(message, this.peerId);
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
}
