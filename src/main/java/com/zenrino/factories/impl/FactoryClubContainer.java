/*
 * Holds one immutable set of ten factories. The constructor stores each argument in a final field,
 * and each getter hands that same reference back on every call. Nothing is created, checked or
 * swapped after construction, so every caller of a given container shares the same factory
 * instances. Each constructor parameter has its own declared type, and the getters pass the stored
 * values through without checks.
 */
package com.zenrino.factories.impl;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.core.ui.factory.BaseActivityOptionsFactory;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.factories.AnimationFactory;
import com.zenrino.factories.IAppPrimitiveFactory;
import com.zenrino.factories.IConfigClassFactory;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.factories.ResourceIdFactory;

/**
 * Holds the factories given at construction and hands them out.
 */
public class FactoryClubContainer implements IFactoryClub {
    /**
     * The fields are final and assigned only in the constructor, so the set of factories cannot
     * change during the container's life.
     */
    private final IConfigClassFactory configFactory;
    private final BaseActivityStateFactory stateFactory;
    private final BaseActivityContainerFactory containerFactory;
    private final BaseActivityOptionsFactory activityOptionsFactory;
    private final BaseViewFactory viewFactory;
    private final BaseDialogContainerFactory dialogContainerFactory;
    private final NativeUtilityFactory nativeUtilityFactory;
    private final IAppPrimitiveFactory primitiveFactory;
    private final ResourceIdFactory resourceIdFactory;
    private final AnimationFactory animationFactory;

    /**
     * Stores the references exactly as given, with no null check, so a null argument comes back as
     * null from its getter. Adding a factory means adding a parameter, a final field, this
     * assignment and a getter, and keeping the interface in step.
     */
    public FactoryClubContainer(IConfigClassFactory configFactory,
                                BaseActivityStateFactory stateFactory,
                                BaseActivityContainerFactory containerFactory,
                                BaseActivityOptionsFactory activityOptionsFactory,
                                BaseViewFactory viewFactory,
                                BaseDialogContainerFactory dialogContainerFactory,
                                NativeUtilityFactory nativeUtilityFactory,
                                IAppPrimitiveFactory primitiveFactory,
                                ResourceIdFactory resourceIdFactory,
                                AnimationFactory animationFactory) {
        this.configFactory = configFactory;
        this.stateFactory = stateFactory;
        this.containerFactory = containerFactory;
        this.activityOptionsFactory = activityOptionsFactory;
        this.viewFactory = viewFactory;
        this.dialogContainerFactory = dialogContainerFactory;
        this.nativeUtilityFactory = nativeUtilityFactory;
        this.primitiveFactory = primitiveFactory;
        this.resourceIdFactory = resourceIdFactory;
        this.animationFactory = animationFactory;
    }

    /**
     * Each getter returns the stored instance itself rather than a new factory, so state kept
     * inside a factory is shared by all callers.
     */
    @Override public IConfigClassFactory configFactory() { return configFactory; }
    @Override public BaseActivityStateFactory stateFactory() { return stateFactory; }
    @Override public BaseActivityContainerFactory containerFactory() { return containerFactory; }
    @Override public BaseActivityOptionsFactory activityOptionsFactory() { return activityOptionsFactory; }
    @Override public BaseViewFactory viewFactory() { return viewFactory; }
    @Override public BaseDialogContainerFactory dialogContainerFactory() { return dialogContainerFactory; }
    @Override public NativeUtilityFactory nativeUtilityFactory() { return nativeUtilityFactory; }
    @Override public IAppPrimitiveFactory primitiveFactory() { return primitiveFactory; }
    @Override public ResourceIdFactory resourceIdFactory() { return resourceIdFactory; }
    @Override public AnimationFactory animationFactory() { return animationFactory; }
}
