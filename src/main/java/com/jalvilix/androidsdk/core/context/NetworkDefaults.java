package com.jalvilix.androidsdk.core.context;

/**
 * Networking defaults and constants.
 *
 * <p>This class encapsulates networking related defaults.</p>
 *
 */
public class NetworkDefaults {
    /** Default dispatch interval for playing events. */
    public static final long dispatchInterval = 10;
    /** Default retry count. */
    public static final long retryCount = 3;
    /** Default request timeout. */
    public static final long requestTimeout = 10;
    /** Base configuration host. */
    public static final String configHost = "https://config.analytics.example";
}
