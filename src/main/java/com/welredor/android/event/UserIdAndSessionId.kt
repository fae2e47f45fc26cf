package com.welredor.android.event

/**
 * The current user and the session the SDK is in for them.
 */
data class UserIdAndSessionId(val userId: String, val sessionId: String)
