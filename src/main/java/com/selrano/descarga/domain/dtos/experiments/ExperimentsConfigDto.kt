/*
 * Wraps experiment entries in a nullable list that defaults to empty.
 */
package com.selrano.descarga.domain.dtos.experiments

data class ExperimentsConfigDto(
    val keys: List<ExperimentDto>? = emptyList(),
)
