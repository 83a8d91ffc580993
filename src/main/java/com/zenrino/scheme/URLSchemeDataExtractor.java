/*
 * Static helpers that take apart a custom-scheme URL. sanityCheckUrlScheme accepts or rejects a
 * URL. parseNavigationPathAndParams splits the text after "//" into a path and a query.
 * parseLobbyDetailsParams turns the query into a LobbyDetailsSchemeVo using the two lookup tables
 * filled in the static block. Codes missing from those tables give null fields rather than errors.
 */
package com.zenrino.scheme;

import com.zenrino.app.AppConsts;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.scheme.vo.LobbyDetailsSchemeVo;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class URLSchemeDataExtractor {

	static String GAME_ID_KEY = "GameId";
	static String GAME_MODE_KEY = "GameMode";
	static String MONEY_TYPE_KEY = "MoneyType";
	
	/**
	 * Keys are matched case-insensitively below, but these value lookups are exact: "GameMode=MTT"
	 * gives TOURNAMENTS, while "GameMode=mtt" gives null.
	 */
	private static Map<String, AppConsts.GameMode> urlSchemeParamGameModeStringToGameMode = new HashMap<String, AppConsts.GameMode>();
	
	private static Map<String, PokerGameMoneyType> urlSchemeParamMoneyTypeStringToMoneyType = new HashMap<String, PokerGameMoneyType>();

	static {
		urlSchemeParamGameModeStringToGameMode.put("CG", AppConsts.GameMode.CASH_GAME);
		urlSchemeParamGameModeStringToGameMode.put("FF", AppConsts.GameMode.FF);
		urlSchemeParamGameModeStringToGameMode.put("MTT", AppConsts.GameMode.TOURNAMENTS);
		urlSchemeParamGameModeStringToGameMode.put("SNG", AppConsts.GameMode.SIT_AND_GO);
		urlSchemeParamGameModeStringToGameMode.put("SNJ_JP",
				AppConsts.GameMode.SNG_JP);
		urlSchemeParamGameModeStringToGameMode.put("M_T",
				AppConsts.GameMode.MY_TOURNAMENTS);

		urlSchemeParamMoneyTypeStringToMoneyType.put("RM",
				PokerGameMoneyType.REAL);
		urlSchemeParamMoneyTypeStringToMoneyType.put("PM",
				PokerGameMoneyType.PLAY);
	}

	private static LoggerD.Log log = LoggerD.getLogger(URLSchemeDataExtractor.class
			                                                   .getSimpleName());

	public static LobbyDetailsSchemeVo parseLobbyDetailsParams(String urlSchemeParamsRaw) {
		if (StringUtils.isNullOrEmpty(urlSchemeParamsRaw)) {
			return null;
		}
		try {
			// Example: "GameId=42&GameMode=MTT&MoneyType=RM" yields gameId 42, TOURNAMENTS and
			// REAL. Pieces that do not split into exactly two parts, such as "GameId" or "a=b=c",
			// are skipped, and a repeated key overwrites the earlier one.
			String[] keyValueArray = urlSchemeParamsRaw.split("&");
			LobbyDetailsSchemeVo lobbyDetailsSchemeVo = new LobbyDetailsSchemeVo();
			for (String keyValueStr : keyValueArray) {
				String[] keyAndValue = keyValueStr.split("=");
				if (keyAndValue.length == 2) {
					String key = keyAndValue[0];
					String value = keyAndValue[1];
					if (key.equalsIgnoreCase(GAME_MODE_KEY)) {
						lobbyDetailsSchemeVo.gameMode = urlSchemeParamGameModeStringToGameMode
								.get(value);
					} else if (key.equalsIgnoreCase(MONEY_TYPE_KEY)) {
						lobbyDetailsSchemeVo.moneyType = urlSchemeParamMoneyTypeStringToMoneyType
								.get(value);
					} else if (key.equalsIgnoreCase(GAME_ID_KEY)) {
						// A non-numeric id throws NumberFormatException, which is caught below, so
						// the whole parse returns null.
						lobbyDetailsSchemeVo.gameId = Integer.parseInt(value);
					}
				}
			}
			return lobbyDetailsSchemeVo;
		} catch (Exception ex) {
			log.e("URLSchemeDataExtractor, Error parsing incoming URLScheme: "
					      + urlSchemeParamsRaw, ex);
		}

		return null;
	}
	
	public static String[] parseNavigationPathAndParams(String urlScheme) {
		urlScheme = urlScheme.substring(urlScheme.indexOf("//") + 2);
		return urlScheme.split("\\?");
	}

	public static boolean sanityCheckUrlScheme(String urlScheme) {
		if (StringUtils.isNullOrEmpty(urlScheme)) {
			return false;
		}
		String prefix = ResourcesManager
				.getString(RR_basepokerapp.string.custom_url_scheme);
		// Only the URL is lowercased, so mixed-case input still matches a lower-case prefix.
		if (!urlScheme.toLowerCase()
				.startsWith(prefix)) {
			return false;
		}
		if (urlScheme.indexOf("//") == -1) {
			return false;
		}
		if (urlScheme.indexOf("//") + 2 == urlScheme.length()) {
			return false;
		}
		return true;
	}
	
}
