/*
 * Pairs a version status with an optional message; the status defaults to UNKNOWN when omitted but
 * may still be null.
 */
package com.selrano.descarga.domain.dtos.client_config

import androidx.annotation.Keep
import com.selrano.descarga.domain.dtos.VersionStatusType

@Keep
data class VersionRequirementDto(
    val versionStatus: VersionStatusType? = VersionStatusType.UNKNOWN,
    val message: String? = null
)
