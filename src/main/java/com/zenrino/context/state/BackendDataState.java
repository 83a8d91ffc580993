package com.zenrino.context.state;

import com.zenrino.app.utils.TimeZoneInfo;
import com.zenrino.context.state.data.ClientConfigSettings;
import com.zenrino.context.state.data.ConversionRateMap;
import com.zenrino.context.state.data.CurrencyCodeMap;
import com.zenrino.context.state.data.LobbyFontDetails;
import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.context.state.data.StringExResolver;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * What the game server told this session: balances, currencies and rates, server strings, client
 * config, time zone, lobby colours, counts. Message handlers write it, screens read it.
 */
public class BackendDataState {

    private final StringExResolver stringExResolver = new StringExResolver(StringExResolver.ResourceResolver());
    private final StringExResolver stringExResolverMtct = new StringExResolver(stringExResolver);

    private volatile CurrencyCodeMap currencyCodeMap = new CurrencyCodeMap(null);
    private volatile NumberFormatterMap numberFormatterMap = new NumberFormatterMap(currencyCodeMap);
    private volatile ConversionRateMap conversionRateMap;
    private volatile ClientConfigSettings clientConfigSettings;
    private volatile TimeZoneInfo serverTZ;
    private volatile Map<Integer, LobbyFontDetails> lobbyFontMap;
    private volatile Set<Integer> mtctWithTickets = Collections.emptySet();

    private volatile boolean randomSeatingMode;
    private volatile boolean reduceFundsEnable;

    private volatile long realMoneyBalance;
    private volatile long playMoneyBalance;
    private volatile long payPalBalance;
    private volatile long tDollarBalance;
    private volatile int playerCountOnServer;
    private volatile int tableCountOnServer;
    private volatile long lastLoginTime;
    private volatile long lastLoginTimeShowedAt;

    /**
     * Server template texts (DynamicStringEx), falling back to the local resources.
     */
    public StringExResolver stringExResolver() { return stringExResolver; }

    /**
     * Tournament lobby texts (MTCT language packs), falling back to stringExResolver().
     */
    public StringExResolver stringExResolverMtct() { return stringExResolverMtct; }

    public CurrencyCodeMap currencyCodeMap() { return currencyCodeMap; }
    public void replaceCurrencyCodeMap(CurrencyCodeMap map) { this.currencyCodeMap = map; }

    public NumberFormatterMap numberFormatterMap() { return numberFormatterMap; }
    public void replaceNumberFormatterMap(NumberFormatterMap map) { this.numberFormatterMap = map; }

    /**
     * Null until the first FX rate snapshot.
     */
    public ConversionRateMap getConversionRateMap() { return conversionRateMap; }
    public void replaceConversionRateMap(ConversionRateMap map) { this.conversionRateMap = map; }

    /**
     * Null until the server sends the client config.
     */
    public ClientConfigSettings getClientConfigSettings() { return clientConfigSettings; }
    public void replaceClientConfigSettings(ClientConfigSettings settings) { this.clientConfigSettings = settings; }

    public TimeZoneInfo getServerTZ() { return serverTZ; }
    public void setServerTZ(TimeZoneInfo serverTZ) { this.serverTZ = serverTZ; }

    public Map<Integer, LobbyFontDetails> getLobbyFontMap() { return lobbyFontMap; }
    public void setLobbyFontMap(Map<Integer, LobbyFontDetails> lobbyFontMap) { this.lobbyFontMap = lobbyFontMap; }

    /**
     * Ids of the tournaments the user holds tickets for.
     */
    public Set<Integer> mtctWithTickets() { return mtctWithTickets; }
    public void replaceMtctWithTickets(Set<Integer> ids) { this.mtctWithTickets = ids; }

    /** Whether this channel may reduce funds at a table (the client config's reduce-funds channels). */
    public boolean isReduceFundsEnable() { return reduceFundsEnable; }
    public void setReduceFundsEnable(boolean enable) { this.reduceFundsEnable = enable; }

    public boolean isRandomSeatingMode() { return randomSeatingMode; }
    public void setRandomSeatingMode(boolean random) { this.randomSeatingMode = random; }

    /**
     * Balances, in cents.
     */
    public long getRealMoneyBalance() { return realMoneyBalance; }
    public void setRealMoneyBalance(long v) { this.realMoneyBalance = v; }
    public long getPlayMoneyBalance() { return playMoneyBalance; }
    public void setPlayMoneyBalance(long v) { this.playMoneyBalance = v; }
    public long getPayPalBalance() { return payPalBalance; }
    public void setPayPalBalance(long v) { this.payPalBalance = v; }
    public long gettDollarBalance() { return tDollarBalance; }
    public void settDollarBalance(long v) { this.tDollarBalance = v; }

    public int getPlayerCountOnServer() { return playerCountOnServer; }
    public void setPlayerCountOnServer(int count) { this.playerCountOnServer = count; }
    public int getTableCountOnServer() { return tableCountOnServer; }
    public void setTableCountOnServer(int count) { this.tableCountOnServer = count; }

    /**
     * Previous login time as the server sends it, and when the user was last shown it.
     */
    public long getLastLoginTime() { return lastLoginTime; }
    public void setLastLoginTime(long time) { this.lastLoginTime = time; }
    public long getLastLoginTimeShowedAt() { return lastLoginTimeShowedAt; }
    public void setLastLoginTimeShowedAt(long ts) { this.lastLoginTimeShowedAt = ts; }
}
