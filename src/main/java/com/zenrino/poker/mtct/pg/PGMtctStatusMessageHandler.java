/*
 * Relays tournament final-table and blind-level messages to a listener, doing nothing while no
 * listener is set. For level info, a non-positive next-level value is passed on as 0. For blind
 * level type 1 the value is passed unchanged. For other types it is treated as a server timestamp
 * and converted with serverTimeToLocal before the listener is called.
 */
package com.zenrino.poker.mtct.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;

import messages.MTTournamentFinalTable;
import messages.TourneyLevelInfo;

public class PGMtctStatusMessageHandler extends BaseMessagesHandler {
	
	/**
	 * Replaces the listener; passing null silences both handlers.
	 */
	public void setListener( Listener listener ) {
		this.listener = listener;
	}

	
	public PGMtctStatusMessageHandler( BaseMessageHandlerList messageHandlerList, Listener listener )
	{
		super( messageHandlerList );
		this.listener = listener;
	}
	
	private Listener listener;
	public static interface Listener {
		
		public void onTourneyLevelInfo(
                PGMtctStatusMessageHandler sender, int levelNo, long lowStake,
				long highStake, long ante,
				long nextLevelLowStake, long nextLevelHighStake, long nextLevelAnte,
				long nextLevelTime, int blindLevelType);

		/**
		 * Carries no data; the message fields are not read.
		 */
		void onTourneyFinalTableMessage( );
	}
	
	@MessageHandlerTag
	private void onMTTournamentFinalTable( MTTournamentFinalTable msg )
	{
		if( listener == null )
			return;
		listener.onTourneyFinalTableMessage();
	}
	
	@MessageHandlerTag
	private void onTourneyLevelInfo( TourneyLevelInfo msg )
	{
		if(listener ==null){
			return;
		}
		// Type 1 passes the next-level value unchanged, for example 5 stays 5; any other type
		// converts a positive value as a server time.
		if(msg.getBlindLevelType()==1){
			if(msg.getNextLevelValue()<=0){
				listener.onTourneyLevelInfo(this, 
						msg.getLevelNo(), msg.getLowstake(), msg.getHighstake(), msg.getAnte(), msg.getNextLevelLowStake(), msg.getNextLevelHighStake(), msg.getNextLevelAnte(), 0, msg.getBlindLevelType()
						);
			}else{
				listener.onTourneyLevelInfo(this, 
					msg.getLevelNo(), msg.getLowstake(), msg.getHighstake(), msg.getAnte(), msg.getNextLevelLowStake(), msg.getNextLevelHighStake(), msg.getNextLevelAnte(), msg.getNextLevelValue(), msg.getBlindLevelType()
						);
			}
		}else{
			// A non-positive value, such as 0 or -1, is passed on as 0 in either branch.
			if(msg.getNextLevelValue()<=0){
				listener.onTourneyLevelInfo(this, 
						msg.getLevelNo(), msg.getLowstake(), msg.getHighstake(), msg.getAnte(), msg.getNextLevelLowStake(), msg.getNextLevelHighStake(), msg.getNextLevelAnte(), 0, msg.getBlindLevelType()
						);
			}else{
				final long nextLevelTime = serverTimeToLocal( msg.getNextLevelValue() );
				listener.onTourneyLevelInfo(this, 
					msg.getLevelNo(), msg.getLowstake(), msg.getHighstake(), msg.getAnte(), msg.getNextLevelLowStake(), msg.getNextLevelHighStake(), msg.getNextLevelAnte(), nextLevelTime, msg.getBlindLevelType()
						);
			}
		}
		
	}
}
