/*
 * Holds three required gradient color stops as strings, without format checks.
 */
package com.selrano.descarga.domain.dtos.profile

data class GradientColorsDto(
    val endColor: String,
    val midColor: String,
    val startColor: String
)
