/*
 * Handles session-wide backend messages that are not tied to one table and stores their results in
 * the session's backend data state. The constructor registers the instance with the session
 * backend, and the methods marked with MessageHandlerTag handle the matching message types; most
 * of them replace or update an entry in backendDataState or the device settings. Player-table
 * counts and currency detail updates are forwarded to at most one listener each, always on the
 * main thread, and the player-table subscribe methods send the requests that start or stop that
 * flow. Random seating and reduce funds both depend on the client config stored by onClientConfig.
 */
package com.zenrino.components;

import com.zenrino.app.utils.TimeZoneInfo;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.VersionAndDeviceVo;
import com.zenrino.context.state.data.ClientConfigSettings;
import com.zenrino.context.state.data.ConversionRateMap;
import com.zenrino.context.state.data.CurrencyCodeMap;
import com.zenrino.context.state.data.LobbyFontDetails;
import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;

import common.messages.FXConversionFactor;
import common.messages.FXRateData;
import common.messages.FXRateSnapshot;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import messages.ClientConfig;
import messages.CurrencyDetails;
import messages.CurrencyDetailsList;
import messages.CurrencyDetailsRequest;
import messages.DynamicStringEx;
import messages.LobbyFont;
import messages.LobbyPlayerTableCounts;
import messages.ReadLatestRandomSeatingFlag;
import messages.RequestLSPlayerTableCounts;
import messages.TableColorDetailsList;
import messages.UCID;

/**
 * We have a lot of common messages handlers such as:
 * UCID
 * DynamicStringEx
 * TimeZoneDetails
 * DomainMapping
 * ClientConfig
 * CurrencyDetailsList
 * LobbyPlayerTableCounts
 * etc.
 */
public class PGCommonSessionMessagesHandlerComponent extends BaseMessagesHandler implements IComponent {

    public static final String NAME = "PGCommonSessionMessagesHandlerComponent";

    /**
     * Called on the main thread with the counts from a LobbyPlayerTableCounts message.
     */
    public interface PlayerTableCountsListener {
        void onPlayersTablesCount(PGCommonSessionMessagesHandlerComponent component, int playersCount, int tablesCount);
    }
    /**
     * Called on the main thread after the new currency and number formatter maps have been stored,
     * and receives the formatter map that was just stored.
     */
    public interface CurrencyDetailsUpdateListener {
        void onCurrencyDetailsUpdate(PGCommonSessionMessagesHandlerComponent component, NumberFormatterMap numberFormatterMap);
    }

    LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    /**
     * One listener per kind, so subscribing again replaces the previous one. The field is read
     * when the callback runs on the main thread, so clearing it drops callbacks that were posted
     * but have not yet run.
     */
    private PlayerTableCountsListener playerTableCountsListener;
    private CurrencyDetailsUpdateListener currencyDetailsUpdateListener;

    /**
     * Compared with ClientConfig's ini file type: only a config whose type equals
     * GRA_INI_FILE_NAME is stored, and configs of other types are parsed and then discarded.
     */
    private final int GRA_INI_FILE_NAME = 1;
    private final int ARA_INI_FILE_NAME = 0;

    private final AppContext appContext;

    /**
     * Registration happens here, so the instance can start handling messages as soon as it is
     * constructed; appContext must already have a session backend.
     */
    public PGCommonSessionMessagesHandlerComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        this.appContext.sessionState().backend().registerMessageHandler(this);
    }

    /**
     * The listener is set before the subscribe request is sent, so a reply that arrives right away
     * already finds it. Returns this so calls can be chained.
     */
    public PGCommonSessionMessagesHandlerComponent subscribeForPlayerTableCounts(PlayerTableCountsListener l) {
        playerTableCountsListener = l;
        RequestLSPlayerTableCounts requestLSPlayerTableCounts = new RequestLSPlayerTableCounts();
        requestLSPlayerTableCounts.setSubscribed(true);
        send(requestLSPlayerTableCounts);
        return this;
    }

    /**
     * Sends the unsubscribe request and then clears the listener; counts whose main-thread task
     * runs after this are dropped, because the listener is null by then.
     */
    public void unsubscribeForPlayerTableCounts() {
        RequestLSPlayerTableCounts requestLSPlayerTableCounts = new RequestLSPlayerTableCounts();
        requestLSPlayerTableCounts.setSubscribed(false);
        send(requestLSPlayerTableCounts);

        playerTableCountsListener = null;
    }

    /**
     * Only stores the listener and sends no request. Callbacks come from onCurrencyDetailsList,
     * for example after a call to updateCurrencyDetailsList.
     */
    public PGCommonSessionMessagesHandlerComponent subscribeForCurrencyDetailsUpdate(CurrencyDetailsUpdateListener l) {
        currencyDetailsUpdateListener = l;
        return this;
    }

    public void unsubscribeForCurrencyDetailsUpdate() {
        currencyDetailsUpdateListener = null;
    }

    @Override
    public void onComponentNotification(Notification notification) {
    }

    @MessageHandlerTag
    protected void onUCID(UCID ucidMessage) {
        String lastUCID = ucidMessage.getId();
        final VersionAndDeviceVo deviceSettings = appContext.appSettings().deviceSettings();
        // The changed settings object is passed back through replaceDeviceSettingsVo, so the new
        // UCID goes through the settings store and not only into the object that deviceSettings()
        // returned.
        deviceSettings.setLastAssignedUCID(lastUCID);
        appContext.appSettings().replaceDeviceSettingsVo(deviceSettings);
    }

    @MessageHandlerTag
    protected void onClientConfig(ClientConfig clientConfig) {
        // A null or empty config leaves the stored settings and the reduce funds flag unchanged,
        // and a parse failure below does the same.
        if (StringUtils.isNullOrEmpty(clientConfig.getConfig())) return;

        // The config text is parsed as java.util.Properties, with key=value style lines.
        java.util.Properties props = new java.util.Properties();
        try {
            props.load(new java.io.StringReader(clientConfig.getConfig()));
        } catch (IOException e) {
            return;
        }
        ClientConfigSettings currentConfig = appContext.factoryClub().primitiveFactory().buildClientConfigSettings(props);
        byte initFileType = clientConfig.getIniFileType();

        // Example: an ini type of 0 is parsed but not stored, yet the reduce funds flag below is
        // still recomputed from whatever settings were stored earlier.
        if (initFileType == GRA_INI_FILE_NAME) {
            appContext.sessionState().backendDataState().replaceClientConfigSettings(currentConfig);
        }

        String reduceFundsChannel = "";
        if (appContext.sessionState().backendDataState().getClientConfigSettings() != null) {
           reduceFundsChannel = appContext.sessionState().backendDataState().getClientConfigSettings().getReduceFundschannels();
        }
        // The channel id must equal a whole entry: channel id "12" does not match the list "112,5".
        // A null channel list disables reduce funds.
        boolean reduceFundsEnable = isChannelListed(reduceFundsChannel, appContext.appConfig().getPgChannelId());
        appContext.sessionState().backendDataState().setReduceFundsEnable(reduceFundsEnable);
    }

    /**
     * Splits on commas and trims each entry before an exact, case-sensitive comparison. Example:
     * channels "5, 12" with channelId 12 give the entries "5" and "12", so the result is true.
     */
    private static boolean isChannelListed(String channels, CharSequence channelId) {
        if (channels == null || channelId == null) return false;
        for (String c : channels.split(",")) {
            if (c.trim().equals(channelId.toString())) return true;
        }
        return false;
    }

    /**
     * Requests details for a single currency code; the reply arrives as a CurrencyDetailsList and
     * is handled by onCurrencyDetailsList.
     */
    public void updateCurrencyDetailsList(String desiredCurrencyCode) {
        // send CurrencyDetailsRequest request
        Vector currencyCodes = new Vector();
        currencyCodes.add(desiredCurrencyCode);
        send(new CurrencyDetailsRequest(currencyCodes));
    }

    @MessageHandlerTag
    protected void onCurrencyDetailsList(CurrencyDetailsList currencyDetailsList) {
        Vector<CurrencyDetails> currencies = currencyDetailsList.getCurrencies();
        final CurrencyCodeMap currencyCodeMap = appContext.sessionState().backendDataState().currencyCodeMap();
        // Incoming entries are merged into the map held by the current CurrencyCodeMap, or into a
        // new map if there is none. Example: with USD stored and EUR and USD incoming, the result
        // has both codes, and USD's symbol comes from the message.
        Map<String, String> codeToSymbolMap = currencyCodeMap != null ? currencyCodeMap.getCurrencies() : null;

        if (codeToSymbolMap == null) {
            codeToSymbolMap = new HashMap<String, String>();
        }
        for (CurrencyDetails details : currencies) {
            codeToSymbolMap.put(details.getCode(), details.getSymbol());
        }

        final CurrencyCodeMap newCurrencyCodeMap = new CurrencyCodeMap(codeToSymbolMap);
        final NumberFormatterMap numberFormatterMap = new NumberFormatterMap(newCurrencyCodeMap);
        // The currency map is replaced before the formatter built from it, and both are replaced
        // before the listener task is posted, so the listener sees stored state that matches its
        // argument.
        appContext.sessionState().backendDataState().replaceCurrencyCodeMap(newCurrencyCodeMap);
        appContext.sessionState().backendDataState().replaceNumberFormatterMap(numberFormatterMap);

        // Posted to the main thread; the listener is read when the task runs, not when the message
        // arrived.
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (currencyDetailsUpdateListener != null) {
                    currencyDetailsUpdateListener.onCurrencyDetailsUpdate(PGCommonSessionMessagesHandlerComponent.this, numberFormatterMap);
                }
            }
        });
    }

    @MessageHandlerTag
    protected void onFXRateSnapshot(final FXRateSnapshot fxRateSnapshot) {
        // default conversion rates for cashgames markup type only
        Map<String, CurrencyRate> conversionRateMap = new HashMap<String, CurrencyRate>();
        // The whole conversion map is rebuilt and replaced, so currency pairs missing from this
        // snapshot disappear. For each rate only the first factor with markup type cashgames is
        // used, because the break skips any later ones; rates without factors are skipped.
        for (FXRateData rate : (Vector<FXRateData>) fxRateSnapshot.getFxRates()) {
            if (rate.getFactors() == null) continue;
            for (FXConversionFactor factor : (Vector<FXConversionFactor>) rate.getFactors()) {
                if (!StringUtils.isNullOrEmpty(factor.getMarkupType()) && factor.getMarkupType().equals("cashgames")) {
                    CurrencyRate currencyRate = new CurrencyRate(factor.getConversionFactor4Client(), factor.getReverseConversionFactor4Client());
                    // If a from/to pair appears twice, the rate seen last is kept.
                    conversionRateMap.put(ConversionRateMap.makeKey(rate.getFromCurrencyCode(), rate.getToCurrencyCode()), currencyRate);
                    break;
                }
            }
        }

        appContext.sessionState().backendDataState().replaceConversionRateMap(new ConversionRateMap(conversionRateMap));
    }

    @MessageHandlerTag
    protected void onDynamicStringEx(DynamicStringEx l) {
        if (log.isLoggableI()) {
            log.d("DynamicStringEx, tableMessage: " + l.getLiteralValue());
        }
        // A null or empty literal is ignored, so the resolver keeps its previous text for that id.
        if (l.getLiteralValue() == null || l.getLiteralValue().isEmpty()) return;
        appContext.sessionState().backendDataState().stringExResolver().updateStringId(l.getLiteralId(), l.getLiteralValue());
    }

    @MessageHandlerTag
    protected void onTimeZoneDetails(messages.TimeZoneDetails zone) {
        if (log.isLoggableD()) {
            log.d("TimeZoneDetails, zoneID: " + zone.getMetaZoneID());
        }
        final TimeZoneInfo serverTZ = new TimeZoneInfo(zone, appContext);
        // The server time zone is replaced on every message.
        appContext.sessionState().backendDataState().setServerTZ(serverTZ);
    }

     @MessageHandlerTag
    protected void onDomainMapping(messages.DomainMapping domainMapping) {
        // Nothing is stored: the mapping is only written to the log entry by entry, and only when
        // debug logging is enabled.
        if (log.isLoggableD()) {
            log.d("DomainMapping");
            Map<String, String> hm = domainMapping.getDomainMap();
            Set set = hm.keySet();
            // Get an iterator
            Iterator<String> i = set.iterator();
            // Display elements
            while(i.hasNext()) {
                String key = i.next();
                log.d(key + " : " + hm.get(key));
            }
        }
    }


    @MessageHandlerTag
    protected void onLobbyPlayerTableCounts(final LobbyPlayerTableCounts message) {
        // Counts are delivered on the main thread; if no listener is set when the task runs, they
        // are dropped.
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (playerTableCountsListener != null) {
                    playerTableCountsListener.onPlayersTablesCount(PGCommonSessionMessagesHandlerComponent.this, message.getPlayerCount(), message.getTableCount());
                }
            }
        });
    }

    @MessageHandlerTag
    protected void onReadLatestRandomSeatingFlag(final ReadLatestRandomSeatingFlag latestRandomSeatingFlag) {
        // Requires ClientConfig settings to be stored already; there is no null check here. Uses
        // the same whole-entry match on the channel id as reduce funds.
        String rgSeatingChannel = appContext.sessionState().backendDataState().getClientConfigSettings().getRgRandomSeatingChannels();
        // Recomputed from the config stored at the time each such message arrives, so a later
        // ClientConfig changes the mode only when the next such message arrives.
        boolean random = isChannelListed(rgSeatingChannel, appContext.appConfig().getPgChannelId());
        appContext.sessionState().backendDataState().setRandomSeatingMode(random);
    }

    @MessageHandlerTag
    protected void onTableColorDetailsList(final TableColorDetailsList tableColorDetailsList) {
        // A null list leaves the stored font map unchanged; otherwise the map is replaced in full,
        // keyed by color id, and a repeated id keeps its last entry.
        if (tableColorDetailsList.getTableColorDetailsList() != null) {
            Map<Integer, LobbyFontDetails> colorDetailsList = new HashMap< Integer, LobbyFontDetails>();
            for (LobbyFont lf : (List<LobbyFont>) tableColorDetailsList.getTableColorDetailsList()) {
                LobbyFontDetails lfd = new LobbyFontDetails();
                lfd. setColorID(lf.getColorID());
                lfd.setRed(lf.getRed());
                lfd.setGreen(lf.getGreen());
                lfd.setBlue(lf.getBlue());
                colorDetailsList.put((int)lf.getColorID(), lfd);
            }
            appContext.sessionState().backendDataState().setLobbyFontMap(colorDetailsList);
        }
    }
}
