/*
 * Maps activity identifier strings to the container classes that the poker table factory builds
 * for this app, adding app-specific welcome, main menu, login and account screens to the shared
 * ones. The registrations run after the parent's setup so they are added on top of whatever that
 * setup registers.
 */
package com.zenrino.factory.impl;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.poker.table.ui.container.TableActivityContainer;
import com.zenrino.poker.table.ui.factory.impl.ActivityContainerFactory;
import com.zenrino.ui.container.GeneralRadiatorWebActivityContainer;
import com.zenrino.ui.container.GeneralWebActivityContainer;
import com.zenrino.ui.container.HelpActivityContainer;
import com.zenrino.ui.container.MaintenanceActivityContainer;
import com.zenrino.ui.container.PMUAccountActivityContainer;
import com.zenrino.ui.container.PMULoginActivityContainer;
import com.zenrino.ui.container.PMUMainMenuActivityContainer;
import com.zenrino.ui.container.PMUWelcomeActivityContainer;
import com.zenrino.ui.container.SplashActivityContainer;
import com.zenrino.upload.document.ui.UploadDocumentActivityContainer;

public class PMUActivityContainerFactory extends ActivityContainerFactory {
    public PMUActivityContainerFactory(BaseActivityContainerFactory base) {
        super(base);
    }

    @Override
    public void setup() {
        // Must run first so that the entries below are added after the parent's own registrations.
        super.setup();
        map.put("TableActivityId", TableActivityContainer.class);
        map.put("SplashActivityId", SplashActivityContainer.class);
        map.put("MaintenanceActivityId", MaintenanceActivityContainer.class);
        map.put("GeneralWebActivityId", GeneralWebActivityContainer.class);
        map.put("GeneralRadiatorWebActivityId", GeneralRadiatorWebActivityContainer.class);
        map.put("HelpActivityId", HelpActivityContainer.class);

        // App-specific containers for the welcome, main menu, login and account screens.
        map.put("WelcomeActivityId", PMUWelcomeActivityContainer.class);
        map.put("MainMenuActivityId", PMUMainMenuActivityContainer.class);
        map.put("LoginActivityId", PMULoginActivityContainer.class);
        map.put("AccountActivityId", PMUAccountActivityContainer.class);
        map.put("UploadDocumentActivityId", UploadDocumentActivityContainer.class);
    }
}
