/*
 * Builds a TakeOverEntity from a TakeOverResponse by copying its six fields, adding no defaults or
 * checks, so the entity holds exactly what the response held.
 */
package com.selrano.descarga.data.remote.mappers.live

import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.data.remote.responses.live.TakeOverResponse
import com.selrano.descarga.domain.mapper.Mapper

/**
 * The mapper keeps no state, so one instance can map any number of responses.
 */
class TakeOverResponseMapper : Mapper<TakeOverResponse, TakeOverEntity> {

    /**
     * Every field keeps its name and value unchanged.
     */
    override fun map(value: TakeOverResponse) = TakeOverEntity(
        enableTakeover = value.enableTakeover,
        holdApiCalls = value.holdApiCalls,
        lastUpdated = value.lastUpdated,
        takeoverLink = value.takeoverLink,
        captureEmail = value.captureEmail,
        enableApq = value.enableApq
    )
}
