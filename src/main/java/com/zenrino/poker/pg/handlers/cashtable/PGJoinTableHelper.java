/*
 * Joins a table for real money through the session's join-table center and reports the outcome
 * once to a Listener. The constructors register with the center and keep the reference it returns.
 * joinTableResult acts only when it is handed that same reference: it clears the reference and the
 * listener under the lock, then calls the saved listener outside the lock. cancel() withdraws the
 * join and drops the listener, so a later result is ignored. A successful conversion also writes
 * the static TOURNEMNETID, and the first constructor writes the static gameSettingsVo; both are
 * shared by all instances.
 */
package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.poker.pg.data.PokerConverterUtils;
import com.zenrino.poker.pg.session.PGJoinTableCenter;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.CurrencyRate;

import common.messages.FXConversionFactor;

import messages.GameTableStatus;
import messages.JoinTable;

public class PGJoinTableHelper implements PGJoinTableCenter.Listener {
    /**
     * Set to the table category of the latest successfully converted join, and overwritten by each
     * one.
     */
    public static int TOURNEMNETID;
    public static GameSettingsVo gameSettingsVo;

    public static interface Listener {
        void joinTableSuccess(PGJoinTableHelper owner, CashTableInfo tableInfo,
                              CurrencyRate fxconvert);

        void joinTableFailed(PGJoinTableHelper owner, String failReason);
    }

    private final AppContext appContext;
    private Listener listener;

    private final int tableId;
    private Object joinTableRef;
    
    /**
     * Sends a bare JoinTable through a short-lived handler, bypassing the join center, the
     * listener and the result tracking.
     */
    public static void sendJoinTableDirectly(BaseMessageHandlerList list){
    	BaseMessagesHandler h = new BaseMessagesHandler(list);
    	h.send(new JoinTable());
    }
    
    public PGJoinTableHelper(AppContext appContext, BaseMessageHandlerList handlerList,
            Listener listener) {
        this.appContext = appContext;
        this.listener = listener;
        // The handler list's peer id serves as the table id, used only in failure tracking.
        this.tableId = handlerList.getPeerId();
        joinTableRef = this.appContext.sessionState().tournamentsManager().getJoinTableCenter()
                .joinForReal(handlerList, handlerList.getPeerId(), this);
        gameSettingsVo =  appContext.sessionState().userSettings().gameSettings();
    }

    /**
     * Passes vsRandom on to the center and, unlike the other constructor, leaves gameSettingsVo
     * unchanged.
     */
    public PGJoinTableHelper(AppContext appContext, BaseMessageHandlerList handlerList,
            Listener listener, boolean vsRandom) {
        this.appContext = appContext;
        this.listener = listener;
        this.tableId = handlerList.getPeerId();
        joinTableRef = this.appContext.sessionState().tournamentsManager().getJoinTableCenter()
                .joinForReal(handlerList, handlerList.getPeerId(), this,vsRandom);
         
        
    }
    
    public void cancel() {
    	
        synchronized (this) {
            if (joinTableRef != null) {
                appContext.sessionState().tournamentsManager().getJoinTableCenter()
                        .cancelJoin(joinTableRef);
                joinTableRef = null;
            }
            listener = null;
        }
    }

    @Override
    public void joinTableResult(Object joinTableRef, int result, GameTableStatus gameTableStatus,FXConversionFactor fxFactor) {

        Listener savedListener;
        CurrencyRate fxconvert = null;
        synchronized (this) {
            // An identity compare, so a result for a cancelled or older join returns without
            // touching the listener.
            if (joinTableRef != this.joinTableRef) {
                return;
            }
            this.joinTableRef = null;
            savedListener = listener;
            listener = null;
        }

        // joinTableSuccess / joinTableFailed

        if (gameTableStatus != null) {
            // A non-null table status means the join succeeded; a null status falls through to the
            // failure branch, which takes its message from the result code.
            CashTableInfo tabledata;
            try {
                tabledata = PokerConverterUtils.toCashTableInfo(gameTableStatus);
                
                TOURNEMNETID = gameTableStatus.getTableCategory();
            } catch (Exception e) {
                String message = "JoinTable:internalError";
                Tracker.trackFailedToJoinTable(tableId, message, String.valueOf(result));
                savedListener.joinTableFailed(this, message);
                return;
            }
                
            // The currency rate stays null when the server sent no conversion factor.
            if(fxFactor!=null){
            	fxconvert=new CurrencyRate(fxFactor.getConversionFactor4Client(), fxFactor.getReverseConversionFactor4Client());
            }else{
            	fxconvert=null;
            }
            
            savedListener.joinTableSuccess(this, tabledata,fxconvert);
        } else {
            String message = appContext.factoryClub()
                    .primitiveFactory().createTableGenericErrorMessageBuilder()
                    .messageForJoinTableResponse(result);
            Tracker.trackFailedToJoinTable(tableId, message, String.valueOf(result));
            savedListener.joinTableFailed(this, message);
        }
    }

}
