/*
 * Adds six popup ids to the inherited dialog container mappings, binding each id to the container
 * class that builds it. super.setup() runs first, so the inherited entries are in place before
 * these are added. PMUViewFactory binds the same six ids to layouts.
 */
package com.zenrino.factory.impl;

import com.zenrino.poker.table.ui.factory.impl.DialogContainerFactory;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupContainer;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupV2Container;
import com.zenrino.ui.dialog.shelf.EnvironmentSelectorPopupContainer;
import com.zenrino.ui.dialog.shelf.MaxNumberTableSelectorContainer;
import com.zenrino.ui.dialog.shelf.RateUSPopupContainer;
import com.zenrino.ui.dialog.shelf.SettingsPopupContainer;

public class PMUDialogContainerFactory extends DialogContainerFactory {
    @Override
    public void setup() {
        super.setup();

        map.put("BasicMessagePopup", BasicMessagePopupContainer.class);
        map.put("BasicMessagePopupV2", BasicMessagePopupV2Container.class);
        map.put("EnvironmentSelectorPopup", EnvironmentSelectorPopupContainer.class);
        map.put("SettingsPopup", SettingsPopupContainer.class);
        map.put("MaxNumberTableSelectorPopup", MaxNumberTableSelectorContainer.class);
        map.put("RateUSPopup", RateUSPopupContainer.class);
    }
}
