/*
 * Starts Moat analytics with logging turned on as soon as the multidex-enabled application process
 * is created.
 */
package com.jalvilix.androidsdk.integration;

import androidx.multidex.MultiDexApplication;

import com.moat.analytics.mobile.nbz.MoatAnalytics;
import com.moat.analytics.mobile.nbz.MoatOptions;

public class JalvilixAndroidApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        MoatOptions options = new MoatOptions();
        options.loggingEnabled = true;
        MoatAnalytics.getInstance().start(options, this);
    }
}
