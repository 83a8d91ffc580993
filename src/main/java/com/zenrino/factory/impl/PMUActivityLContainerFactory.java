/*
 * Maps the main menu activity id to the PMUMainMenuActivityLContainer class when setup runs; the
 * base factory is only passed on to the superclass constructor.
 */
package com.zenrino.factory.impl;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.ui.container.PMUMainMenuActivityLContainer;

public class PMUActivityLContainerFactory extends BaseActivityContainerFactory {

    public PMUActivityLContainerFactory(BaseActivityContainerFactory baseFactory) {
        super(baseFactory);
    }

    @Override
    public void setup() {
        map.put("MainMenuActivityId", PMUMainMenuActivityLContainer.class);
    }
}
