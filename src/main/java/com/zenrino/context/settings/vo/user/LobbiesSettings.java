/*
 * Groups one BaseLobbyFilterSettings per lobby list (ring, pool, sng, mtct and the live list) plus
 * one BaseSngJpLobbySettings, each with a plain getter and setter. Every field starts null until
 * its setter runs, so callers must handle a missing entry.
 */
package com.zenrino.context.settings.vo.user;

public class LobbiesSettings
{
    BaseLobbyFilterSettings ringSettings;
    BaseLobbyFilterSettings poolSettings;

    BaseLobbyFilterSettings sngSettings;
    BaseLobbyFilterSettings mtctSettings;
    BaseLobbyFilterSettings pokerLiveSettings;

    BaseSngJpLobbySettings sngJpSettings;

    public BaseLobbyFilterSettings getRingSettings()
    {
        return ringSettings;
    }
    
    public void setRingSettings(BaseLobbyFilterSettings ringSettings)
    {
        this.ringSettings = ringSettings;
    }
    
    public BaseLobbyFilterSettings getPoolSettings()
    {
        return poolSettings;
    }
    
    public void setPoolSettings(BaseLobbyFilterSettings poolSettings)
    {
        this.poolSettings = poolSettings;
    }

    public BaseLobbyFilterSettings getSngSettings()
    {
        return sngSettings;
    }
    
    public void setSngSettings(BaseLobbyFilterSettings sngSettings)
    {
        this.sngSettings = sngSettings;
    }
    
    public BaseLobbyFilterSettings getMtctSettings()
    {
        return mtctSettings;
    }
    
    public void setMtctSettings(BaseLobbyFilterSettings mtctSettings)
    {
        this.mtctSettings = mtctSettings;
    }
    
    /**
     * This accessor pair is named for mtct live but reads and writes the pokerLiveSettings field,
     * so anything that maps this class by field name sees pokerLiveSettings, not a name matching
     * these methods.
     */
    public BaseLobbyFilterSettings getMtctLiveSettings()
    {
        return pokerLiveSettings;
    }
    
    public void setMtctLiveSettings(BaseLobbyFilterSettings baseLobbyFilterSettings)
    {
        pokerLiveSettings = baseLobbyFilterSettings;
    }

    public BaseSngJpLobbySettings getSngJpSettings()
    {
        return sngJpSettings;
    }

    public void setSngJpSettings(BaseSngJpLobbySettings sngJpSettings)
    {
        this.sngJpSettings = sngJpSettings;
    }
}
