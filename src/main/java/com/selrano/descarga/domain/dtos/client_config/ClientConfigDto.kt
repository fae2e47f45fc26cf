/*
 * Carries client configuration: a default URL path, a version requirement and data destinations,
 * each with a default when absent.
 */
package com.selrano.descarga.domain.dtos.client_config

import androidx.annotation.Keep

@Keep
data class ClientConfigDto(
    val defaultUrlPath: String? = null,
    val versionRequirement: VersionRequirementDto? = null,
    val dataDestinations: List<DataDestinationDto> = listOf()
)
