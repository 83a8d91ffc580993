package com.zenrino.factories;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.core.ui.factory.BaseActivityOptionsFactory;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.factories.impl.BaseDialogContainerFactory;

/**
 * The set of factories one build (brand, phone or tablet) runs with, chosen at start by the
 * application and handed to the application controller.
 */
public interface IFactoryClub {
    IConfigClassFactory configFactory();

    BaseActivityStateFactory stateFactory();

    BaseActivityContainerFactory containerFactory();

    BaseActivityOptionsFactory activityOptionsFactory();

    BaseViewFactory viewFactory();

    BaseDialogContainerFactory dialogContainerFactory();

    NativeUtilityFactory nativeUtilityFactory();

    IAppPrimitiveFactory primitiveFactory();

    ResourceIdFactory resourceIdFactory();

    AnimationFactory animationFactory();
}
