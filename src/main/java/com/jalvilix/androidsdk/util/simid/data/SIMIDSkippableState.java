/*
 * Values for skippableState in SIMID environment data, chosen by the constructor's caller.
 */
package com.jalvilix.androidsdk.util.simid.data;

public enum SIMIDSkippableState {
    playerHandles,
    adHandles,
    notSkippable
}
