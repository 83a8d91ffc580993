/*
 * Drives the poker table screen. When attached it builds the table holders from its container; it
 * creates a TableContainerHolderManager on each resume, discards it on pause, and meanwhile
 * listens to the session's GamesManager. Game-list notifications pick the table to make active and
 * hand the list to the manager. Manager callbacks then record the active table, recolor the
 * background, toggle back-to-lobby and route lobby, same-table and web-game requests. webTableInfo
 * is state shared between these callbacks and the GamesManager calls for web games; leaving the
 * table goes to the main menu state, either by popping to it or, on phones, by starting a lobby
 * state above it.
 */
package com.zenrino.poker.table.ui.state;

import com.zenrino.app.AppConsts;
import com.zenrino.app.AppConsts.GameMode;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.utils.BaseSizeF;
import com.zenrino.lobby.ff.ui.state.LobbyPoolActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbySngActivityState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.manager.GameManagerNotification;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.manager.MtctMttGameTableEntry;
import com.zenrino.poker.mtct.manager.MtctSngGameTableEntry;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.DialogActionTableHolder;
import com.zenrino.poker.table.ui.impl.pokersoundcontainer.PokerActionSoundOnlyTableHolder;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.WebTableInfo;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.impl.DialogProxyQueue;
import com.zenrino.ui.inapppush.impl.InAppNotificationNotAllowed;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.MainMenuActivityState.OpenReason;
import com.zenrino.ui.state.MainMenuActivityState.OpeningLobbyData;
import com.zenrino.ui.state.PokerActivityState;

import java.util.HashMap;

import static com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory.stateForBaseClass;

@ActivityIdTag("TableActivityId")
@InAppNotificationNotAllowed
public class TableActivityState extends PokerActivityState implements ITableActivityState, GamesManager.Listener, TableContainerHolderManager.Listener {

    /**
     * Last GAME_LIST_CHANGED payload handled, compared by reference to skip repeats; it is cleared
     * on pause so that the first notification after a resume is processed.
     */
    private GamesManager.UpdateNotification lastSeenGamesNotification;
    /**
     * The container's holders plus the sound-only and dialog holders appended in onAttached; null
     * while detached.
     */
    private ITableContainerHolder[] tableHolders;
    private TableContainerHolderManager tableHolderManager;
    /**
     * Created in createPresenterQueue and passed to the DialogActionTableHolder in onAttached, so
     * it has to exist before attach.
     */
    private DialogProxyQueue dialogProxyQueue;
    private int defaultBackgroundColor;
    /**
     * Web and casino game state; it is replaced by updateCasinoTableEntry and updateWebTableInfo
     * and read when web games are added or removed.
     */
    private WebTableInfo webTableInfo;

	/**
	 * Passed as opening data to name the table to activate; onNotification uses it once and then
	 * clears it.
	 */
	public static class OpeningData {
        final String activeGameTableId;
        public OpeningData(String activeGameTableId) {
            this.activeGameTableId = activeGameTableId;
        }
    }

    @Override
    public String symbolicId() {
        return "table";
    }

    @Override
    protected void onCreated() {
        super.onCreated();

        // The -1 (0xFFFFFFFF) is what backgroundImageToColor falls back to when the config has no
        // valid "default" color, so it must be set before that call.
        defaultBackgroundColor = -1; // white
        defaultBackgroundColor = backgroundImageToColor("default");
        
        // An empty info is created only when none was set earlier, so an existing one is kept.
        if (webTableInfo == null) {
        	webTableInfo = new WebTableInfo();
        }
    }

    @Override
    public void onAttached() {
        container().setListener(this);

        // A device not flagged as a tablet is still treated as one when its screen is wide enough.
        boolean isTablet = factoryClub().nativeUtilityFactory().isTablet();
        if (!isTablet) {
            BaseSizeF screen = factoryClub().nativeUtilityFactory().getScreenSizePx();
            float dim = screen.width() / screen.height(); 

            // The width-to-height ratio has to reach 1.6 (16:10); any portrait screen, with a
            // ratio under 1, stays on the phone layout.
            isTablet = dim >= 1.6; // AR 16:10

        }

        ITableContainerHolder[] tempTableHolders = container().getHolders(isTablet);
        // Two slots are added at the end: with three container holders the array has five, with
        // the sound-only holder at index 3 and the dialog holder at index 4.
        tableHolders = new ITableContainerHolder[tempTableHolders.length + 2];
        System.arraycopy(tempTableHolders, 0, tableHolders, 0, tempTableHolders.length);
        tableHolders[tableHolders.length - 1] = new DialogActionTableHolder(dialogProxyQueue, this);
        tableHolders[tableHolders.length - 2] = new PokerActionSoundOnlyTableHolder();
        
        // Starts from the default color, without animation.
        container().setBackgroundColor(defaultBackgroundColor, false);
    }

    @Override
    public void onDetached() {
        // Released so that a later attach builds fresh holders for the next manager.
        tableHolders = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new manager is built on every resume from the current holders and handed to the
        // container.
        tableHolderManager = new TableContainerHolderManager(tableHolders, this);
        container().tableContainerHolderManager(tableHolderManager);
        
        GamesManager gamesManager = appContext().sessionState().gameManager();
        gamesManager.addNotificationListener(this);
        // Registers for general game notifications and for TABLE_ACTIVITY_STATE_ACTION, whose
        // payload is an action run against this state.
        gamesManager.addNotificationListener(GameManagerNotification.TABLE_ACTIVITY_STATE_ACTION, this);
        
        
        // Refreshes the casino flag from the games manager each time the screen resumes.
        webTableInfo.isCasinoGameActive = gamesManager.isCasinoTableActive();

        container().showBackToLobby();
    }

    @Override
    protected void onPause() {
    	// Saves the container state before the manager is shut down and released below.
    	tableHolderManager.saveGameContainer();
        appContext().sessionState().gameManager().removeNotificationListener(this);
        // Forgetting the last payload lets the first game-list notification after the next resume
        // pass the repeat check.
        lastSeenGamesNotification = null;
        
        if (this.tableHolderManager != null) {
        	this.tableHolderManager.shutdown();
        }
        tableHolderManager = null;

        super.onPause();
    }

    private ITableActivityContainer container() {
        return (ITableActivityContainer) getContainer();
    }

    @Override
    public void onNotification(GameManagerNotification type, Object arg) {
        if (type == GameManagerNotification.GAME_LIST_CHANGED) {
            /**
             * GAME_LIST_CHANGED may arrive more than once with the same notification object
             */
            if (arg == lastSeenGamesNotification) {
                return;
            }

            // The cast expects GAME_LIST_CHANGED to carry a GamesManager.UpdateNotification.
            lastSeenGamesNotification = (GamesManager.UpdateNotification)arg;

            // With no tables left the screen goes back to the main menu.
            if (lastSeenGamesNotification.allEntries.size() == 0) {
            	onBackPressed();
            	return;
            }
            
            GamesManager gamesManager = appContext().sessionState().gameManager();

            // Clears the manager's open-table request once this update has been handled.
            if (lastSeenGamesNotification.shallOpenTable) {
                gamesManager.resetShallOpenTable();
            }


            IGameTableEntry activeTable = null;
            String lastOpenedTableId = null;
            // The active table is chosen in this order: the id from opening data (used once, then
            // cleared), else the first added entry when the update asks to switch, else the last
            // opened id stored in the manager.
            OpeningData openingData = (OpeningData) getOpeningData();
            if (openingData != null) {
                setOpeningData(null);
                lastOpenedTableId = openingData.activeGameTableId;
            } else if (lastSeenGamesNotification.shallSwitchToEntry) {
                // When shallSwitchToEntry is set, at least one added entry is required, or get(0)
                // throws.
                activeTable = lastSeenGamesNotification.addedEntries.get(0);
            } else {
                lastOpenedTableId = gamesManager.getLastOpenedGameTableUniqueId();
            }

            // An id is resolved by scanning all entries; an id that matches none leaves
            // activeTable null, and it is passed on that way.
            if (activeTable == null && lastOpenedTableId != null) {
                for (IGameTableEntry gameTableEntry : lastSeenGamesNotification.allEntries) {
                    if (gameTableEntry.getUniqueId().equals(lastOpenedTableId)) {
                        activeTable = gameTableEntry;
                        break;
                    }
                }
            }

            tableHolderManager.tableListWasUpdate(lastSeenGamesNotification.allEntries, activeTable, webTableInfo.isCasinoGameActive);
        } else if (type == GameManagerNotification.TABLE_ACTIVITY_STATE_ACTION) {
            ITableActivityStateAction action = (ITableActivityStateAction) arg;
            action.performAction(this);
        }
    }

    @Override
    public void onActiveTableChanged(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry, boolean isAnimationWanted) {
        // Stores the active table id so that a later list update without opening data selects it
        // again; a null entry clears it.
        appContext().sessionState().gameManager().setLastOpenedGameTableUniqueId(gameTableEntry != null? gameTableEntry.getUniqueId(): null);
        updateTableBackgroundColor(gameTableEntry, isAnimationWanted);
        
        // Back-to-lobby is hidden for web game tables and shown for every other entry, including
        // null.
        if (gameTableEntry instanceof WebGameTableEntry) {
        	hideBackToLobbyButton(true);
        } 
        else {
        	hideBackToLobbyButton(false);
        }
    }


	@Override
	public void onAddSameTableRequested(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry) {
		GamesManager gamesManager = appContext().sessionState().gameManager();
        // Only the ERR_CANT_ADD_OPEN_LOBBY result leads to navigation; other codes are not acted
        // on here.
        GamesManager.ErrorCode errorCode = gamesManager.addSameGameTable(gameTableEntry);

        if (errorCode == GamesManager.ErrorCode.ERR_CANT_ADD_OPEN_LOBBY) {
	        // This checks the device tablet flag only, not the aspect-ratio rule used in
	        // onAttached.
	        if (NativeUtilityFactory.instance().isTablet()) {
	        	AppConsts.GameMode gameMode = null;
				PokerGameMoneyType moneyType = null;
				PGMtctLobbyEntry pgMtctLobbyEntry = null;
				
				// Only SNG and MTT entries get a lobby; for any other entry gameMode stays null
				// and nothing happens.
				if (gameTableEntry instanceof MtctSngGameTableEntry) {
					gameMode = GameMode.SIT_AND_GO;
					MtctSngGameTableEntry mtctSngGameTableEntry = (MtctSngGameTableEntry)gameTableEntry;
					pgMtctLobbyEntry = mtctSngGameTableEntry.getLobbyEntry();
					moneyType = pgMtctLobbyEntry.getMoneyType();
				} 
				else if (gameTableEntry instanceof MtctMttGameTableEntry) {
					gameMode = GameMode.TOURNAMENTS;
					MtctMttGameTableEntry mtctMttGameTableEntry = (MtctMttGameTableEntry)gameTableEntry;
					pgMtctLobbyEntry = mtctMttGameTableEntry.getLobbyEntry();
					moneyType = pgMtctLobbyEntry.getMoneyType();
				}

				if (gameMode != null) {
					OpeningLobbyData data = new OpeningLobbyData(OpenReason.BACK_FROM_TABLE, gameMode, moneyType, pgMtctLobbyEntry);
					// On tablets the lobby opens inside the main menu, which is popped to with
					// data naming the mode, money type and lobby entry.
					popToState(ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class), data);
				}
	        }
	        else {
				if (gameTableEntry instanceof MtctSngGameTableEntry ) {
					MtctSngGameTableEntry mtctSngGameTableEntry = (MtctSngGameTableEntry)gameTableEntry;
					PGMtctLobbyEntry pgMtctLobbyEntry = mtctSngGameTableEntry.getLobbyEntry();
					PokerGameMoneyType moneyType = pgMtctLobbyEntry.getMoneyType();
	
					LobbyBaseActivityState.OpeningData data = new LobbyBaseActivityState.OpeningData<PGMtctLobbyEntry>(moneyType, pgMtctLobbyEntry);
	
					// On phones the matching lobby state is started with the entry and its money
					// type, then asked to remove its parents up to the main menu state.
					BaseActivityState newState = (BaseActivityState) startActivityState(stateForBaseClass(LobbySngActivityState.class), data);
					newState.removeParentTillState(stateForBaseClass(MainMenuActivityState.class));
				}
				else if (gameTableEntry instanceof MtctMttGameTableEntry) {
					MtctMttGameTableEntry mtctMttGameTableEntry = (MtctMttGameTableEntry)gameTableEntry;
					PGMtctLobbyEntry pgMtctLobbyEntry = mtctMttGameTableEntry.getLobbyEntry();
					PokerGameMoneyType moneyType = pgMtctLobbyEntry.getMoneyType();
	
					LobbyBaseActivityState.OpeningData data = new LobbyBaseActivityState.OpeningData<PGMtctLobbyEntry>(moneyType, pgMtctLobbyEntry);
	
					BaseActivityState newState = (BaseActivityState) startActivityState(stateForBaseClass(LobbyMtctActivityState.class), data);
					newState.removeParentTillState(stateForBaseClass(MainMenuActivityState.class));
				}
	        }
		}
	}

	@Override
    public void onRemoveWebTable(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry, boolean isAvtive) {
        // The casino flag is cleared only for a live web game entry that is the active one; the
        // entry is quit in every case.
        if (gameTableEntry instanceof WebGameTableEntry && gameTableEntry.getIsCasinoGameAlive() && isAvtive) {
            webTableInfo.isCasinoGameActive = false;
        }

        gameTableEntry.quitEntry();
    }

    @Override
    public void closeExtraWebGAme() {
        //Close webGame
        GamesManager gamesManager = appContext().sessionState().gameManager();
        IGameTableEntry activeGameTable = tableHolderManager.getActiveGameTableEntry();

        // Quits the active table only when it is a web game and the manager reports no room for
        // another selection-view table.
        if (activeGameTable instanceof WebGameTableEntry && !gamesManager.canAddSelectionViewTable()) {
            tableHolderManager.getActiveGameTableEntry().quitEntry();
        }

    }

    @Override
    public void addGridSelectionView(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry) {
        //add webGame
        GamesManager gamesManager = appContext().sessionState().gameManager();

        // A web game is added only when there is room and either a casino game is active or no web
        // game table exists yet.
        if (gamesManager.canAddSelectionViewTable() &&
                (webTableInfo.isCasinoGameActive || gamesManager.getWebGameTableSize() == 0)) {
            gamesManager.addWebGame(webTableInfo);
        }


    }
    
    /**
     * Opens the lobby for a mode, using the money type that matches the main menu's real-money
     * setting. Tablets pop to the main menu with the game mode, and a null gameMode does nothing
     * there; phones start stateClass above the main menu. Every caller here passes a non-null
     * mode.
     */
    private void navigateToGameLobby(Class stateClass, GameMode gameMode) {
		PokerGameMoneyType moneyType = null;
		if (appContext().sessionState().userSettings().isMainMenuInRealMoneyMode()) {
			moneyType = PokerGameMoneyType.REAL;
		} else {
			moneyType = PokerGameMoneyType.PLAY;
		}
		
		if (NativeUtilityFactory.instance().isTablet()) {
			if (gameMode != null) {
				OpeningLobbyData data = new OpeningLobbyData(OpenReason.BACK_FROM_TABLE, gameMode, moneyType, null);
				popToState(ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class), data);
			}
		}
		else {
			
			// No lobby entry is passed, only the money type.
			LobbyBaseActivityState.OpeningData data = 
									new LobbyBaseActivityState.OpeningData(moneyType, null);

	    	BaseActivityState newState = (BaseActivityState) startActivityState(stateForBaseClass(
					stateClass), data);
			newState.removeParentTillState(stateForBaseClass(MainMenuActivityState.class));
		}
    }
    
    @Override
    public void openCashGameLobby(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry) {
    	navigateToGameLobby(LobbyRingActivityState.class, GameMode.CASH_GAME);
    }

    @Override
    public void openFastForwardLobby(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry) {
    	navigateToGameLobby(LobbyPoolActivityState.class, GameMode.FF);
    }

    @Override
    public void openTournamentLobby(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry) {
    	navigateToGameLobby(LobbyMtctActivityState.class, GameMode.TOURNAMENTS);
    }

    @Override
    public void openSngJpLobby(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry) {
    	navigateToGameLobby(LobbySngJpActivityState.class, GameMode.SNG_JP);
    }

    @Override
    public void updateCasinoTableEntry(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry, WebTableInfo casinoTable) {
    	// Replaces the shared web table info with the given object, then reads gameType and
    	// isGameAlive from it for web game entries.
    	this.webTableInfo = casinoTable;

    	GamesManager gamesManager = appContext().sessionState().gameManager();
        if (gameTableEntry instanceof WebGameTableEntry) {
            gamesManager.setWebGameStatus(gameTableEntry, this.webTableInfo.gameType, this.webTableInfo.isGameAlive);
        }

    }

    @Override
    public void updateWebTableInfo(WebTableInfo webTableInfo) {
    	this.webTableInfo = webTableInfo;
    }

    @Override
    public void changeCasinoGameActive(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry, boolean isChange) {
    	// Sets the casino flag, then quits the entry when the manager has no room for another
    	// selection-view table.
    	this.webTableInfo.isCasinoGameActive = isChange;

        GamesManager gamesManager = appContext().sessionState().gameManager();
        if (!gamesManager.canAddSelectionViewTable()) {
            gameTableEntry.quitEntry();
        }
    }

    @Override
    public void updateWebObjectEntry(TableContainerHolderManager tableContainerHolderManager, IGameTableEntry gameTableEntry, Object webView) {
        GamesManager gamesManager = appContext().sessionState().gameManager();
        // The web view is handed over only for a live web game entry, and only while the manager
        // holds at least one web game table.
        if (gameTableEntry instanceof WebGameTableEntry && gameTableEntry.getIsCasinoGameAlive() && gamesManager != null  && gamesManager.getWebGameTableSize() > 0)
            gamesManager.setWebView(gameTableEntry, webView);
    }

    @Override
    public void onBackToLobby(ITableActivityContainer tableActivityContainer) {
        // Back-to-lobby and the back key both pop to the main menu state.
        onBackPressed();
    }

    @Override
    protected void onBackPressed() {
        popToState(ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class));
    }

    @Override
    protected IDialogQueue createPresenterQueue() {
        // Wraps the base queue so that the same proxy can be given to the DialogActionTableHolder
        // in onAttached.
        dialogProxyQueue = new DialogProxyQueue(super.createPresenterQueue());
        return dialogProxyQueue;
    }

    /**
     * Looks up a six-digit hex RGB string by background name in the config and adds full alpha, so
     * "1A2B3C" becomes 0xFF1A2B3C. A null name, a missing map or entry, or a string not six
     * characters long returns defaultBackgroundColor; six characters that are not hex make
     * parseInt throw NumberFormatException.
     */
    private int backgroundImageToColor(String backgroundImage) {
        int result = defaultBackgroundColor;
        if (backgroundImage != null) {
            HashMap<String, String> map = appConfig().getTableBackgroundColors();

            String hexColor = null;
            if (map != null) {
                hexColor = map.get(backgroundImage);
            }

            if (hexColor != null && hexColor.length() == 6) { // correct hexColor
                result = (0xFF << 24) | Integer.parseInt(hexColor, 16); // full alpha
            }
        }

        return result;
    }

    /**
     * Recolors for the current active table with animation; it reads the manager, which exists
     * only between resume and pause.
     */
    public void refreshTableBackgroundImage() {
        updateTableBackgroundColor(tableHolderManager.getActiveGameTableEntry(), true);
    }

    private void updateTableBackgroundColor(IGameTableEntry activeEntry, boolean isAnimation) {
        if (container() != null) {
            String bgImage = activeEntry != null? activeEntry.getTableBackgroundImage(): null;
            // Animation is turned off when there is no active entry, and the default color is
            // used.
            isAnimation &= activeEntry != null;
            container().setBackgroundColor(backgroundImageToColor(bgImage), isAnimation);
        }
    }

    /**
     * true hides the back-to-lobby control, false shows it.
     */
    public void hideBackToLobbyButton(boolean isHide) {
        if (isHide) {
            container().hideBackToLobby();
        } else {
            container().showBackToLobby();
        }
    }

	
}
