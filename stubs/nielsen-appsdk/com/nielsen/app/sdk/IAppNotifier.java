// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk), which no served package provides.
package com.nielsen.app.sdk;

/** Receives the SDK's status events. */
public interface IAppNotifier {
    void onAppSdkEvent(long timestamp, int code, String description);
}
