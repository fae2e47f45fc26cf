/*
 * Coroutine-style contract that produces SessionTokens from the previous Session, a challenge type
 * string and a DetectionResult, and may throw JSONException.
 */
package com.evreren.mobile_sdk.token;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

import com.evreren.mobile_sdk.detections.DetectionResult;
import com.evreren.mobile_sdk.session.Session;

public interface TokenProvider {

    Object fetchToken(
            Session previousSession,
            String challengeType,
            DetectionResult detectionResult,
            Continuation<? super SessionTokens> continuation
    ) throws JSONException;
}
