/*
 * Declares the hero widget's contract: one Success state holding an optional hero item, two events
 * for page collection changes and seen hero items, and an effect type with no subtypes.
 */
package com.selrano.descarga.presentation.viewmodels.hero.states

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class HeroContract {
    sealed class HeroState : UiState {
        data class Success(
            val heroItem: ContentsEdgeDto? = null
        ) : HeroState()
    }

    sealed class Event : UiEvent {
        /**
         * isSuccess defaults to false unless given.
         */
        data class PageCollectionChange(
            val page: PageDto?,
            val isSuccess: Boolean = false
        ) : Event()

        data class HeroWidgetSeen(
            val heroItem: ContentsEdgeDto?
        ) : Event()
    }

    sealed class Effect : UiEffect
}
