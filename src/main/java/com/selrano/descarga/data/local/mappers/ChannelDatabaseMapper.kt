/*
 * Converts EPG channels between the Realm entity and the DTO by delegating each direction to a
 * different mapper's TTL method. When a delegate returns null, a default-constructed object is
 * returned instead, so neither map nor reverseMap returns null.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper

class ChannelDatabaseMapper : Mapper<EpgChannelRealmEntity, EpgChannelDto> {

    private val mapper = EpgCategoryChannelBindingDatabaseMapper()
    private val channelsMapper = EpgCategoriesDatabaseMapper()

    override fun map(value: EpgChannelRealmEntity): EpgChannelDto {
        val mappedEpgChannel = mapper.mapEpgChannelWithTTL(value)
        return mappedEpgChannel ?: EpgChannelDto()
    }

    override fun reverseMap(value: EpgChannelDto): EpgChannelRealmEntity {
        val mappedEpgChannel = channelsMapper.reverseMapChannelWithTTL(value)
        return mappedEpgChannel ?: EpgChannelRealmEntity()
    }

}
