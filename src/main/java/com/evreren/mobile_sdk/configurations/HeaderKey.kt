package com.evreren.mobile_sdk.configurations

/**
 * HTTP header names the SDK sends and reads.
 */
internal enum class HeaderKey(val value: String) {
    /**
     * Sent exactly as written. HTTP matches header names without regard to case.
     */
    PX_AUTHORIZATION("X-PX-AUTHORIZATION"),
    PX_BYPASS_REASON("X-PX-BYPASS-REASON"),
    PX_ORIGINAL_TOKEN("X-PX-ORIGINAL-TOKEN"),
    CONTENT_TYPE("Content-Type"),
    USER_AGENT("User-Agent");
}
