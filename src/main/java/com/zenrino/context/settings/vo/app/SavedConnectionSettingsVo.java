/*
 * Records the login identity of a saved connection. Build fills in the user name, the sso value
 * and a creation stamp from TimerUtils. The session and user tokens stay null until their setters
 * are called.
 */
package com.zenrino.context.settings.vo.app;

import com.zenrino.utils.TimerUtils;

public class SavedConnectionSettingsVo
{
    protected String userName;

    protected String sso;
    protected String sessionToken;
    protected String userToken;

    protected long timeStamp;

    public String getUserName()
    {
        return userName;
    }

    public String getSso()
    {
        return sso;
    }

    public void setSessionToken(String sessionToken)
    {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken()
    {
        return sessionToken;
    }

    public void setUserToken(String userToken)
    {
        this.userToken = userToken;
    }

    public String getUserToken()
    {
        return userToken;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * userName, sso and timeStamp have no setters, so outside subclasses and same-package code,
     * which can write the protected fields directly, this is where they are filled in.
     */
    public static SavedConnectionSettingsVo Build(String userName, String sso)
    {
        SavedConnectionSettingsVo result = new SavedConnectionSettingsVo();

        result.userName = userName;
        result.sso = sso;

        result.timeStamp = TimerUtils.timeStamp();

        return result;
    }

}
