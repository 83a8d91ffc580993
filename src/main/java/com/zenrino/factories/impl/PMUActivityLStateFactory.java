/*
 * Registers only PMUMainMenuActivityLState, on a BaseActivityStateFactory that is built around the
 * parent factory the caller passes in.
 */
package com.zenrino.factories.impl;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.ui.state.PMUMainMenuActivityLState;

public class PMUActivityLStateFactory extends BaseActivityStateFactory {
    public PMUActivityLStateFactory(BaseActivityStateFactory parent) {
        super(parent);
    }

    @Override
    public void setup() {
        registerClass(PMUMainMenuActivityLState.class);
    }
}
