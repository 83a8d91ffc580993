package com.zenrino.context.state;

import com.zenrino.components.ComponentManager;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.pg.session.TournamentsManager;

/**
 * State of one authenticated user session: who the user is (auth and server profiles), the user's
 * settings, the game-server backend once connected, the session components and managers, and what
 * the server has sent (BackendDataState). Replaced as a whole on each login, dropped on logout.
 */
public class SessionState {

    protected final AppContext appContext;
    protected final AuthUserProfile authUserProfile;
    protected final BaseUserSettings userSettings;
    protected final ComponentManager componentManager = new ComponentManager();
    protected final BackendDataState backendDataState = new BackendDataState();

    private volatile IPGPokerBackend backend;
    private volatile ServerUserProfile serverUserProfile;
    private GamesManager gameManager;
    private TournamentsManager tournamentsManager;
    private volatile boolean showPayPalDialog = true;

    public SessionState(AppContext appContext, AuthUserProfile authUserProfile, BaseUserSettings userSettings) {
        this.appContext = appContext;
        this.authUserProfile = authUserProfile;
        this.userSettings = userSettings;
    }

    public AuthUserProfile getAuthUserProfile() {
        return authUserProfile;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseUserSettings> T userSettings() {
        return (T) userSettings;
    }

    public ComponentManager componentManager() {
        return componentManager;
    }

    public BackendDataState backendDataState() {
        return backendDataState;
    }

    /**
     * Null until the backend has connected.
     */
    public IPGPokerBackend backend() {
        return backend;
    }

    public void onConnectedToBackend(IPGPokerBackend backend) {
        this.backend = backend;
    }

    /**
     * Null until the backend login has succeeded.
     */
    public ServerUserProfile serverUserProfile() {
        return serverUserProfile;
    }

    public void onLoggedInToBackend(ServerUserProfile serverUserProfile) {
        this.serverUserProfile = serverUserProfile;
    }

    /**
     * Created on first use, once this session is the context's session (its parts read it).
     */
    public synchronized GamesManager gameManager() {
        if (gameManager == null) {
            gameManager = new GamesManager(appContext);
        }
        return gameManager;
    }

    /**
     * Created on first use, after the backend has connected.
     */
    public synchronized TournamentsManager tournamentsManager() {
        if (tournamentsManager == null) {
            tournamentsManager = new TournamentsManager(appContext);
        }
        return tournamentsManager;
    }

    /**
     * Whether the PayPal transfer offer may still be shown in this session.
     */
    public boolean shouldShowPayPalDialog() {
        return showPayPalDialog;
    }

    public void setShowPayPalDialog(boolean show) {
        this.showPayPalDialog = show;
    }
}
