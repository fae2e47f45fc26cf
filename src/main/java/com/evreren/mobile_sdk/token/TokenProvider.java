package com.evreren.mobile_sdk.token;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

import com.evreren.mobile_sdk.detections.DetectionResult;
import com.evreren.mobile_sdk.session.Session2;

public interface TokenProvider {

    /**
     * Suspend function seen from Java; the SessionTokens result arrives through the continuation.
     */
    Object fetchToken(
            Session2 previousSession,
            String challengeType,
            DetectionResult detectionResult,
            Continuation<? super SessionTokens> continuation
    ) throws JSONException;
}
