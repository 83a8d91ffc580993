/*
 * Requests the current game status of one table and delivers it, converted to TableData, to a
 * Listener. The constructor starts a 10 second timer, adds itself to the handler list and sends
 * RequestGameStatus for its peer id. The GameStatus reply and the timer compete under the lock:
 * the one that reports calls cancel(), which nulls the listener and timer and disconnects. It then
 * notifies outside the lock, and a timeout reports null TableData.
 */
package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PokerConverterUtils;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import messages.GameStatus;
import messages.RequestGameStatus;

public class PGRequestGameStatusHelper extends BaseMessagesHandler implements TimerUtils.Callback {
    /**
     * A private lock object guards the listener and timer state.
     */
    private final Object lock = new Object();
	
	private final AppContext appContext;
    private Listener listener;
	private final BaseTableSpec tableInfo;
	private final String myScreenName;
	private final boolean isRealNameTable;
	private TimerUtils.Cancelable timerRef; 
	
	public interface Listener {
		void onGameStatusReceived(PGRequestGameStatusHelper sourceMessageHandler, TableData tableData);
	}
	
	public PGRequestGameStatusHelper(AppContext appContext, BaseMessageHandlerList h,
			BaseTableSpec tableInfo, String myScreenName, boolean isRealNameTable,
			Listener listener) {
		super(h);
		this.appContext = appContext;
		this.listener = listener;
        this.tableInfo = tableInfo;
        this.myScreenName = myScreenName;
        this.isRealNameTable = isRealNameTable;

        timerRef =TimerUtils.delayMS(TimerUtils.SECOND * 10, false, this);
        // Added before the request is sent so the reply can be dispatched to onGameStatus.
        handlerList.addHandler(this);
        
        send(new RequestGameStatus(this.getPeerId()));
	}
	
	public void cancel() {
		// Both result paths call this while already holding lock; Java monitors are reentrant, so
		// that does not block.
		synchronized (lock) {
			disconnect();
			if(timerRef != null){
				timerRef.cancel();
			}
	        listener = null;
	        timerRef = null;
		}
	}
	
	@MessageHandlerTag
	protected void onGameStatus(GameStatus gameStatus){ 
        // The listener is read under the lock. A null listener means the status was already
        // reported or the helper was cancelled.
        Listener _listener;
        TableData tableData = null;
        synchronized (lock) {
        	_listener = listener;
        	if (_listener == null) {
        		return;
        	}
        	listener = null;
			try {
				// If the formatter or conversion throws, tableData stays null and the listener
				// receives null, just as on a timeout.
				NumberFormatter formatter = ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, tableInfo.currencyCode);
				tableData = PokerConverterUtils.toTableData(tableInfo, gameStatus, formatter, myScreenName, isRealNameTable);
			} catch (Exception e) {
			}
			cancel();
		}
        _listener.onGameStatusReceived(this, tableData);
	 }
	
	@Override
	public void onTimer(TimerUtils.Cancelable timerRef) {
		Listener _listener;
		synchronized (lock) {
			_listener = listener;
			if (_listener == null) {
				return;
			}
			if(this.timerRef == timerRef){
				// cancel() nulls the listener and timerRef, so a GameStatus arriving later returns
				// early without reporting a second time.
				cancel();
			}
		}
		_listener.onGameStatusReceived(this, null);
	}
}
