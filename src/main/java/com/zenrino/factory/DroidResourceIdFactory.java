/*
 * Maps each table game mode to an Android drawable ID, returned as a boxed Integer behind Object.
 */
package com.zenrino.factory;

import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.factories.ResourceIdFactory;
import com.zenrino.poker.droid.lib.R;

public class DroidResourceIdFactory extends ResourceIdFactory {

    @Override
    public Object defaultBackgroundImageId() {
        return Integer.valueOf(R.drawable.splash_bkg);
    }

    @Override
    public Object defaultTableFeltId(TableFeltGameMode gameMode) {
        // Null marks no match, so one return below can apply the fallback.
        Integer resourceId = null;

        if (gameMode == TableFeltGameMode.CASUAL_CASH_GAME) {
            resourceId = R.drawable.table_felt_ccg;
        } else if (gameMode == TableFeltGameMode.FASTFORWARD) {
            resourceId = R.drawable.table_felt_ff;
        } else if (gameMode == TableFeltGameMode.MTT_WPT || gameMode == TableFeltGameMode.MTT_DTD) {
            // Both tournament modes share one felt.
            resourceId = R.drawable.table_felt_dtd;
        } else if (gameMode == TableFeltGameMode.SNGJP) {
            resourceId = R.drawable.table_felt_sng_jp;
        }

        // Any mode not matched above, including a null gameMode since every == test fails, gets
        // the default felt.
        return resourceId != null ? resourceId : R.drawable.table_felt_default;
    }

    @Override
    public Object defaultBackgroundTableFeltId(TableFeltGameMode gameMode) {
        // gameMode is ignored; every mode shares one background.
        return R.drawable.table_background;
    }

}
