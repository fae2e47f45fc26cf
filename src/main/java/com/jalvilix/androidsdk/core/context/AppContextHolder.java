package com.jalvilix.androidsdk.core.context;

import android.content.Context;

/**
 * Holds the application context.
 *
 * <p>This class acts as a centralized accessor for the application's {@link Context}.
 * It allows any part of the application to access the context without needing to pass
 * it around explicitly.</p>
 */
public class AppContextHolder {
    /**
     * Null until assigned elsewhere; readers such as DataPackager.buildDeviceFields must check for
     * null and skip context-dependent work when it is unset.
     */
    public static Context appContext;
}
