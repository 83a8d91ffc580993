/*
 * Listener registration contract that DealMakingDetailsVo implements to publish its changes.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

public interface IDealMakingDetailsNotifier
{
	void register(IDealMakingDetailsListener observer);
	void unregister(IDealMakingDetailsListener observer);
	void notifyObservers();
}
