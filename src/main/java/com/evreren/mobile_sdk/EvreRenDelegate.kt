package com.evreren.mobile_sdk

/**
 * The app's view of the challenge lifecycle: a request was blocked, then the user solved or
 * cancelled the challenge. Each call carries the app id it concerns.
 */
interface EvreRenDelegate {
    /**
     * For all three methods, the message is the app id from PXSessionsManager.appId, not text for
     * the user.
     */
    fun evrerenRequestBlockedHandler(message: String)

    fun evrerenChallengeSolvedHandler(message: String)

    fun evrerenChallengeCancelledHandler(message: String)
}
