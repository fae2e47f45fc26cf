/*
 * Tracks the set of hero asset ids already shown. Ids are added one at a time and removed in
 * batches.
 */
package com.selrano.descarga.domain.repositories

import java.util.HashSet

interface HeroTrackerRepository {
    suspend fun getHeroItemsShown(): HashSet<String>
    suspend fun addToHeroSeenList(assetId: String)
    suspend fun removeShownItems(ids: List<String>)
}
