/*
 * Fills the inherited map with dialog view names and the container class for each, covering
 * tournament registration, cash buy-in, fund reduction, rank and rebuy or add-on dialogs.
 */
package com.zenrino.poker.table.ui.factory.impl;

import com.zenrino.factories.impl.BaseDialogContainerFactory;
import com.zenrino.lobby.ui.dialogs.RegisterToMtctDialogContainer;
import com.zenrino.lobby.ui.dialogs.RegisterToMtctOnTableDialogContainer;
import com.zenrino.poker.mtct.proposals.dialog.ui.TableActionMtctCommonRankDialogContainer;
import com.zenrino.poker.mtct.proposals.dialog.ui.TableActionMtctRebuyAddonDialogContainer;
import com.zenrino.poker.table.ui.view.TableDialogGenericBuyInContainer;
import com.zenrino.poker.table.ui.view.TableDialogueReduceFundsContainer;

public class DialogContainerFactory extends BaseDialogContainerFactory {

    @Override
    public void setup() {
        map.put("MtctRegisterDialogView", RegisterToMtctDialogContainer.class);
        map.put("InitialCashBuyInView", TableDialogGenericBuyInContainer.class);
        // Keys match as exact strings, so callers must use each name precisely as written here.
        map.put("IntialCashReduceFundsView", TableDialogueReduceFundsContainer.class);
        map.put("MtctCommonRankDialogView", TableActionMtctCommonRankDialogContainer.class);
        map.put("MtctRebuyAddonDialogView", TableActionMtctRebuyAddonDialogContainer.class);

        // Registering on the table has its own key and container, separate from the lobby
        // registration entry above.
        map.put("MtctRegisterOnTableDialogView", RegisterToMtctOnTableDialogContainer.class);
    }
}
