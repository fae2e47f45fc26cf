package com.evreren.mobile_sdk.session

/**
 * Outcome of the session's last token fetch, reported to the server in the authorization header.
 */
internal enum class SessionStatus {
    /**
     * A session with no outcome yet holds null rather than one of these.
     */
    SUCCESS,
    PINNING_ERROR,
    CONNECTION_ERROR
}
