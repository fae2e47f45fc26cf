/*
 * Coroutine-style callbacks, each completing through its Continuation. handleBlock yields a
 * Boolean for a blocked URL and its response; notifyUnblocked yields Unit.
 */
package com.evreren.mobile_sdk.requests_interceptor;

import java.net.URL;

import com.evreren.mobile_sdk.block.BlockResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BlockHandler {
    Object handleBlock(URL url, BlockResponse blockResponse, Continuation<? super Boolean> cont);

    Object notifyUnblocked(URL url, Continuation<? super Unit> cont);
}
