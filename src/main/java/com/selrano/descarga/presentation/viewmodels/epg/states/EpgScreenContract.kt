/*
 * Defines the EPG screen's contract: one-off effects the screen reacts to, user or system events
 * it sends, and the UI states for the selected channel, the category list and a category's channel
 * bindings. Each state family is a sealed class whose base constructor stores the payload in
 * `_data`, so callers can read the current data without checking the subtype. Loading may carry
 * earlier data, which keeps it readable during a reload. The bindings state also offers lookups
 * that locate a channel among the loaded edges.
 */
package com.selrano.descarga.presentation.viewmodels.epg.states

import com.selrano.descarga.domain.dtos.EpgParams
import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingEdgeDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class EpgScreenContract {
    sealed class Effect : UiEffect {
        data class LoadEpgCategoriesError(val message: String?) : Effect()
        data class LoadEpgChannelsBindingError(val message: String?) : Effect()
        data class ReloadChannelFromSavedData(val channel: EpgChannelDto?) : Effect()
        /**
         * Unlike `ReloadChannelBinding`, the category id here may be null.
         */
        data class ProgramEnded(val channelId: String, val key: String, val categoryId: String?) : Effect()
    }

    sealed class Event : UiEvent {
        data class LoadEpgCategories(val params: EpgParams) : Event()
        data class LoadEpgChannelsBindings(val params: EpgParams) : Event()
        data class ReloadChannelBinding(
            val channelId: String,
            val key: String,
            val categoryId: String,
            val numberOfSchedulesToDisplay: Int,
        ) : Event()

        data class LoadChannelBinding(
            val channelId: String,
            val categoryId: String,
        ) : Event()

        data class CancelLoadChannelBinding(
            val selectedChannel: EpgSyncDelegate.ChannelByIdRequestEntity,
        ) : Event()

        /**
         * Takes a category-channel node id, not a channel id.
         */
        data class SelectEpgChannel(val categoryChannelNodeId: String) : Event()
        object NextEpgChannel : Event()
        object PrevEpgChannel : Event()
        data class PreloadEpgChannels(val url : String) : Event()
    }

    /**
     * Represents the different states of the selected channel
     */
    sealed class SelectedChannelState(
        val _data: EpgChannelDto? = null
    ) : UiState {
        /**
         * This is the only subtype, so `_data` always equals `channel`.
         */
        data class State(val channel: EpgChannelDto?) :
            SelectedChannelState(channel)
    }

    /**
     * Represents the different states of the EPG Categories
     */
    sealed class EpgCategoriesState(
        val _data: EpgCategoriesDto? = null
    ) : UiState {
        object Idle : EpgCategoriesState(null)
        /**
         * Passing earlier data here lets `_data` keep its last value while a reload runs; with the
         * default it becomes null.
         */
        data class Loading(val data: EpgCategoriesDto? = null) :
            EpgCategoriesState(data)

        data class Success(val data: EpgCategoriesDto) :
            EpgCategoriesState(data)
    }

    /**
     * Represents the different states of the channel bindings of an EPG category
     */
    sealed class EpgCategoryChannelBindingsState(
        val _data: EpgCategoryChannelBindingDto? = null
    ) : UiState {
        object Idle : EpgCategoryChannelBindingsState(null)
        data class Loading(val data: EpgCategoryChannelBindingDto? = null) :
            EpgCategoryChannelBindingsState(data)

        data class Success(val data: EpgCategoryChannelBindingDto) :
            EpgCategoryChannelBindingsState(data)

        /**
         * Scans the edges in order and returns the first one whose node's channel id equals
         * `channelId`. Edges with a null node or channel never match. Returns null when there is
         * no data, no edges, or no match. For example, with edge ids ["a","b"], "b" gives the
         * second edge.
         */
        fun getChannelById(channelId: String): EpgCategoryChannelBindingEdgeDto? {
            val edges: List<EpgCategoryChannelBindingEdgeDto> =
                _data?.edges ?: return null
            if (edges.isEmpty()) {
                return null
            }
            for (edge in edges) {
                if (edge.node?.channel?.id == channelId) {
                    return edge
                }
            }

            return null
        }

        /**
         * Does the same scan but returns the position, using -1 for not found. With ids ["a","b"],
         * "b" gives 1.
         */
        fun getIndexById(channelId: String): Int {
            val edges: List<EpgCategoryChannelBindingEdgeDto> =
                _data?.edges ?: return -1
            if (edges.isEmpty()) {
                return -1
            }
            // Because `forEachIndexed` is inline, this `return` leaves `getIndexById` itself, not
            // just the lambda.
            edges.forEachIndexed { index, edge ->
                if (edge.node?.channel?.id == channelId) {
                    return index
                }
            }

            return -1
        }
    }
}
