/*
 * Exposes the active hero item as screen state. At creation it starts the use case's navigation
 * tracking and turns each value from its activeHero flow into a Success state. Page collection
 * events restart one tracked coroutine, and seen events mark the hero item active.
 */
package com.selrano.descarga.presentation.viewmodels.hero

import androidx.lifecycle.viewModelScope

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.usecases.ActiveHeroPageUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.hero.states.HeroContract

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HeroViewModel (
    private val activeHeroUseCase: ActiveHeroPageUseCase
) : BaseViewModelNew<HeroContract.Event, HeroContract.HeroState, HeroContract.Effect>() {

    /**
     * Holds the latest setPageCollection job so that the next page event can cancel it.
     */
    private var prevCoroutine: Job? = null
    init {
        viewModelScope.launch {
            activeHeroUseCase.updateOnNavigationChanges()
        }
        viewModelScope.launch {
            activeHeroUseCase.activeHero.collect { heroItem ->
                setState(HeroContract.HeroState.Success(heroItem = heroItem))
            }
        }
    }

    /**
     * Starts as Success with no hero item until the flow emits.
     */
    override fun getInitialStates(): List<HeroContract.HeroState> = listOf(HeroContract.HeroState.Success(heroItem = null))

    override fun handleEvent(event: HeroContract.Event) {
        when (event) {
            is HeroContract.Event.PageCollectionChange -> pageCollectionChange(event.page, event.isSuccess)
            is HeroContract.Event.HeroWidgetSeen -> heroWidgetSeen(event.heroItem)
        }
    }

    private fun pageCollectionChange(page: PageDto?, isSuccess: Boolean = false) {
        // A null page is ignored and leaves any running job untouched.
        page ?: return
        // Only the most recent page collection update keeps running
        prevCoroutine?.cancel()
        prevCoroutine = viewModelScope.launch {
            activeHeroUseCase.setPageCollection(page, isSuccess)
        }
    }

    private fun heroWidgetSeen(heroItem: ContentsEdgeDto?) {
        viewModelScope.launch {
            // A null hero item still launches a coroutine, which then does nothing.
            heroItem?.let {
                activeHeroUseCase.markHeroActiveItem(it)
            }
        }
    }
}
