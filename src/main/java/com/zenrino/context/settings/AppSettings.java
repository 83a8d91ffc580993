/*
 * Keeps the app-wide persisted settings as a group of value objects that the base class serializes
 * together. Each replace method swaps one object under the shared write lock, so a concurrent
 * serialization sees either the old or the new object. It then calls save, which writes now or
 * after the base delay and notifies listeners. Getters hand out the stored object itself, so
 * changes made to it directly are persisted only by a later save.
 */
package com.zenrino.context.settings;

import com.zenrino.config.antiblocking.AntiBlockingAppSettingsVo;
import com.zenrino.config.antiblocking.SocketAntiBlockingAppSettingsVo;
import com.zenrino.context.settings.vo.app.BankIDsettings;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.zenrino.context.settings.vo.app.TouchIdSettings;
import com.zenrino.context.settings.vo.app.VersionAndDeviceVo;
import com.zenrino.context.settings.vo.user.DealMakingSettings;
import com.zenrino.dynaimages.backgrounds.vo.DynamicBackgroundsVo;
import com.zenrino.dynaimages.felts.vo.DynamicTableFeltSettingsVo;

public class AppSettings extends BaseSettings
{

    /**
     * All these fields are non-transient, so Gson writes and reads every one of them under the key
     * set by the base class. A field missing from stored data stays null, except the device
     * settings, which validatePostCreated fills.
     */
    DynamicBackgroundsVo dynamicBackgroundsSettings;
    DynamicTableFeltSettingsVo dynamicTableFeltSettingsVo;
    VersionAndDeviceVo versionAndDeviceSettings;
    SavedConnectionSettingsVo savedConnectionSettings;
    TouchIdSettings touchIdSettings;
    BankIDsettings bankIDsettings;
    DealMakingSettings dealMakingSettings;
    AntiBlockingAppSettingsVo antiBlockingAppSettingsVo;
    SocketAntiBlockingAppSettingsVo socketAntiBlockingVo;

    String superCookie;


    public VersionAndDeviceVo deviceSettings()
    {
        return versionAndDeviceSettings;
    }

    public void replaceDeviceSettingsVo(VersionAndDeviceVo versionAndDeviceSettings)
    {
        // The assignment happens under writeLock, the same lock the base class holds while
        // serializing; save is called after the lock is released and takes that lock itself only
        // to produce the JSON.
        synchronized (writeLock)
        {
            this.versionAndDeviceSettings = versionAndDeviceSettings;
        }
        save();
    }

    public SavedConnectionSettingsVo connectionSettings()
    {
        return savedConnectionSettings;
    }

    public void replaceConnectionSettingsVo(SavedConnectionSettingsVo savedConnectionSettings)
    {
        synchronized (writeLock)
        {
            this.savedConnectionSettings = savedConnectionSettings;
        }
        save();
    }


    public DynamicBackgroundsVo dynamicBackgroundsSettings()
    {
        return dynamicBackgroundsSettings;
    }

    public void replaceDynamicBackgroundsSettingsVo(DynamicBackgroundsVo dynamicBackgroundsSettings)
    {
        synchronized (writeLock)
        {
            this.dynamicBackgroundsSettings = dynamicBackgroundsSettings;
        }
        save();
    }


    public DynamicTableFeltSettingsVo dynamicTableFeltSettings()
    {
        return dynamicTableFeltSettingsVo;
    }

    public void replaceDynamicTableFeltSettingsVo(DynamicTableFeltSettingsVo dynamicTableFeltSettingsVo)
    {
        synchronized (writeLock)
        {
            this.dynamicTableFeltSettingsVo = dynamicTableFeltSettingsVo;
        }
        save();
    }

    public TouchIdSettings touchIdSettings()
    {
        return touchIdSettings;
    }

    public void replaceTouchIdSettings(TouchIdSettings touchIdSettings)
    {
        synchronized (writeLock)
        {
            this.touchIdSettings = touchIdSettings;
        }
        save();
    }

    public BankIDsettings bankIDsettings()
    {
        return bankIDsettings;
    }

    public void replaceBankIDsettings(BankIDsettings bankIDsettings)
    {
        synchronized (writeLock)
        {
            this.bankIDsettings = bankIDsettings;
        }
        save();
    }

    public AntiBlockingAppSettingsVo antiBlockingAppSettingsVo()
    {
        return antiBlockingAppSettingsVo;
    }

    public SocketAntiBlockingAppSettingsVo socketAntiBlockingAppSettingsVo()
    {
        // These settings are stored in the field socketAntiBlockingVo, which is also its JSON
        // name.
        return socketAntiBlockingVo;
    }

    public void replaceAntiBlockingAppSettingsVo(AntiBlockingAppSettingsVo antiBlockingAppSettingsVo)
    {
        synchronized (writeLock)
        {
            this.antiBlockingAppSettingsVo = antiBlockingAppSettingsVo;
        }
        save();
    }

    public void replaceSocketAntiBlockingAppSettingsVo(SocketAntiBlockingAppSettingsVo socketAntiBlockingVo)
    {
        synchronized (writeLock)
        {
            this.socketAntiBlockingVo = socketAntiBlockingVo;
        }
        save();
    }



    public void replaceSuperCookie(String superCookie)
    {
        // Passing the value already stored skips both the write and the listener notification;
        // passing null always saves, because the check needs a non-null current value.
        if (this.superCookie != null && this.superCookie.equals(superCookie)) return;
        
        synchronized (writeLock)
        {
            this.superCookie = superCookie;
        }
        save();
    }
    
    public String getSuperCookie() { return superCookie; }

    @Override
    protected void validatePostCreated()
    {
        // Runs after loading or default creation in loadSettings, before the key is set, so a
        // device settings object exists right after loading even when stored data lacks it.
        if (versionAndDeviceSettings == null)
            versionAndDeviceSettings = new VersionAndDeviceVo();
    }

    public DealMakingSettings dealMakingSettings()
    {
        return dealMakingSettings;
    }

    public void replaceDealMakingSettings(DealMakingSettings dealMakingSettings)
    {
        synchronized (writeLock)
        {
            this.dealMakingSettings = dealMakingSettings;
        }
        save();
    }
}
