/*
 * Wraps a nullable list of gate keys, defaulting to an empty list.
 */
package com.selrano.descarga.domain.dtos

data class ExperimentalGatesDto(
    val keys: List<GateKeyDto>? = emptyList()
)
