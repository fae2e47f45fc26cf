/*
 * Carries a set of read-only string settings, each nullable with a null default except vpi, which
 * is non-null.
 */
package com.selrano.descarga.data.entities.live

/**
 * Because vpi has no default, every constructor call must supply it, even when all other fields
 * are omitted.
 */
data class LiveAdConfigurationEntity(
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
    val vpi: String,
)
