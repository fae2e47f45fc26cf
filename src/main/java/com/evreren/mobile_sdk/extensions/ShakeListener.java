/*
 * Callback that ShakeDetector calls once per detected shake.
 */
package com.evreren.mobile_sdk.extensions;

public interface ShakeListener {
    void onShake();
}
