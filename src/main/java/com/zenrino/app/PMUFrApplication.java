/*
 * Android entry point for the app. onApplicationCreated, run once from BaseApplication.onCreate,
 * builds the factory club, initializes the PMU controller, and then registers usage trackers and
 * one tracker portal in the app state. createFactoryClub picks tablet or phone variants of the
 * state, container and view factories, based on the native utility factory's tablet check. The
 * dialog, resource, animation, primitive and config factories are shared by both variants.
 */
package com.zenrino.app;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.core.ui.factory.BaseActivityOptionsFactory;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.factories.impl.FactoryClubContainer;
import com.zenrino.factories.impl.PMUActivityLStateFactory;
import com.zenrino.factories.impl.PMUActivityStateFactory;
import com.zenrino.factories.impl.PMUDroidConfigFactory;
import com.zenrino.factories.impl.PMUDroidNativeUtilityFactory;
import com.zenrino.factories.impl.PMUPrimitiveFactory;
import com.zenrino.factory.DroidAnimationFactory;
import com.zenrino.factory.DroidResourceIdFactory;
import com.zenrino.factory.impl.PMUActivityContainerFactory;
import com.zenrino.factory.impl.PMUActivityLContainerFactory;
import com.zenrino.factory.impl.PMUDialogContainerFactory;
import com.zenrino.factory.impl.PMULViewFactory;
import com.zenrino.factory.impl.PMUViewFactory;
import com.zenrino.trackers.DroidMitanixChat;
import com.zenrino.trackers.DroidEulerianTracker;
import com.zenrino.trackers.DroidFabricTracker;
import com.zenrino.trackers.DroidFacebookTracker;
import com.zenrino.trackers.DroidMarketingCloudTracker;
import com.zenrino.trackers.ITrackerPortal;
import com.zenrino.trackers.impl.IAppUsageTracker;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.state.ActivityOption;

import java.util.HashMap;

public class PMUFrApplication extends BaseApplication {

    @Override
    public void onApplicationCreated() {
        // The controller must be initialized before the trackers are built, because they reach
        // appContext through the static controller instance that initialize sets.
        IFactoryClub fc = createFactoryClub();
        // initialize also runs startApplication, so the splash stack is started before any tracker
        // or portal is registered.
        new PMUApplicationController().initialize(fc);

        IAppUsageTracker[] trackers = {
                new DroidEulerianTracker(this, BaseApplicationController.instance().appContext()),
                new DroidFabricTracker(this, BaseApplicationController.instance().appContext()),
                new DroidFacebookTracker(this, BaseApplicationController.instance().appContext()),
                new DroidMitanixChat(this),
                new DroidMarketingCloudTracker(this)
        };
        // The protected appContext field is read directly, which works because this class is in
        // the same package as the controller.
        BaseApplicationController.instance().appContext.appState().registerTrackers(trackers);

        ITrackerPortal[] trackerPortals = {
                new Tracker()
        };
        BaseApplicationController.instance().appContext.appState().registerTrackerPortalsList(trackerPortals);
    }


    /**
     * The phone factories are always created. The tablet factories take them as constructor
     * arguments rather than replacing them outright.
     */
    protected IFactoryClub createFactoryClub() {

        // create config and native utility factories
        PMUDroidConfigFactory configFactory = new PMUDroidConfigFactory();
        NativeUtilityFactory nativeUtilityFactory = new PMUDroidNativeUtilityFactory(this);

        // assembling final factories
        PMUActivityStateFactory phoneStateFactory = new PMUActivityStateFactory(null);
        BaseActivityContainerFactory containerFactory = new PMUActivityContainerFactory(null);
        PMUViewFactory phoneViewFactory = new PMUViewFactory(null);

        BaseActivityStateFactory baseStateFactory;
        BaseViewFactory viewFactory;
        // Example: on a tablet the club gets PMUActivityLStateFactory built on the phone state
        // factory; on a phone the phone state factory itself goes in. The container and view
        // factories are chosen the same way.
        if (nativeUtilityFactory.isTablet()) {
            baseStateFactory = new PMUActivityLStateFactory(phoneStateFactory);
            containerFactory = new PMUActivityLContainerFactory(containerFactory);
            viewFactory = new PMULViewFactory(phoneViewFactory);
        } else {
            baseStateFactory = phoneStateFactory;
            viewFactory = phoneViewFactory;
        }

        PMUDialogContainerFactory dialogContainerFactory = new PMUDialogContainerFactory();

        DroidResourceIdFactory resourceIdFactory = new DroidResourceIdFactory();

        DroidAnimationFactory animationFactory = new DroidAnimationFactory();

        PMUPrimitiveFactory primitiveFactory = new PMUPrimitiveFactory();

        ActivityOption option = ActivityOption.make(ActivityOption.Background.LIGHT);

        // The options factory starts with an empty map and a light-background option as its
        // fallback.
        BaseActivityOptionsFactory activityOptionsFactory = new BaseActivityOptionsFactory(new HashMap<>(), option);

        // Arguments are positional, so their order must match the FactoryClubContainer
        // constructor.
        IFactoryClub fc = new FactoryClubContainer(
                configFactory,
                baseStateFactory,
                containerFactory,
                activityOptionsFactory,
                viewFactory,
                dialogContainerFactory,
                nativeUtilityFactory,
                primitiveFactory,
                resourceIdFactory,
                animationFactory
        );

        return fc;
    }
}
