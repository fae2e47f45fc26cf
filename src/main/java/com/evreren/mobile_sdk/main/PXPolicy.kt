package com.evreren.mobile_sdk.main

/**
 * How the SDK treats the app's traffic: whether it protects requests by itself (limited to
 * [domains] when that list is not empty) and whether a blocked response waits for the challenge.
 */
class PXPolicy {
    /**
     * Defaults: automatic protection on, blocked responses not held back.
     */
    var requestsInterceptedAutomaticallyEnabled: Boolean = true
    var delayResponseUntilChallengeSolvedOrCancelled: Boolean = false
    var domains: MutableSet<String> = mutableSetOf()
}
