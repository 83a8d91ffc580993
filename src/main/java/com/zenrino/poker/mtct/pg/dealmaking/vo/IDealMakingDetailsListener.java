/*
 * Callback that receives the details object on each notifyObservers call.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

public interface IDealMakingDetailsListener
{
	void update(DealMakingDetailsVo gameScreenModel);
}
