/*
 * Immutable value holding the CDN name, context id and provider name as non-null strings.
 */
package com.selrano.descarga.domain.dtos.video

data class DynamicAdProvider(
    val cdnName: String,
    val contextId: String,
    val providerName: String,
)
