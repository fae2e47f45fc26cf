/*
 * Holds a license provider's name and version, both as required non-null strings.
 */
package com.selrano.descarga.domain.dtos.video

data class LicenseProvider(
    val provider: String,
    val version: String
)
