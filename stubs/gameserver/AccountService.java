/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt.
 */
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import common.messages.FXConversionFactor;
import common.messages.FXRateData;
import common.messages.FXRateSnapshot;
import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;
import common.messages.LoginSuccessUserProfile;
import common.messages.RequestTerminateLoggedOnOtherMachine;
import common.messages.UserPersonalInfo;
import common.messages.UserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;

import messages.AddPlayMoneyToPoolRequest;
import messages.AddPlayMoneyToPoolResponse;
import messages.ClientConfig;
import messages.CurrencyDetails;
import messages.CurrencyDetailsList;
import messages.CurrencyDetailsRequest;
import messages.DynamicStringEx;
import messages.LastLoginTime;
import messages.LobbyFont;
import messages.LoginFailureResponse;
import messages.LoginIncompleteLaunchURL;
import messages.MorePlayMoneyResponse;
import messages.NetRealBalance;
import messages.PlayBalance;
import messages.ReadLatestRandomSeatingFlag;
import messages.RealBalance;
import messages.RequestAddMorePlayMoney;
import messages.RequestNetUserBalanceInfo;
import messages.RequestUserBalance;
import messages.RequestUserBalanceInfo;
import messages.ResponseNetUserBalanceInfo;
import messages.ResponseUserBalanceInfo;
import messages.TableColorDetailsList;
import messages.TimeZoneDetails;
import messages.TourneyCurrencyBalance;
import messages.UCID;
import messages.UpdateUserPropSettings;
import messages.UserBalance;
import messages.UserPropertySettings;

/**
 * Login and account requests: LoginRequest (checked against the "users" of the data file, then the
 * post-login pushes and the user's responsible-gaming timers), the balance requests,
 * CurrencyDetailsRequest and UpdateUserPropSettings, the play-money refills of a cash table and of
 * a fast-forward pool (the balance topped up to "playMoneyRefill"). Sections read: users,
 * currencies, fxRates, clientConfig (a user's own "clientConfig" keys take the place of its own),
 * timeZone, userProperties, serverStrings (DynamicStringEx), tableColors (LobbyFont), playMoneyRefill.
 */
public class AccountService implements Service {

    /** The refill responses' status of success; any other is a refusal. */
    private static final int REFILLED = 194;

    private GameServer server;

    @Override
    public void register(GameServer server) {
        this.server = server;
        server.on(LoginRequest.class, this::login);
        server.on(RequestUserBalanceInfo.class, (s, req) -> {
            User u = s.user();
            if (u != null) s.reply(req, new ResponseUserBalanceInfo(
                    new RealBalance(u.real, u.currency, u.real, null, u.payPal), new PlayBalance(u.play)));
        });
        server.on(RequestNetUserBalanceInfo.class, (s, req) -> {
            User u = s.user();
            if (u != null) s.reply(req, new ResponseNetUserBalanceInfo(
                    new NetRealBalance(u.real, u.currency, u.real, null, u.real, u.payPal),
                    new PlayBalance(u.play), new TourneyCurrencyBalance(u.tourney)));
        });
        server.on(RequestUserBalance.class, (s, req) -> {
            User u = s.user();
            if (u != null) s.reply(req, new UserBalance(u.play, u.real, u.real, (byte) 0));
        });
        server.on(CurrencyDetailsRequest.class, (s, req) -> s.reply(req, currencies(req.msg.getCurrencyCodes())));
        server.on(UpdateUserPropSettings.class, (s, req) -> {
            if (s.user() != null && req.msg.getPropertySettings() != null) {
                properties(s).putAll(req.msg.getPropertySettings());
            }
        });
        server.on(RequestAddMorePlayMoney.class, (s, req) -> {
            User u = s.user();
            if (u != null) s.reply(req, new MorePlayMoneyResponse(refill(u), u.play));
        });
        server.on(AddPlayMoneyToPoolRequest.class, (s, req) -> {
            User u = s.user();
            if (u == null) return;
            int status = refill(u);
            s.reply(req, new AddPlayMoneyToPoolResponse(u.play, null, status, req.msg.getEntryId()));
        });
    }

    /** Tops the play money up to the data file's "playMoneyRefill"; refused (0) when it is not below it. */
    private int refill(User u) {
        Long level = server.data("playMoneyRefill", Long.class);
        synchronized (u) {
            if (level == null || u.play >= level) return 0;
            u.play = level;
            return REFILLED;
        }
    }

    private void login(Session s, Request<LoginRequest> req) {
        User u = server.user(req.msg.getLoginId());
        if (u == null || u.sso == null || !u.sso.equals(req.msg.getSsoKey())) {
            s.reply(req, new LoginFailureResponse());
            return;
        }
        if (u.incompleteCode != 0) {
            s.reply(req, new LoginIncompleteLaunchURL(u.incompleteCode));
            return;
        }
        // The user's older connection is told that it was replaced.
        for (Session other : server.sessions()) {
            if (other != s && other.user() == u) {
                other.send(0, 0, new RequestTerminateLoggedOnOtherMachine());
                other.setUser(null);
            }
        }
        s.setUser(u);
        s.reply(req, new LoginSuccessResponse(u.sso));
        s.reply(req, new LoginSuccessUserProfile(new UserProfile(u.loginId, u.screenName, u.accountName,
                u.currency, u.accountStatus, u.sex, new UserPersonalInfo(u.country))));

        String ucid = s.hello().getProperty("ucid");
        s.reply(req, new UCID(ucid == null || ucid.isEmpty() ? UUID.randomUUID().toString() : ucid));
        s.reply(req, new ClientConfig(clientConfig(u), (byte) 1));
        // After the config, from which the client reads the flag.
        if (u.randomSeating) s.reply(req, new ReadLatestRandomSeatingFlag());
        s.reply(req, currencies(null));
        s.reply(req, fxSnapshot());
        TimeZoneDetails zone = server.data("timeZone", TimeZoneDetails.class);
        if (zone != null) s.reply(req, zone);
        s.reply(req, new UserPropertySettings(new HashMap<String, String>(properties(s))));
        s.reply(req, new LastLoginTime(u.lastLogin));
        u.lastLogin = System.currentTimeMillis() / 1000L;
        DynamicStringEx[] strings = server.data("serverStrings", DynamicStringEx[].class);
        if (strings != null) for (DynamicStringEx text : strings) s.reply(req, text);
        List<LobbyFont> colors = server.data("tableColors", new TypeToken<List<LobbyFont>>() { }.getType());
        if (colors != null) s.reply(req, new TableColorDetailsList(colors));
        ResponsibleGaming.start(s);
    }

    /** The user's properties: the data file's defaults, then changed by UpdateUserPropSettings. */
    private Map<String, String> properties(Session s) {
        User u = s.user();
        synchronized (u) {
            if (u.properties == null) {
                u.properties = server.data("userProperties", new TypeToken<Map<String, String>>() { }.getType());
                if (u.properties == null) u.properties = new HashMap<String, String>();
            }
            return u.properties;
        }
    }

    /** The "clientConfig" object of the data file, with the user's own keys, as java.util.Properties text. */
    private String clientConfig(User u) {
        Properties props = new Properties();
        JsonElement section = server.data("clientConfig");
        if (section != null) {
            for (Map.Entry<String, JsonElement> e : section.getAsJsonObject().entrySet()) {
                props.setProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        if (u.clientConfig != null) props.putAll(u.clientConfig);
        java.io.StringWriter text = new java.io.StringWriter();
        try {
            props.store(text, null);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }

    /** The currencies of the data file, all of them or those of the given codes. */
    private CurrencyDetailsList currencies(List<?> codes) {
        List<CurrencyDetails> all = server.data("currencies", new TypeToken<List<CurrencyDetails>>() { }.getType());
        Vector<CurrencyDetails> list = new Vector<CurrencyDetails>();
        if (all != null) {
            for (CurrencyDetails c : all) {
                if (codes == null || codes.contains(c.getCode())) list.add(c);
            }
        }
        return new CurrencyDetailsList(list);
    }

    /** The "fxRates" of the data file: [{from, to, factors: [{markupType, factor, reverse}]}]. */
    private FXRateSnapshot fxSnapshot() {
        Vector<FXRateData> rates = new Vector<FXRateData>();
        JsonElement section = server.data("fxRates");
        if (section != null) {
            for (JsonElement r : section.getAsJsonArray()) {
                JsonObject rate = r.getAsJsonObject();
                Vector<FXConversionFactor> factors = new Vector<FXConversionFactor>();
                for (JsonElement f : rate.getAsJsonArray("factors")) {
                    factors.add(server.gson().fromJson(f, FXConversionFactor.class));
                }
                rates.add(new FXRateData(rate.get("from").getAsString(), rate.get("to").getAsString(), factors));
            }
        }
        return new FXRateSnapshot(rates);
    }
}
