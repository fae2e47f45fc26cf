/*
 * Coroutine-style contract: checks whether a URL is blocked, fetches header name-value pairs for a
 * URL, and fetches a BlockResponse by captcha id and action id.
 */
package com.evreren.mobile_sdk.requests_interceptor;

import java.net.URL;
import java.util.HashMap;

import com.evreren.mobile_sdk.block.BlockResponse;

import kotlin.coroutines.Continuation;

public interface ChallengeClient {

    Object checkBlocked(URL url, Continuation<? super Boolean> cont);

    Object fetchHeaders(URL url, Continuation<? super HashMap<String, String>> cont);

    Object fetchBlockResult(String captchaId, int actionId, Continuation<? super BlockResponse> cont);
}
