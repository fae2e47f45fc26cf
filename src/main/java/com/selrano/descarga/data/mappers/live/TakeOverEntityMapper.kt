/*
 * Converts a live takeover entity into its DTO through the Mapper interface, copying its six
 * fields one for one under the same names with no conversion or defaults.
 */
package com.selrano.descarga.data.mappers.live

import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.mapper.Mapper

class TakeOverEntityMapper : Mapper<TakeOverEntity, TakeOverDto> {
    override fun map(value: TakeOverEntity): TakeOverDto {
        return TakeOverDto(
            enableTakeover = value.enableTakeover,
            holdApiCalls = value.holdApiCalls,
            lastUpdated = value.lastUpdated,
            takeoverLink = value.takeoverLink,
            captureEmail = value.captureEmail,
            enableApq = value.enableApq
        )
    }
}
