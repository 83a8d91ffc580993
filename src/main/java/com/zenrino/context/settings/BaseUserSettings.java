/*
 * Declares the per-user settings that a concrete class must supply: two separate lobby settings,
 * the main-menu mode and last opened lobby, the game settings, and two boolean flags. It adds no
 * storage of its own; saving and loading come from the base settings class.
 */
package com.zenrino.context.settings;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.settings.vo.user.LobbiesSettings;

public abstract class BaseUserSettings extends BaseSettings
{
    abstract public LobbiesSettings pmLobbies();
    abstract public LobbiesSettings rmLobbies();

    abstract public boolean isMainMenuInRealMoneyMode();
    abstract public void setMainMenuInRealMoneyMode(boolean mainMenuInRealMoneyMode);

    abstract public String getMainMenuLastOpenedLobby();
    abstract public void setMainMenuLastOpenedLobby(String mainMenuLastOpenedLobby);

    abstract public GameSettingsVo gameSettings();
    abstract public void setGameSettings(GameSettingsVo settings);

    abstract public boolean shouldWarnUserTooMuchGamesForMtct();
    abstract public void setShouldWarnUserTooMuchGamesForMtct(boolean parameter);

    abstract public boolean isReceivedRGLimitResponse();
    abstract public void setReceivedRGLimitResponse(boolean parameter);
}
