package com.selrano.descarga.domain.dtos

/**
 *  This is used to make an EPG call
 */
data class EpgParams(
    var count: Int,
    val trackingSectionInput: TrackingSectionInput,
)
