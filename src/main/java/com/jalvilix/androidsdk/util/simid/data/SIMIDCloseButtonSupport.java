/*
 * Values for closeButtonSupport in SIMID environment data; adHandles is the default.
 */
package com.jalvilix.androidsdk.util.simid.data;

public enum SIMIDCloseButtonSupport {
    adHandles,
    playerHandles
}
