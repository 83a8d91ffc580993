/*
 * Static helpers that build currency converters and number formatters from the session's account
 * currency, the backend currency code map and its conversion rate map, and resolve configured URL
 * templates. Every converter builder returns CurrencyConverter.EMPTY for play money; otherwise it
 * reads the session state, looks up a symbol for each currency code, wraps each symbol in a
 * NumberFormatter and passes them in with a rate. Across the two-currency builders, the first
 * formatter handed to CurrencyConverter is the currency converted into and the second is the
 * currency converted from. The URL helpers look up a template by key, fill it through a variable
 * resolver and may append a redirection flag.
 */
package com.zenrino.poker.utils;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.SessionState;
import com.zenrino.context.state.data.ConversionRateMap;
import com.zenrino.context.state.data.CurrencyCodeMap;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NamedMessageFormat;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.Tuple;

import common.messages.FXRateDetails;

import java.util.HashMap;

/**
 * Stateless holder of static methods; all currency data comes from the AppContext passed into each
 * call.
 */
public class ToolBox {

    /**
     * Fixed destination currency for every converterToSek overload.
     */
    public static final String SWEDISH_CURRENCY_CODE = "SEK";
    /**
     * Used only by the resolveUrl overloads to log each resolved key and URL.
     */
    private static LoggerD.Log log = LoggerD.getLogger(ToolBox.class.getSimpleName());

    /**
     * A non-null customRate replaces the rate map lookup. Unlike the three-argument overload,
     * there is no fallback for a missing rate, because the rate is always present on this path.
     */
    public static CurrencyConverter converterForGame(AppContext appContext, PokerGameMoneyType gameMoneyType, String tournamentCurrencyCode, CurrencyRate customRate) {

        // A null rate hands the whole job to the map-based overload, which also applies the
        // play-money rule.
        if (customRate == null) {
            return converterForGame(appContext, gameMoneyType, tournamentCurrencyCode);
        }

        if (gameMoneyType == PokerGameMoneyType.PLAY) // no conversion for play money
        {
            return CurrencyConverter.EMPTY;
        }

        SessionState sessionState = appContext.sessionState();
        String userCurrencyCode = sessionState.serverUserProfile().getAccountCurrencyCode();

        CurrencyCodeMap currencyCodeMap = sessionState.backendDataState().currencyCodeMap();
        String userCurrencySymbol = currencyCodeMap.symbolByCode(userCurrencyCode);
        NumberFormatter userCurrencyFormatter = new NumberFormatter(userCurrencySymbol);

        // The match ignores case, so "eur" against "EUR" gives a single-formatter converter that
        // does not convert.
        if (userCurrencyCode.equalsIgnoreCase(tournamentCurrencyCode)) { // no conversion for the same denominator
            return new CurrencyConverter(userCurrencyFormatter);
        }

        String tournamentCurrencySymbol = currencyCodeMap.symbolByCode(tournamentCurrencyCode);
        NumberFormatter tournamentCurrencyFormatter = new NumberFormatter(tournamentCurrencySymbol);

        // User currency is the display side and tournament currency the source side, with the
        // caller's rate between them.
        return new CurrencyConverter(userCurrencyFormatter, tournamentCurrencyFormatter, customRate);
    }

    /**
     * Converts from sourceCurrencyCode to targetCurrencyCode. It has no same-currency shortcut, so
     * equal codes still get a two-formatter converter built with whatever rate the map gives for
     * that pair.
     */
    public static CurrencyConverter converterToTarget(AppContext appContext, PokerGameMoneyType gameMoneyType, String sourceCurrencyCode, String targetCurrencyCode) {

        if (gameMoneyType == PokerGameMoneyType.PLAY) // no conversion for play money
        {
            return CurrencyConverter.EMPTY;
        }

        SessionState sessionState = appContext.sessionState();
        ConversionRateMap conversionRateMap = sessionState.backendDataState().getConversionRateMap();
        CurrencyCodeMap currencyCodeMap = sessionState.backendDataState().currencyCodeMap();

        // Stays null when the backend has not delivered a rate map, and is then passed on to the
        // converter as null.
        CurrencyRate crossRate = null;
        if (conversionRateMap != null) {
            crossRate = conversionRateMap.getConversionRate(sourceCurrencyCode, targetCurrencyCode);
        }
        String sourceCurrencySymbol = currencyCodeMap.symbolByCode(sourceCurrencyCode);
        NumberFormatter sourceCurrencyFormatter = new NumberFormatter(sourceCurrencySymbol);

        String targetCurrencySymbol = currencyCodeMap.symbolByCode(targetCurrencyCode);
        NumberFormatter targetCurrencyFormatter = new NumberFormatter(targetCurrencySymbol);

        // Target formatter first, source second, matching the direction of the rate looked up
        // above (source to target).
        return new CurrencyConverter(targetCurrencyFormatter, sourceCurrencyFormatter, crossRate);
    }

    /**
     * Builds a converter from the tournament currency into SEK, using the map rate from the
     * tournament currency to SEK.
     */
    public static CurrencyConverter converterToSek(AppContext appContext, PokerGameMoneyType gameMoneyType, String tournamentCurrencyCode) {
        String sekCurrencyCode = SWEDISH_CURRENCY_CODE;

        if (gameMoneyType == PokerGameMoneyType.PLAY) // no conversion for play money
        {
            return CurrencyConverter.EMPTY;
        }

        SessionState sessionState = appContext.sessionState();
        ConversionRateMap conversionRateMap = sessionState.backendDataState().getConversionRateMap();
        CurrencyCodeMap currencyCodeMap = sessionState.backendDataState().currencyCodeMap();

        CurrencyRate crossRate = null;
        if (conversionRateMap != null) {
            crossRate = conversionRateMap.getConversionRate(tournamentCurrencyCode, sekCurrencyCode);
        }

        String tournamentCurrencySymbol = currencyCodeMap.symbolByCode(tournamentCurrencyCode);
        NumberFormatter tournamentCurrencyFormatter = new NumberFormatter(tournamentCurrencySymbol);

        String sekCurrensySymbol = currencyCodeMap.symbolByCode(sekCurrencyCode);
        NumberFormatter sekCurrencyFormatter = new NumberFormatter(sekCurrensySymbol);

        return new CurrencyConverter(sekCurrencyFormatter, tournamentCurrencyFormatter, crossRate);
    }

    /**
     * Converts the Long half of each tuple to SEK. The String half is ignored. The result has the
     * same length as the input, and an entry is left null wherever the tuple's value is null.
     */
    public static Long[] converterToSek(AppContext appContext, PokerGameMoneyType gameMoneyType, String tournamentCurrencyCode, Tuple.T2<String, Long>[] correctTournamentPrize) {
        Long[] ret = new Long[correctTournamentPrize.length];
        for (int k = 0; k < correctTournamentPrize.length; k++) {
            // Unboxing to long makes the call below pick the long-valued overload. That overload
            // rebuilds a converter for every element and so rereads the session state each time.
            Long value = correctTournamentPrize[k].b;
            if (value != null) {
                ret[k] = converterToSek(appContext, gameMoneyType, tournamentCurrencyCode, value);
            }
        }
        return ret;
    }

    /**
     * Converts each element from targetCurrencyCode to SEK through the long overload. Null
     * elements stay null in the result, and with play money every non-null element becomes 0.
     */
    public static Long[] converterToSek(AppContext appContext, PokerGameMoneyType gameMoneyType, String targetCurrencyCode, Long[] itemsToConvert) {
        Long[] ret = new Long[itemsToConvert.length];
        for (int i = 0; i < itemsToConvert.length; i++) {
            if (itemsToConvert[i] != null) {
                ret[i] = converterToSek(appContext, gameMoneyType, targetCurrencyCode, itemsToConvert[i]);
            }
        }
        return ret;
    }

    /**
     * Here targetCurrencyCode is the currency the value is in, and SEK is where it ends up. The
     * value goes through a converter built just like the one from the three-argument
     * converterToSek.
     */
    public static long converterToSek(AppContext appContext, PokerGameMoneyType gameMoneyType, String targetCurrencyCode, long valueToConvert) {
        String sekCurrencyCode = SWEDISH_CURRENCY_CODE;

        if (gameMoneyType == PokerGameMoneyType.PLAY) // no conversion for play money
        {
            // Play money has no SEK worth, so 0 is returned rather than an unconverted amount.
            return 0;
        }

        SessionState sessionState = appContext.sessionState();
        ConversionRateMap conversionRateMap = sessionState.backendDataState().getConversionRateMap();
        CurrencyCodeMap currencyCodeMap = sessionState.backendDataState().currencyCodeMap();

        CurrencyRate crossRate = null;
        if (conversionRateMap != null) {
            crossRate = conversionRateMap.getConversionRate(targetCurrencyCode, sekCurrencyCode);
        }

        String tournamentCurrencySymbol = currencyCodeMap.symbolByCode(targetCurrencyCode);
        NumberFormatter tournamentCurrencyFormatter = new NumberFormatter(tournamentCurrencySymbol);

        String sekCurrensySymbol = currencyCodeMap.symbolByCode(sekCurrencyCode);
        NumberFormatter sekCurrencyFormatter = new NumberFormatter(sekCurrensySymbol);

        CurrencyConverter converter = new CurrencyConverter(sekCurrencyFormatter, tournamentCurrencyFormatter, crossRate);

        // gameToBalance is applied with SEK set as the first (destination) formatter, so the
        // result is the SEK amount.
        return converter.gameToBalance(valueToConvert);
    }

    /**
     * Converts from the user's account currency into SEK, using the map rate from the account
     * currency to SEK.
     */
    public static CurrencyConverter converterToSek(AppContext appContext, PokerGameMoneyType gameMoneyType) {
        String sekCurrencyCode = SWEDISH_CURRENCY_CODE;

        if (gameMoneyType == PokerGameMoneyType.PLAY) // no conversion for play money
        {
            return CurrencyConverter.EMPTY;
        }

        SessionState sessionState = appContext.sessionState();
        ConversionRateMap conversionRateMap = sessionState.backendDataState().getConversionRateMap();
        CurrencyCodeMap currencyCodeMap = sessionState.backendDataState().currencyCodeMap();

        String userCurrencyCode = sessionState.serverUserProfile().getAccountCurrencyCode();

        CurrencyRate crossRate = null;
        if (conversionRateMap != null) {
            crossRate = conversionRateMap.getConversionRate(userCurrencyCode, sekCurrencyCode);
        }

        String userCurrencySymbol = currencyCodeMap.symbolByCode(userCurrencyCode);
        NumberFormatter userCurrencyFormatter = new NumberFormatter(userCurrencySymbol);

        String sekCurrencySymbol = currencyCodeMap.symbolByCode(sekCurrencyCode);
        NumberFormatter sekCurrencyFormatter = new NumberFormatter(sekCurrencySymbol);

        return new CurrencyConverter(sekCurrencyFormatter, userCurrencyFormatter, crossRate);
    }

    /**
     * Built entirely from an FX message: the forward and reverse client factors become the rate,
     * and the message's from and to codes select the formatters. No rate map lookup and no
     * play-money check happen here.
     */
    public static CurrencyConverter converterForFXRateDetails(AppContext appContext, FXRateDetails fxDetails) {
        // The rate is built before the same-currency check, so it is also built when it ends up
        // unused.
        CurrencyRate crossRate = new CurrencyRate(fxDetails.getConversionFactor4Client(), fxDetails.getReverseConversionFactor4Client());

        String targetCurrencyCode = fxDetails.getToCurrencyCode();
        String sourceCurrencyCode = fxDetails.getFromCurrencyCode();

        CurrencyCodeMap currencyCodeMap = appContext.sessionState().backendDataState().currencyCodeMap();

        String sourceCurrencySymbol = currencyCodeMap.symbolByCode(sourceCurrencyCode);
        NumberFormatter sourceCurrencyFormatter = new NumberFormatter(sourceCurrencySymbol);

        // With equal codes (ignoring case), only the source formatter is kept and no conversion is
        // applied.
        if (targetCurrencyCode.equalsIgnoreCase(sourceCurrencyCode)) { // no conversion for the same denominator
            return new CurrencyConverter(sourceCurrencyFormatter);
        }

        String targetCurrencySymbol = currencyCodeMap.symbolByCode(targetCurrencyCode);
        NumberFormatter targetCurrencyFormatter = new NumberFormatter(targetCurrencySymbol);

        return new CurrencyConverter(targetCurrencyFormatter, sourceCurrencyFormatter, crossRate);
    }

    /**
     * Converts tournament amounts into the user's account currency. When the currencies match, or
     * no rate is known, it falls back to showing amounts in the tournament currency.
     */
    public static CurrencyConverter converterForGame(AppContext appContext, PokerGameMoneyType gameMoneyType, String tournamentCurrencyCode) {

        if (gameMoneyType == PokerGameMoneyType.PLAY) // no conversion for play money
        {
            return CurrencyConverter.EMPTY;
        }

        SessionState sessionState = appContext.sessionState();
        String userCurrencyCode = sessionState.serverUserProfile().getAccountCurrencyCode();

        ConversionRateMap conversionRateMap = sessionState.backendDataState().getConversionRateMap();
        CurrencyRate crossRate = null;
        if (conversionRateMap != null) {
            crossRate = conversionRateMap.getConversionRate(tournamentCurrencyCode, userCurrencyCode);
        }

        CurrencyCodeMap currencyCodeMap = sessionState.backendDataState().currencyCodeMap();

        String tournamentCurrencySymbol = currencyCodeMap.symbolByCode(tournamentCurrencyCode);
        NumberFormatter tournamentCurrencyFormatter = new NumberFormatter(tournamentCurrencySymbol);

        // This check runs after the rate lookup, so a same-currency game still queries the map,
        // but the result is dropped.
        if (userCurrencyCode.equalsIgnoreCase(tournamentCurrencyCode)) // no conversion for the same denominator
        {
            return new CurrencyConverter(tournamentCurrencyFormatter);
        }

        // Without a rate there is no safe way to show user-currency amounts, so the
        // single-currency converter keeps tournament amounts as they are.
        if (crossRate == null) {
            // rate unknown, show amounts in the tournament currency
            return new CurrencyConverter(tournamentCurrencyFormatter);
        }

        String userCurrencySymbol = currencyCodeMap.symbolByCode(userCurrencyCode);
        NumberFormatter userCurrencyFormatter = new NumberFormatter(userCurrencySymbol);

        // Only reached with two different currencies and a known rate. For example, a user in EUR
        // at a USD tournament gets EUR display, USD source and the USD-to-EUR rate.
        return new CurrencyConverter(userCurrencyFormatter, tournamentCurrencyFormatter, crossRate);
    }


    /**
     * Returns a short rate title only for real money when the regulation config asks for it and
     * the game converter really involves two currencies. Play money, other money types and
     * single-currency cases give null.
     */
    public static String currencyRateForRegTableInfo(AppContext appContext, PokerGameMoneyType gameMoneyType, String tournamentCurrencyCode) {

        // A missing rate makes converterForGame return a single-currency converter, which is why
        // the multi-currency check below filters that case out too.
        if (gameMoneyType == PokerGameMoneyType.REAL && appContext.factoryClub().primitiveFactory().getRegulationConfig().shallDisplayConvRateInTableInfo()) {
            CurrencyConverter converter = converterForGame(appContext, gameMoneyType, tournamentCurrencyCode);
            if (converter.isMultiCurrency()) { // only format for money in different currencies
                return converter.makeShortTitle();
            }
        }

        return null;
    }

    /**
     * A null or empty account currency gives NumberFormatter.EMPTY. Otherwise the formatter
     * carries the mapped symbol with default formatting.
     */
    public static NumberFormatter userCurrencyNumberFormatter(AppContext appContext) {
        SessionState sessionState = appContext.sessionState();
        String userCurrencyCode = sessionState.serverUserProfile().getAccountCurrencyCode();
        if (StringUtils.isNullOrEmpty(userCurrencyCode)) {
            return NumberFormatter.EMPTY;
        }
        String userCurrencySymbol = sessionState.backendDataState().currencyCodeMap().symbolByCode(userCurrencyCode);
        NumberFormatter userCurrencyFormatter = new NumberFormatter(userCurrencySymbol);
        return userCurrencyFormatter;
    }

    /**
     * Same as userCurrencyNumberFormatter, but the brand customization's format type is also given
     * to the formatter. That config is read before the empty-code check.
     */
    public static NumberFormatter userCurrencyNumberFormatterWithType(AppContext appContext) {
        SessionState sessionState = appContext.sessionState();
        String userCurrencyCode = sessionState.serverUserProfile().getAccountCurrencyCode();
        NumberFormatter.FormatType currencyType = appContext.factoryClub().primitiveFactory().getBrandCustomizationConfig().currencyFormatType();
        if (StringUtils.isNullOrEmpty(userCurrencyCode)) {
            return NumberFormatter.EMPTY;
        }
        String userCurrencySymbol = sessionState.backendDataState().currencyCodeMap().symbolByCode(userCurrencyCode);
        NumberFormatter userCurrencyFormatter = new NumberFormatter(userCurrencySymbol, currencyType);
        return userCurrencyFormatter;
    }
    
    /**
     * Play money gets a formatter with no symbol. Any other type formats with the symbol for the
     * tournament currency code.
     */
    public static NumberFormatter gameCurrencyNumberFormatter(AppContext appContext, PokerGameMoneyType gameMoneyType, String tournamentCurrencyCode) {
        if (gameMoneyType == PokerGameMoneyType.PLAY) // no currency symbol for play money
        {
            return NumberFormatter.EMPTY;
        }
        
        return currencyFormatterForCode(appContext, tournamentCurrencyCode);
    }

    /**
     * Only REAL maps to the Real domain. Every other value, null included, falls through to Play.
     */
    public static IPGPokerBackend.Domain toDomain(PokerGameMoneyType gameMoneyType) {
        if (gameMoneyType == PokerGameMoneyType.REAL) {
            return IPGPokerBackend.Domain.Real;
        } else {
            return IPGPokerBackend.Domain.Play;
        }
    }

    /**
     * The parameter is reused: after the lookup it holds the symbol, not the code. With a null
     * context the code itself is used as the symbol text.
     */
    public static NumberFormatter currencyFormatterForCode(AppContext appContext, String currencyCode) {
        if (appContext != null) {
            // An empty or null symbol from the map is caught by the next check and gives
            // NumberFormatter.EMPTY.
            currencyCode = appContext.sessionState().backendDataState().currencyCodeMap().symbolByCode(currencyCode);
        }
        if (StringUtils.isNullOrEmpty(currencyCode)) {
            return NumberFormatter.EMPTY;
        }
        NumberFormatter fmt = new NumberFormatter(currencyCode);
        return fmt;
    }

    /**
     * With no context there is no code map, so the code itself is returned as the symbol.
     */
    public static String currencySymbolByCode(AppContext appContext, String currencyCode) {
        String currencySymbol = currencyCode;
        if (appContext == null) {
            return currencySymbol;
        }
        return appContext.sessionState().backendDataState().currencyCodeMap().symbolByCode(currencyCode);
    }

    /**
     * Returns null when there is no template map, the key is absent or no resolver can be found.
     * The third argument to format is the context's testing flag, while the four-argument overload
     * passes the caller's flag instead.
     */
    public static String resolveUrl(AppContext appContext, String key, NamedMessageFormat.IVariableResolver resolver) {
        HashMap<String, String> urlTemplates = appContext.appConfig().getAppDomainUrlTemplatesMap();
        if (urlTemplates == null) {
            return null;
        }
        String template = urlTemplates.get(key);
        if (template == null) {
            return null;
        }

        // without a session the help url cannot carry the sso parameter
        if (key.equals("portal:help-url") && appContext.sessionState() == null && template.contains("session:sso")) {
            // Only the help URL gets this treatment, and only when there is no session and the
            // template holds the session placeholder, so the URL is built without that query
            // parameter.
            template = removeQueryTemplate(template, "session:sso");
        }

        // A caller-supplied resolver takes priority, and the app state's resolver is the fallback.
        if (resolver == null) {
            resolver = appContext.appState().getVariableResolver();
        } 
        
        if(resolver == null) {
            return null;
        }
        // Placeholders in the template are replaced through the resolver.
        String url = NamedMessageFormat.format(template, resolver, appContext.inTesting());

        // The flag is always appended with '&', so the template is expected to already carry a
        // query string.
        if (!appContext.appConfig().isRedirectionAllowed()) {
            url = url + "&dnrtm=1";
        }

        log.d(String.format("resolveUrl12 %s = %s", key, url));

        return url;
    }
    
    /**
     * Same lookup, resolver fallback and redirection flag as the three-argument overload. It skips
     * the help-URL session cleanup and passes blockDnrtr as the third format argument.
     */
    public static String resolveUrl(AppContext appContext, String key, NamedMessageFormat.IVariableResolver resolver, boolean blockDnrtr) {
        HashMap<String, String> urlTemplates = appContext.appConfig().getAppDomainUrlTemplatesMap();
        if (urlTemplates == null) {
            return null;
        }
        String template = urlTemplates.get(key);
        if (template == null) {
            return null;
        }
        
        if (resolver == null) {
            resolver = appContext.appState().getVariableResolver();
        }
        
        if (resolver == null) {
            return null;
        }

        // Here the caller's flag, not appContext.inTesting(), decides the third format argument.
        String url = NamedMessageFormat.format(template, resolver, blockDnrtr);
        if (!appContext.appConfig().isRedirectionAllowed()) {
            url = url + "&dnrtm=1";
        }

        log.d(String.format("resolveUrl %s = %s", key, url));

        return url;
    }    
    
    // Removes the query parameter holding the given template placeholder and tidies the separators left behind.
    private static String removeQueryTemplate(String template, String templateQuery) {
        // Only the first occurrence is removed. The caller checks that the placeholder is present,
        // and a '?' or '&' must come before it for the backward scan to stop.
        int qwerryPosition = template.indexOf(templateQuery);
        char[] chars = template.toCharArray();
        int separatorPosition = qwerryPosition;
        // Walks back from the placeholder to the separator that starts its parameter, so the
        // parameter name is removed along with the placeholder.
        while (chars[separatorPosition] != '?' && chars[separatorPosition] != '&') {
            separatorPosition--;
        }
        StringBuilder str = new StringBuilder(template);
        // Deletes from just after the separator through the end of the placeholder. With
        // "p?a=1&s=T&b=2" and placeholder "T", this leaves "p?a=1&&b=2".
        StringBuilder tmpl = str.replace(separatorPosition + 1, qwerryPosition + templateQuery.length(), "");
        // When the removed parameter was the last one, for example "p?s=T" becoming "p?", the
        // dangling separator is dropped to give "p".
        if (tmpl.charAt(tmpl.length() - 1) == '?' || tmpl.charAt(tmpl.length() - 1) == '&') {
            tmpl = tmpl.deleteCharAt(tmpl.length() - 1);
        }
        // A doubled separator left in the middle collapses to one, so "p?a=1&&b=2" becomes
        // "p?a=1&b=2". Only the first pair is tidied.
        if (tmpl.indexOf("&&") != -1) {
            tmpl = tmpl.deleteCharAt(tmpl.indexOf("&&") + 1);
        }
        if (tmpl.indexOf("?&") != -1) {
            tmpl = tmpl.deleteCharAt(tmpl.indexOf("?&") + 1);
        }
        return tmpl.toString();
    }
    
    /**
     * A key mapped to a null template still counts as present here, but resolveUrl returns null
     * for it.
     */
    public static boolean urlExistsInTemplates(AppContext appContext, String key) {
        HashMap<String, String> urlTemplates = appContext.appConfig().getAppDomainUrlTemplatesMap();
        if (urlTemplates == null) {
            return false;
        }
        // Only checks for the key, so a true result does not promise that resolveUrl will succeed,
        // since the resolver may still be missing.
        return urlTemplates.containsKey(key);
    }

    /**
     * Passing a null resolver makes the three-argument overload use the app state's resolver,
     * including the help-URL session cleanup.
     */
    public static String resolveUrl(AppContext appContext, String key) {
        return resolveUrl(appContext, key, null);            
    }
}
