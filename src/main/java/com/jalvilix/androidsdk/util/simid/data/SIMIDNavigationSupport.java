/*
 * Values for navigationSupport in SIMID environment data; playerHandles is the default.
 */
package com.jalvilix.androidsdk.util.simid.data;

public enum SIMIDNavigationSupport {
    adHandles,
    playerHandles,
    notSupported
}
