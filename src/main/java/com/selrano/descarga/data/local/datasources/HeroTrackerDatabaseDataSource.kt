/*
 * Reads and writes hero trackers by id through one DatabaseRepository, converting between the
 * realm entity and the DTO with a Mapper.
 */
package com.selrano.descarga.data.local.datasources

import com.selrano.descarga.data.datasources.HeroTrackerLocalDataSource
import com.selrano.descarga.data.local.entities.HeroTrackerRealmEntity
import com.selrano.descarga.domain.dtos.uipage.HeroTrackerDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HeroTrackerDatabaseDataSource(
    private val localRepository: DatabaseRepository<HeroTrackerRealmEntity>,
    private val mapper: Mapper<HeroTrackerRealmEntity, HeroTrackerDto>
) : HeroTrackerLocalDataSource {

    override fun getHeroTrackerById(id: String): Flow<HeroTrackerDto?> {
        // Cold flow: the fetch runs on collection and emits one value, which is null when no
        // tracker has this id.
        return flow {
            localRepository.fetch(id).let { tracker ->
                emit(tracker?.let { mapper.map(it) })
            }
        }
    }

    override suspend fun saveHeroTracker(heroTracker: HeroTrackerDto) {
        // Reverse-maps the DTO and passes it to update as is, with no fields cleared, unlike the
        // channel saves.
        localRepository.update(mapper.reverseMap(heroTracker))

    }
}
