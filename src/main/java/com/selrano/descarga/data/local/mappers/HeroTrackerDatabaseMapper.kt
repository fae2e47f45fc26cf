/*
 * Converts hero-tracking records in both directions between the stored Realm entity and the domain
 * DTO, carrying an id and the collection of seen hero item keys.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.local.entities.HeroTrackerRealmEntity
import com.selrano.descarga.domain.dtos.uipage.HeroTrackerDto
import com.selrano.descarga.domain.mapper.Mapper
import io.realm.RealmList

class HeroTrackerDatabaseMapper : Mapper<HeroTrackerRealmEntity, HeroTrackerDto> {

    override fun map(value: HeroTrackerRealmEntity): HeroTrackerDto {
        return HeroTrackerDto(
            id = value.id.orEmpty(),
            heroItemsSeen = hashSetOf<String>().apply {
                addAll(value.heroItemsSeen ?: listOf())
            }
        )
    }

    override fun reverseMap(value: HeroTrackerDto): HeroTrackerRealmEntity {
        return HeroTrackerRealmEntity().apply {
            id = value.id
            heroItemsSeen = RealmList<String>().apply {
                addAll(value.heroItemsSeen)
            }
        }
    }
}
