/*
 * Pairs an experiment key with an untyped, nullable value.
 */
package com.selrano.descarga.domain.dtos.experiments

data class ExperimentDto(
    val key: String? = "",
    val value: Any? = null
)
