package com.evreren.mobile_sdk.configurations

/**
 * The two request methods ApiDataClient.executeRequest supports.
 */
internal enum class HttpMethod {
    /**
     * Adding a method here needs matching handling in executeRequest.
     */
    GET,
    POST
}
