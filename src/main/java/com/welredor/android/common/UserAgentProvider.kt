package com.welredor.android.common

/**
 * The user agent the SDK sends with its reports.
 */
interface UserAgentProvider {
    /**
     * Declared non-null, so an implementation must give some string even when it knows no agent.
     */
    val userAgent: String
}
