/*
 * Stores hero tracker DTOs and reads one back by id as a Flow that may emit null.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.domain.dtos.uipage.HeroTrackerDto
import kotlinx.coroutines.flow.Flow

interface HeroTrackerLocalDataSource {
    suspend fun saveHeroTracker(heroTracker: HeroTrackerDto)
    fun getHeroTrackerById(id: String): Flow<HeroTrackerDto?>
}
