/*
 * Immutable holder of ad configuration values, all kept as strings; as a data class it gets
 * equality, hashing and copy() from these properties.
 */
package com.selrano.descarga.domain.dtos.live

/**
 * Every property defaults to null except vpi, which has no default, so every construction must
 * pass it.
 */
data class LiveAdConfigurationDto(
    val correlator: String? = null,
    val custParams: String? = null,
    val descriptionUrl: String? = null,
    val env: String? = null,
    val gdfpReq: String? = null,
    val impl: String? = null,
    val iu: String? = null,
    val npa: String? = null,
    val serverUrl: String? = null,
    val ssReq: String? = null,
    val sz: String? = null,
    val tfcd: String? = null,
    val unviewedPositionStart: String? = null,
    val url: String? = null,
    val vadType: String? = null,
    val vconp: String? = null,
    val vpa: String? = null,
    val vpi: String
)
