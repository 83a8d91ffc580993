/*
 * Stores per-user settings as plain fields that the base class serializes with Gson. Lobby and
 * game settings are created lazily on first access, so the lobby getters never return null, even
 * when stored data lacks them. Only setGameSettings calls save; the other setters change the field
 * alone, so their values reach storage only with the next save of this object.
 */
package com.zenrino.context.settings;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.settings.vo.user.LobbiesSettings;

public class UserSettings extends BaseUserSettings
{
    private LobbiesSettings rmLobbies;
    private LobbiesSettings pmLobbies;
    /**
     * These defaults apply to the default instance that loadSettings creates when nothing is
     * stored.
     */
    private boolean mainMenuInRealMoneyMode = true;
    private String mainMenuLastOpenedLobby;
    private GameSettingsVo gameSettings;
    private boolean shouldWarnUserTooMuchGamesForMtct = true;

    private boolean responseRGLimitReceived = false;

    public LobbiesSettings pmLobbies()
    {
        if (pmLobbies == null) pmLobbies = new LobbiesSettings();
        return pmLobbies;
    }

    public LobbiesSettings rmLobbies()
    {
        if (rmLobbies == null) rmLobbies = new LobbiesSettings();
        return rmLobbies;
    }

    public boolean isMainMenuInRealMoneyMode()
    {
        return mainMenuInRealMoneyMode;
    }

    public void setMainMenuInRealMoneyMode(boolean mainMenuInRealMoneyMode)
    {
        this.mainMenuInRealMoneyMode = mainMenuInRealMoneyMode;
    }

    public String getMainMenuLastOpenedLobby()
    {
        return mainMenuLastOpenedLobby;
    }

    public void setMainMenuLastOpenedLobby(String mainMenuLastOpenedLobby)
    {
        this.mainMenuLastOpenedLobby = mainMenuLastOpenedLobby;
    }

    public GameSettingsVo gameSettings()
    {
        // The default comes from the application's factory set through the controller singleton,
        // so the controller and its context must exist before the first call.
        if (gameSettings == null)
            gameSettings = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().createDefaultGameSettings();
        return gameSettings;
    }

    public void setGameSettings(GameSettingsVo gameSettings)
    {
        this.gameSettings = gameSettings;
        save();
    }

    public boolean shouldWarnUserTooMuchGamesForMtct()
    {
        return shouldWarnUserTooMuchGamesForMtct;
    }

    public void setShouldWarnUserTooMuchGamesForMtct(boolean shouldWarnUserTooMuchGamesForMtct)
    {
        this.shouldWarnUserTooMuchGamesForMtct = shouldWarnUserTooMuchGamesForMtct;
    }

    public boolean isReceivedRGLimitResponse()
    {
        return responseRGLimitReceived;
    }

    public void setReceivedRGLimitResponse(boolean responseRGLimitReceived)
    {
        this.responseRGLimitReceived = responseRGLimitReceived;
    }
}
