package com.evreren.mobile_sdk.configurations

/**
 * Header values: the authorization markers that stand in for a token, and request body types.
 */
internal enum class ContentType(val value: String) {
    /**
     * The PX_AUTHORIZATION values go in the authorization header in place of a token and say why
     * no token is sent.
     */
    PX_AUTHORIZATION_NO_TOKEN("no_token"),
    PX_AUTHORIZATION_BYPASS("bypass"),
    PX_AUTHORIZATION_SDK_BYPASS("sdk_bypass"),
    PX_AUTHORIZATION_INVALID_SDK_INITIALIZATION("invalid_sdk_initialization"),
    PX_AUTHORIZATION_PINNING_ERROR("pinning_error"),
    PX_AUTHORIZATION_CONNECTION_ERROR("connection_error"),
    CONTENT_TYPE_APPLICATION_FORM("application/x-www-form-urlencoded"),
    CONTENT_TYPE_APPLICATION_JSON("application/json");
}
