package com.jalvilix.androidsdk.integration.api;

/**
 * Interface for analytics connectivity API with the AMP SDK
 */
public abstract class AnalyticsAPI {

    /** Return Nielsen opt out url string */
    public abstract String getNielsenUserOptOutUrl();

    /**
     * Set the Nielsen opt out url string
     * @param url Nielsen opt out url
     * @return True if success
     */
    public abstract boolean setNielsenUserOptOutUrl(String url);
}
