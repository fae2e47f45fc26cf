/*
 * Chooses the active hero item of a page and publishes it through activeHero. setPageCollection
 * stores the page URI and the items of its first non-empty hero carousel, and
 * updateOnNavigationChanges re-runs the choice on each navigation time. The choice is the first
 * item whose page-scoped key the tracker repository has not recorded as shown. markHeroActiveItem
 * records that item and stamps heroSeenTime, which lets a later navigation time move on to the
 * next item.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.HeroContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.getItems
import com.selrano.descarga.domain.dtos.uipage.hasItems
import com.selrano.descarga.domain.dtos.uipage.isHeroModule
import com.selrano.descarga.domain.repositories.HeroTrackerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ActiveHeroPageUseCase(
    private val heroTrackerRepository: HeroTrackerRepository,
    private val navigationUseCase: NavigationUseCase
) {
    private val activeHeroFlow = MutableStateFlow<ContentsEdgeDto?>(null)
    var activeHero: StateFlow<ContentsEdgeDto?> = activeHeroFlow.asStateFlow()

    /**
     * Navigation time at which the active item was marked seen: 0 when cleared, and Int.MAX_VALUE
     * while the active item is still unmarked.
     */
    private var heroSeenTime = 0
    private var pageHeroItems: List<ContentsEdgeDto>? = null
    private var pageUri: String? = null

    suspend fun updateOnNavigationChanges() {
        // Collecting this state flow never completes, so this call suspends until its coroutine is
        // cancelled.
        navigationUseCase.destinationChangeTimeFlow.collect {
            if (shouldUpdateActiveHeroItem(it))
                updateHeroActiveItem()
        }
    }

    suspend fun setPageCollection(pageDto: PageDto, forceHeroUpdate: Boolean) {
        val navigationTime = navigationUseCase.destinationChangeTimeFlow.value
        pageUri = pageDto.pageUrl
        pageHeroItems = getHeroItems(pageDto)
        if (shouldUpdateActiveHeroItem(navigationTime, forceHeroUpdate))
            updateHeroActiveItem()
    }

    private fun clearActiveHero() {
        activeHeroFlow.value = null
        heroSeenTime = 0
    }

    private fun shouldUpdateActiveHeroItem(
        navigationTime: Int,
        forceHeroUpdate: Boolean = false
    ): Boolean {
        if (pageHeroItems != null) {
            // An active item without a page-scoped key could never be marked seen, so it is
            // cleared.
            if (activeHero.value?.heroNode?.pageHeroItemKey() == null)
                clearActiveHero()
        } else clearActiveHero()
        // Example: heroSeenTime 5 and navigationTime 6 gives true, while Int.MAX_VALUE blocks any
        // change until the active item is marked. An empty or missing item list always gives
        // false.
        return pageHeroItems?.isNotEmpty() == true &&
                (activeHero.value == null || heroSeenTime < navigationTime || forceHeroUpdate)
    }

    private fun getHeroItems(page: PageDto): List<ContentsEdgeDto>? {
        return page.carousels
            .firstOrNull { it.isHeroModule() }
            ?.takeIf { it.hasItems() }
            ?.getItems()
    }

    private suspend fun updateHeroActiveItem() {
        val heroCarousel = pageHeroItems ?: return
        val heroItemsAlreadyShown = getShownItems()
        val nextUnseenHeroItem = heroCarousel
            .firstOrNull { it.heroNode?.pageHeroItemKey()?.let { it !in heroItemsAlreadyShown } == true }
        if (nextUnseenHeroItem != null) {
            // Int.MAX_VALUE keeps heroSeenTime < navigationTime false until markHeroActiveItem
            // runs, so navigation alone does not replace an item that has not yet been marked
            // seen.
            heroSeenTime = Int.MAX_VALUE
            activeHeroFlow.value = nextUnseenHeroItem
        } else {
            // Every hero item was already shown: reset the tracking and start over
            removeShownItems(heroCarousel)
            heroSeenTime = Int.MAX_VALUE
            // Index 0 exists because this path runs only after shouldUpdateActiveHeroItem has
            // confirmed that the list is not empty.
            activeHeroFlow.value = heroCarousel[0]
        }
    }

    private suspend fun removeShownItems(heroCarousel: List<ContentsEdgeDto>) {
        val heroKeys =
            heroCarousel.mapNotNull {
                it.heroNode?.pageHeroItemKey()
            }
        heroTrackerRepository.removeShownItems(heroKeys)
    }

    private suspend fun getShownItems(): HashSet<String> {
        return heroTrackerRepository.getHeroItemsShown()
    }

    suspend fun markHeroActiveItem(heroItem: ContentsEdgeDto) {
        val heroItemKey = heroItem.heroNode?.pageHeroItemKey() ?: return
        // Only the currently active item is recorded, and a stale item or one from another page
        // has a different key.
        if (heroItemKey != activeHero.value?.heroNode?.pageHeroItemKey()) return
        heroTrackerRepository.addToHeroSeenList(heroItemKey)
        heroSeenTime = navigationUseCase.destinationChangeTimeFlow.value
    }

    // Hero key scoped to the current page; null while no page is set
    private fun HeroContentNodeDto.pageHeroItemKey(): String? {
        return key?.let { pageUri?.plus("_")?.plus(it) }
    }
}
