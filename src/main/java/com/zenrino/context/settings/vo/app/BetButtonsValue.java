/*
 * Enumerates bet-button presets and turns each into a display label or a chip amount. The four BB
 * constants scale a blind value, and their labels append the short big-blind string from
 * ResourcesManager. The four POT constants pick a fraction of the span between a minimum and a
 * maximum, and their labels show that fraction followed by the pot string. GameSettingsVo stores
 * one constant per bet-button slot.
 */
package com.zenrino.context.settings.vo.app;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public enum BetButtonsValue
{
    BB_2_5, BB_3, BB_3_5, BB_4,
    POT_0_33, POT_0_5, POT_0_66, POT_0_75;

    public String toTitle(boolean allIn)
    {
        // The all-in marker is appended only to the BB labels; for example, BB_2_5 with allIn
        // gives 2.5, a space, the big-blind string, then /A*.
        String allInChar = (allIn ? "/A*" : "");
        if (this == BB_2_5)
        {
            return (2.5 + " " + ResourcesManager.getString(RR_basepokerapp.string.common_big_blind_short)) + allInChar;
        }
        else if (this == BB_3)
        {
            return 3 + " " + ResourcesManager.getString(RR_basepokerapp.string.common_big_blind_short) + allInChar;
        }
        else if (this == BB_3_5)
        {
            return (3.5 + " " + ResourcesManager.getString(RR_basepokerapp.string.common_big_blind_short)) + allInChar;
        }
        else if (this == BB_4)
        {
            return 4 + " " + ResourcesManager.getString(RR_basepokerapp.string.common_big_blind_short) + allInChar;
        }
        else if (this == POT_0_33)
        {
            return "1/3 " + ResourcesManager.getString(RR_basepokerapp.string.table_bet_option_pot);
        }
        else if (this == POT_0_5)
        {
            return "1/2 " + ResourcesManager.getString(RR_basepokerapp.string.table_bet_option_pot);
        }
        else if (this == POT_0_66)
        {
            return "2/3 " + ResourcesManager.getString(RR_basepokerapp.string.table_bet_option_pot);
        }

        else if (this == POT_0_75)
        {
            return "3/4 " + ResourcesManager.getString(RR_basepokerapp.string.table_bet_option_pot);
        }
        else
        {
            return null;
        }
    }

    public String toShortTitle(boolean allIn)
    {
        // Here allIn replaces the unit suffix instead of being appended to it, so BB_3 gives 3A
        // when true and 3 followed by the big-blind string otherwise; the POT labels ignore it.
        String allInChar = allIn ? "A" : ResourcesManager.getString(RR_basepokerapp.string.common_big_blind_short);

        if (this == BB_2_5)
        {
            return 2.5 + allInChar;
        }
        else if (this == BB_3)
        {
            return 3 + allInChar;
        }
        else if (this == BB_3_5)
        {
            return 3.5 + allInChar;
        }
        else if (this == BB_4)
        {
            return 4 + allInChar;
        }
        else if (this == POT_0_33)
        {
            return "1/3";
        }
        else if (this == POT_0_5)
        {
            return "1/2";
        }
        else if (this == POT_0_66)
        {
            return "2/3";
        }

        else if (this == POT_0_75)
        {
            return "3/4";
        }
        else
        {
            return null;
        }
    }

    /**
     * Integer arithmetic multiplies before dividing, so blind 100 gives 250 for BB_2_5 and 350 for
     * BB_3_5, while blind 3 truncates to 7 and 10. The POT cases interpolate from min toward max:
     * with min 20 and max 200 they give 80, 110, 140 and 155.
     */
    public long calculateValue(long blind, long max, long min)
    {
        switch (this)
        {
        case BB_2_5:
            return blind * 5 / 2;
        case BB_3:
            return blind * 3;
        case BB_3_5:
            return blind * 7 / 2;
        case BB_4:
            return blind * 4;

        case POT_0_33:
            return min + (max - min) / 3;
        case POT_0_5:
            return min + (max - min) / 2;
        case POT_0_66:
            return min + (max - min) * 2 / 3;
        case POT_0_75:
            return min + (max - min) * 3 / 4;
        }
        return 0;
    }
}
