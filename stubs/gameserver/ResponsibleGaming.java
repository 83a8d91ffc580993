/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: responsible gaming.
 */
package gameserver;

import common.StringEx;
import common.messages.CurrencyAmount;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

import messages.GamingSessionTimedOutPopUp;
import messages.RGLimitErrorMsg;
import messages.RealityCheckSummaryPopUp;

/**
 * Responsible gaming, from the user's entry of the data file. A real-money buy-in or tournament
 * registration above "rgLimit" (cents, 0 = none) is refused with RGLimitErrorMsg: the server string
 * "rgLimitTemplateId" (sent after login) with the limit. Every "realityCheckSeconds" after login
 * comes the reality check (the session's minutes and real-money net win), until "sessionSeconds"
 * after login, when the session times out (GamingSessionTimedOutPopUp, its length in minutes).
 */
final class ResponsibleGaming {

    private ResponsibleGaming() {
    }

    /** True, once answered with RGLimitErrorMsg, when a real-money payment of amount passes the user's limit. */
    static boolean refused(Session s, Request<?> req, long amount) {
        User u = s.user();
        if (u == null || req.domainId != 0 || u.rgLimit <= 0 || amount <= u.rgLimit) return false;
        Vector<Object> params = new Vector<>();
        params.add(new CurrencyAmount(u.currency, u.rgLimit));
        s.reply(req, new RGLimitErrorMsg(new StringEx(s.server().data("rgLimitTemplateId").getAsInt(), params), 0, 0));
        return true;
    }

    /** Starts the reality checks and the session time-out of the user just logged in on s. */
    static void start(Session s) {
        User u = s.user();
        long start = System.currentTimeMillis();
        if (u.realityCheckSeconds > 0) check(s, u, start, u.real);
        if (u.sessionSeconds > 0) s.server().scheduler().schedule(() -> {
            if (s.isOpen() && s.user() == u) s.send(0, 0, new GamingSessionTimedOutPopUp(u.sessionSeconds / 60));
        }, u.sessionSeconds, TimeUnit.SECONDS);
    }

    /** The next reality check, while the session is open and not timed out. */
    private static void check(Session s, User u, long start, long startReal) {
        s.server().scheduler().schedule(() -> {
            long elapsed = System.currentTimeMillis() - start;
            if (!s.isOpen() || s.user() != u || u.sessionSeconds > 0 && elapsed >= u.sessionSeconds * 1000L) return;
            s.send(0, 0, new RealityCheckSummaryPopUp((int) (elapsed / 60000), u.real + chipsAtCashTables(s) - startReal, u.currency));
            check(s, u, start, startReal);
        }, u.realityCheckSeconds, TimeUnit.SECONDS);
    }

    /** The chips of the session's seats at the real-money cash tables (still the user's money). */
    private static long chipsAtCashTables(Session s) {
        long chips = 0;
        LobbyService.CashTable[] list = s.server().data("cashTables", LobbyService.CashTable[].class);
        for (LobbyService.CashTable c : list) {
            TableService.Table t = TableService.of(s.server()).tables().get(c.tableId);
            if (c.moneyType != 0 || t == null) continue;
            for (TableService.Seat seat : t.seats) if (seat != null && seat.session == s) chips += seat.stack;
        }
        return chips;
    }
}
