/*
 * Asks the server again for the game status of this entry's table and moves the entry on according
 * to the answer. enter starts the status request, and the result comes back through
 * onGameStatusReceived under the shared lock. Table data leads to the joined state, while a null
 * result leads to the closing state with a join-failed error. exit removes the status message,
 * cancels any pending request and disconnects from the table unless a join succeeded.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.poker.pg.handlers.cashtable.PGRequestGameStatusHelper;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class SngJpGameReconnectingState extends SngJpGameTableEntry.State implements PGRequestGameStatusHelper.Listener
{
	PGRequestGameStatusHelper gameStatusHelper;
	/**
	 * Stays true unless table data arrived, so leaving this state after a failure or cancel
	 * disconnects from the table.
	 */
	private boolean leaveTableOnExit = true;
	
	public SngJpGameReconnectingState(SngJpGameTableEntry gameEntry)
	{
		super(gameEntry);
	}
	
	@Override
	public void enter()
	{
		String screenName = gameEntry.appContext.sessionState().serverUserProfile().getScreenName();
		
		gameStatusHelper = new PGRequestGameStatusHelper(gameEntry.appContext,
				gameEntry.compositeHandler,
				gameEntry.lobbyEntry.getSpec(),
				screenName,
				false,
				this);
				
	}
	
	@Override
	public void exit()
	{
		gameEntry.onTableStatusMessageProposal.removeMessage();
		
		if (gameStatusHelper != null)
		{
			gameStatusHelper.cancel();
			gameStatusHelper = null;
		}
		
		if (leaveTableOnExit && gameEntry.compositeHandler != null)
		{
			gameEntry.disconnectFromTable();
		}
	}
	
	@Override
	public void onGameStatusReceived(PGRequestGameStatusHelper statusHelper, TableData tableData)
	{
		synchronized (grandLock)
		{
			// Matching by identity drops results from a cancelled helper, since exit nulls the
			// field.
			if (gameStatusHelper != statusHelper)
				return;
			
			if (tableData == null)
			{
				String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
				String msg = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
				switchToState(new SngJpGameClosingState(gameEntry, title, msg));
			}
			else
			{
				// Cleared so exit keeps the connection to the table whose data was just received.
				leaveTableOnExit = false;
				
				gameEntry.joinedTableCreateController(tableData);
				
				switchToState(new SngJpGameJoinedState(gameEntry));
			}
		}
	}
}
