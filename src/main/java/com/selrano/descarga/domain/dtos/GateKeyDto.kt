/*
 * Pairs a gate key string with its enabled flag, defaulting to an empty key and false.
 */
package com.selrano.descarga.domain.dtos

data class GateKeyDto(
    val key: String? = "",
    val enabled: Boolean? = false
)
