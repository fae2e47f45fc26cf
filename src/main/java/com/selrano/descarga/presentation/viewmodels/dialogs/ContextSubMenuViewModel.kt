/*
 * Turns a context sub-menu click into an effect for the view, then into a per-action dispatch, and
 * formats the length figure shown for a video item. It supplies no initial UI states, so this
 * dialog talks to its view only through effects.
 */
package com.selrano.descarga.presentation.viewmodels.dialogs

import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.ContextSubMenuAction
import com.selrano.descarga.presentation.viewmodels.dialogs.states.ContextSubMenuContract

class ContextSubMenuViewModel : BaseViewModelNew<ContextSubMenuContract.Event, UiState, ContextSubMenuContract.Effect>() {

    override fun getInitialStates(): List<UiState> {
        return emptyList()
    }

    var selectedItem: VideoDto? = null

    /**
     * Each click is first re-emitted as an effect carrying the same action, and only then passed
     * to handleAction. The when needs no else branch because Event is sealed and has a single
     * subclass.
     */
    override fun handleEvent(event: ContextSubMenuContract.Event) = when (event) {
        is ContextSubMenuContract.Event.ContextSubMenuItemClick -> {
            setEffect {
                ContextSubMenuContract.Effect.ContextSubMenuItemClick(event.action)
            }
            handleAction(event.action)
        }
    }

    fun handleAction(action: ContextSubMenuAction) {
        when (action) {
            is ContextSubMenuAction.AddToWatchlist -> {
            }

            is ContextSubMenuAction.RemoveFromWatchlist -> {
            }

            is ContextSubMenuAction.Share -> {
            }

            is ContextSubMenuAction.Download -> {
            }

            is ContextSubMenuAction.MoreInfo -> {
            }

            is ContextSubMenuAction.WatchNow -> {
            }
        }
    }

    /**
     * Picks the number matching the item's type. A movie shows its duration, a series its season
     * count and an episode its episode count. Any other type yields an empty string. The number is
     * converted with toString and gets no unit added.
     */
    fun getDurationText(item: VideoDto): String {
        return when (item.videoType) {
            VideoType.MOVIE -> item.videoDuration.toString()
            VideoType.SERIES -> item.seasonsCount.toString()
            VideoType.EPISODE -> item.episodesCount.toString()
            else -> ""
        }
    }
}
