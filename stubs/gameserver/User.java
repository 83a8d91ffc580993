/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt.
 */
package gameserver;

/**
 * A user of the data file ("users" section, read with Gson). Balances are in cents (chips for play
 * money) and change while the stand-in runs; they are not written back.
 */
public final class User {
    public String loginId;
    /** The key the web login hands back as password; LoginRequest must carry it. */
    public String sso;
    public String screenName;
    public String accountName;
    /** 1 = real-money account, else play money. */
    public int accountStatus = 1;
    public String currency;
    public String country;
    public String sex;
    /** Non-zero: login answers LoginIncompleteLaunchURL with this code (1 = screen name missing). */
    public int incompleteCode;
    public long real;
    public long play;
    public long tourney;
    public long payPal;
    /** Tournament tickets by tournament id. */
    public java.util.Map<Integer, Integer> tickets;
    /** Points, which buy into a tournament with an fppBuyIn. */
    public long points;
    /** Seconds since the epoch of the previous login. */
    public long lastLogin;
    /** Responsible gaming (ResponsibleGaming): the largest real-money buy-in or registration, in cents (0 = none). */
    public long rgLimit;
    /** Seconds between reality checks and length of the session, from login (0 = none). */
    public int realityCheckSeconds;
    public int sessionSeconds;
    /** Responsible-gaming random seating: after login the client is told to read its flag (ReadLatestRandomSeatingFlag). */
    public boolean randomSeating;
    /** Client config keys of this user's sessions in place of those of the "clientConfig" section. */
    public java.util.Map<String, String> clientConfig;
    /** User properties (TD_BUYIN_OPTION, ...); the "userProperties" section when absent. */
    public java.util.Map<String, String> properties;
    /** The session the user logged in on last (not read from the data file). */
    transient volatile Session session;
}
