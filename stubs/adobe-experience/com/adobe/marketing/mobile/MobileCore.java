// Stand-in for the Adobe Experience Platform Mobile SDK 1.x core (MobileCore), which no served package provides.
package com.adobe.marketing.mobile;

import android.app.Application;

/**
 * Keeps the application it is given, which starting needs; starting then calls the callback at once.
 * No data is sent anywhere.
 */
public class MobileCore {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
    }

    public static void start(AdobeCallback<?> callback) throws InvalidInitException {
        if (application == null) throw new InvalidInitException();
        if (callback != null) callback.call(null);
    }

    public static void configureWithAppID(String id) {
    }

    public static void lifecycleStart(java.util.Map<String, String> contextData) {
    }

    public static void lifecyclePause() {
    }
}
