/*
 * Keeps one persisted record of the hero asset ids already seen, stored under a fixed id, and lets
 * callers read, add and remove ids. Each public method first loads that record, creating and
 * saving an empty one when none exists, then edits its set and saves it back through the
 * dispatcher.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.HeroTrackerLocalDataSource
import com.selrano.descarga.domain.dtos.uipage.HeroTrackerDto
import com.selrano.descarga.domain.repositories.HeroTrackerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class HeroTrackerDataRepository(
    private val heroTrackerDataSource: HeroTrackerLocalDataSource,
    private val dispatcher: CoroutineDispatcher
) : HeroTrackerRepository {
    private val heroTrackerSingleId = "heroTrackerSingleId"
    private val storageCapacity = 50

    /**
     * Takes only the first emission from the data source, and a null result means no record has
     * been stored yet.
     */
    private suspend fun getOrCreateHeroTracker(): HeroTrackerDto {
        var heroTracker = heroTrackerDataSource.getHeroTrackerById(heroTrackerSingleId)
            .flowOn(dispatcher)
            .first()
        if (heroTracker == null) {
            heroTracker = HeroTrackerDto(
                id = heroTrackerSingleId,
                heroItemsSeen = HashSet()
            )
            saveHeroTracker(heroTracker)
        }
        return heroTracker
    }

    private suspend fun saveHeroTracker(heroTracker: HeroTrackerDto) {
        withContext(dispatcher) {
            heroTrackerDataSource.saveHeroTracker(heroTracker)
        }
    }

    override suspend fun getHeroItemsShown(): HashSet<String> {
        val heroTracker = getOrCreateHeroTracker()
        return heroTracker.heroItemsSeen
    }

    override suspend fun addToHeroSeenList(assetId: String) {
        val heroTracker = getOrCreateHeroTracker()
        // Start over once the stored set is full
        if (heroTracker.heroItemsSeen.size == storageCapacity) {
            heroTracker.heroItemsSeen.clear()
        }
        if (!heroTracker.heroItemsSeen.contains(assetId)) {
            heroTracker.heroItemsSeen.add(assetId)
            saveHeroTracker(heroTracker)
        }
    }

    override suspend fun removeShownItems(ids: List<String>) {
        val heroTracker = getOrCreateHeroTracker()
        heroTracker.heroItemsSeen.removeAll(ids)
        saveHeroTracker(heroTracker)
    }
}
