/*
 * Network connection kinds: Wi-Fi or cellular.
 */
package com.evreren.mobile_sdk.reachability;

public enum NetworkType {
    WIFI,
    CELLULAR
}
