/*
 * Checks how URLSchemeDataExtractor.parseLobbyDetailsParams turns a query string into a
 * LobbyDetailsSchemeVo, and when isSanityOK accepts the result.
 */
package com.zenrino.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenrino.app.AppConsts;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.scheme.vo.LobbyDetailsSchemeVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Deep-link rules: which "Lobby/Details" parameters make a usable details link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkParsingTest {

    @Test
    public void detailsParamsNeedModeMoneyTypeAndId() {
        // MTT maps to TOURNAMENTS and RM to REAL, and GameId is read as a number.
        LobbyDetailsSchemeVo ok = URLSchemeDataExtractor.parseLobbyDetailsParams("GameMode=MTT&MoneyType=RM&GameId=42");
        assertEquals(AppConsts.GameMode.TOURNAMENTS, ok.gameMode);
        assertEquals(PokerGameMoneyType.REAL, ok.moneyType);
        assertEquals(42, ok.gameId);
        assertTrue(ok.isSanityOK());

        // Each of these three strings lacks one part or has an unknown mode. Each still parses
        // into an object, which isSanityOK then rejects.
        assertFalse(URLSchemeDataExtractor.parseLobbyDetailsParams("GameMode=MTT&GameId=42").isSanityOK());
        assertFalse(URLSchemeDataExtractor.parseLobbyDetailsParams("GameMode=XYZ&MoneyType=PM&GameId=42").isSanityOK());
        assertFalse(URLSchemeDataExtractor.parseLobbyDetailsParams("GameMode=MTT&MoneyType=PM").isSanityOK());
        // With a non-numeric GameId and no MoneyType, the parser returns null instead of an
        // object, so callers must check for null before calling isSanityOK.
        assertNull(URLSchemeDataExtractor.parseLobbyDetailsParams("GameMode=MTT&GameId=x"));
    }
}
