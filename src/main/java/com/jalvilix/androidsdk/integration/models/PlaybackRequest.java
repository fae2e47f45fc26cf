/*
 * Immutable carrier of a playback command together with an optional extras Bundle and an arbitrary
 * payload. Equality and hash code use only requestType, so two requests for the same command
 * compare equal whatever their extras or payload.
 */
package com.jalvilix.androidsdk.integration.models;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.impl.CommandProcessor;

import java.util.Objects;

/**
 * Wraps the parameters for a playback request.
 */
//tag::playback-request-model[]
@SuppressWarnings("SameParameterValue")
public class PlaybackRequest {
    public final CommandProcessor.Command requestType;
    public final Bundle extras;
    public final Object payload;

    public PlaybackRequest(CommandProcessor.Command requestType, Bundle extras, Object payload) {
        this.requestType = requestType;
        this.extras = extras;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlaybackRequest request = (PlaybackRequest) o;
        return requestType == request.requestType;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping both consistent.
        return Objects.hash(requestType);
    }

    @Override
    public String toString() {
        // Reads the "mcpId" string from extras, and a missing key prints null. No separator
        // precedes videoId, so the output looks like "Request{requestType=XvideoId=123}".
        return "Request{" +
                "requestType=" + requestType +
                "videoId=" + (extras == null ? "none" : extras.getString("mcpId")) +
                '}';
    }
}
//end::playback-request-model[]
