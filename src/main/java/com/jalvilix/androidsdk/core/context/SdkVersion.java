package com.jalvilix.androidsdk.core.context;

/**
 * Contains the version of the SDK.
 *
 */
public final class SdkVersion {
    /**
     * Plain string constant; nothing here reads or parses it.
     */
    public static final String version = "v1.a.0.3";
}
