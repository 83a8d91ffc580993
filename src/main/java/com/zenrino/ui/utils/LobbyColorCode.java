/*
 * Looks up a lobby font's text color by id in the backend font map and converts its components to
 * an Android color. It falls back to a fixed dark grey when there is no app context, no map, or no
 * entry for the id.
 */
package com.zenrino.ui.utils;

import android.graphics.Color;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.LobbyFontDetails;

import java.util.Map;

public class LobbyColorCode {

    public static int getTextColor(int lobbyFontId){
        AppContext appContext =  BaseApplicationController.instance().appContext();
        // Without an app context, the default color below is returned.
        if(appContext != null){

            Map<Integer, LobbyFontDetails> lobbyFontMap = appContext.sessionState().backendDataState().getLobbyFontMap();

            // A null or empty map, or an id missing from it, also gives the default color.
            if(lobbyFontMap != null && lobbyFontMap.size() > 0 && lobbyFontMap.containsKey(lobbyFontId)){
                // Components come as signed bytes; those at or below -1 are shifted up by 256. For
                // example, -56 becomes 200 and -1 becomes 255.
                int r = lobbyFontMap.get(lobbyFontId).getRed() > -1 ? (int)lobbyFontMap.get(lobbyFontId).getRed() : lobbyFontMap.get(lobbyFontId).getRed() + 256;
                int g = lobbyFontMap.get(lobbyFontId).getGreen() > -1 ? (int)lobbyFontMap.get(lobbyFontId).getGreen() : lobbyFontMap.get(lobbyFontId).getGreen() + 256;
                int b = lobbyFontMap.get(lobbyFontId).getBlue() > -1 ? (int)lobbyFontMap.get(lobbyFontId).getBlue() : lobbyFontMap.get(lobbyFontId).getBlue() + 256;
                return Color.rgb(r,g,b);
            }else {
                return Color.rgb(58,58,58); //Default color
            }
        }
        return Color.rgb(58,58,58);
    }
}
