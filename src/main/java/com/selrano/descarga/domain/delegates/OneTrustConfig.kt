/*
 * Immutable domain URL and domain id, exposed through EnvironmentConfiguration.oneTrustConfig.
 */
package com.selrano.descarga.domain.delegates

class OneTrustConfig(
    val domainUrl: String,
    val domainId: String
)
