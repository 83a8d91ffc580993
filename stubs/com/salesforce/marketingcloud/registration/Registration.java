/*
 * Stand-in for the Salesforce Marketing Cloud SDK's device registration (not served by Maven Central).
 */
package com.salesforce.marketingcloud.registration;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Registration {

    private final String deviceId;
    private final String locale;

    Registration(String deviceId, String locale) {
        this.deviceId = deviceId;
        this.locale = locale;
    }

    public String deviceId() {
        return deviceId;
    }

    /** The push token; none without a push service. */
    public String systemToken() {
        return null;
    }

    public String contactKey() {
        return null;
    }

    public List<Attribute> attributes() {
        return Collections.emptyList();
    }

    public Set<String> tags() {
        return Collections.emptySet();
    }

    public String locale() {
        return locale;
    }
}
