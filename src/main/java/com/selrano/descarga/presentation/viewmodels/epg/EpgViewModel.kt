/*
 * Drives the EPG screen by sending UI events either to the sync use case (channel navigation,
 * single-channel loads and cancels) or to flows collected in viewModelScope, whose values go to
 * separate collector objects. Three states start out registered: categories idle, channel bindings
 * idle and no selected channel. Two local records curb repeat requests: loadedChannelList for
 * loadChannel, and channelAndProgramUpdatedMap, timestamped, for reloadChannel. Reload decisions
 * read the current bindings state, found in stateFlows by its type. onCleared stops the use case's
 * timer.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.EpgParams
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingEdgeDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.usecases.EpgSyncUseCase
import com.selrano.descarga.domain.usecases.GetEpgCategoriesUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EpgViewModel(
    private val getEpgCategoriesUseCase: GetEpgCategoriesUseCase,
    private val epgSyncUseCase: EpgSyncUseCase,
) : BaseViewModelNew<EpgScreenContract.Event,UiState, EpgScreenContract.Effect>() {

    /**
     * The list gives one starting value per state type, and the lookups below find each state by
     * its type.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            EpgScreenContract.EpgCategoriesState.Idle,
            EpgScreenContract.EpgCategoryChannelBindingsState.Idle,
            EpgScreenContract.SelectedChannelState.State(null)
        )
    }

    init {
        viewModelScope.launch {
            // Collection runs for the life of viewModelScope, and each emitted selection goes to
            // the closure object.
            epgSyncUseCase.getChannelScheduleSelection().collect(EpgViewModelClosure1x1(this@EpgViewModel))
        }
    }

    /**
     * Maps a channel id to the millisecond time of its last reload request, pruned on each reload
     * pass.
     */
    private val channelAndProgramUpdatedMap = mutableMapOf<String, Long>()
    /**
     * Holds 60000 (60 * 1000).
     */
    internal val TIMEOUT_TO_CLEAR_CHANNEL_FROM_LOADED_MAP = 60 * 1000
    /**
     * Channel ids already requested through loadChannel; an id leaves only when a cancel succeeds.
     */
    private val loadedChannelList = mutableListOf<String>()

    override fun handleEvent(event: EpgScreenContract.Event) {
        when (event) {
            is EpgScreenContract.Event.PreloadEpgChannels -> {
                // The preload count comes from the use case, and the event url becomes the
                // tracking input; the local cache is not busted.
                listenEpgChannelsBindingEvents(
                    EpgParams(epgSyncUseCase.getProgramsByChannelCount(), TrackingSectionInput(event.url))
                )
            }
            is EpgScreenContract.Event.LoadEpgCategories -> {
                loadEpgCategories(event.params)
            }
            is EpgScreenContract.Event.LoadEpgChannelsBindings -> {
                listenEpgChannelsBindingEvents(event.params)
            }
            is EpgScreenContract.Event.ReloadChannelBinding -> {
                reloadChannel(event.channelId, event.key, event.categoryId, event.numberOfSchedulesToDisplay)
            }
            is EpgScreenContract.Event.CancelLoadChannelBinding -> {
                cancelLoadChannel(event.selectedChannel)
            }
            is EpgScreenContract.Event.SelectEpgChannel -> {
                selectChannel(event.categoryChannelNodeId)
            }
            is EpgScreenContract.Event.NextEpgChannel -> {
                nextChannel()
            }
            is EpgScreenContract.Event.PrevEpgChannel -> {
                prevChannel()
            }
            is EpgScreenContract.Event.LoadChannelBinding -> {
                loadChannel(event.channelId, event.categoryId)
            }
            else -> {
                //no-op
            }
        }
    }

    private fun loadChannel(channelId: String, categoryId: String) {
        // The check is by channel id only, so loadChannel("a", "x") followed by loadChannel("a",
        // "y") skips the second request even though the category differs.
        if (!loadedChannelList.contains(channelId)) {
            loadedChannelList.add(channelId)
            epgSyncUseCase.reloadChannel(channelId, categoryId)
        }
    }
    private fun cancelLoadChannel(selectedChannel: EpgSyncDelegate.ChannelByIdRequestEntity){
        val removedFromQueue = epgSyncUseCase.cancelLoadChannel(selectedChannel)
        // The id is forgotten only when the use case reports that the request left its queue;
        // otherwise later loadChannel calls for it stay ignored.
        if (removedFromQueue){
            loadedChannelList.remove(selectedChannel.channelId)
        }
    }

    private fun reloadChannel(channelId: String, key: String, categoryId:String, numberOfSchedulesToDisplay: Int) {
        // When the cached data is enough, no network call is made and the cached channel is sent
        // back as an effect.
        if (shouldReloadChannelFromClientAPI(channelId, categoryId, numberOfSchedulesToDisplay).not()) {
            val channelBindingsState =
                stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.value
                        as? EpgScreenContract.EpgCategoryChannelBindingsState

            val currentChannel: EpgChannelDto? =
                channelBindingsState?._data?.edges?.firstOrNull {
                    // An edge matches only if both the channel id and the category id are equal,
                    // since one channel can appear under several categories.
                    it.node?.channel?.id == channelId && it.node?.categoryId == categoryId
                }?.node?.channel

            /* Sending existing Schedules, if any */
            val filteredChannel = currentChannel?.copy(
                upcomingSchedule = currentChannel.upcomingSchedule.filter { !it.isPast }
            )

            // If no matching edge exists, filteredChannel is null and the effect is still sent
            // with null.
            setEffect(EpgViewModelReloadChannelClosure2(filteredChannel))
            return
        } else {
            /* Drop timed-out entries, then reload the channel only if it is not tracked in the map */
            val currentTime = System.currentTimeMillis()
            // The predicate gets the current time and this view model, so a channel id whose entry
            // is pruned here can be reloaded again.
            channelAndProgramUpdatedMap.entries.removeAll(EpgViewModelReloadChannelClosure(currentTime, this))
            // A channel still in the map is not requested again, and its stored time is not
            // refreshed.
            if (!channelAndProgramUpdatedMap.containsKey(channelId)) {
                channelAndProgramUpdatedMap[channelId] = currentTime
                epgSyncUseCase.reloadChannel(channelId, categoryId)
            }
        }
    }

    /**
     * Returns false when the loaded channel already has enough upcoming schedules to display.
     */
    fun shouldReloadChannelFromClientAPI(channelId: String, categoryId: String, numberOfSchedulesToDisplay: Int) : Boolean{
        // Returns true unless the bindings state is Success, a matching edge exists, and it has at
        // least numberOfSchedulesToDisplay non-past schedules. With 3 upcoming and 5 requested it
        // returns true; with 3 requested it returns false. An empty list returns true even when 0
        // are requested.
        val channelBindingsState = stateFlows.firstOrNull {
            it.value is EpgScreenContract.EpgCategoryChannelBindingsState
        }?.value as? EpgScreenContract.EpgCategoryChannelBindingsState
        val channelBindingsSuccessState = channelBindingsState as? EpgScreenContract.EpgCategoryChannelBindingsState.Success
        channelBindingsSuccessState?.let {
            val result: EpgCategoryChannelBindingEdgeDto? = it.data.edges?.find { binding ->
                binding.node?.channel?.id == channelId &&
                        binding.node?.categoryId == categoryId
            }
            if (result != null) {
                val upcomingSchedules = result.node?.channel?.upcomingSchedule?.filter { schedule ->
                    !schedule.isPast
                }?.toMutableList()
                if (upcomingSchedules.isNullOrEmpty().not() && upcomingSchedules!!.size >= numberOfSchedulesToDisplay) {
                    return false
                }
            }
        }
        return true
    }

    private fun selectChannel(categoryChannelNodeId: String) {
        epgSyncUseCase.selectChannel(categoryChannelNodeId)
    }

    private fun nextChannel() {
        // Navigation wraps around: next from the tail goes to the first channel, and previous from
        // the head goes to the last.
        if (epgSyncUseCase.isTail()) {
            firstChannel()
        } else {
            epgSyncUseCase.nextChannel()
        }
    }

    private fun prevChannel() {
        if (epgSyncUseCase.isHead()) {
            lastChannel()
        } else {
            epgSyncUseCase.prevChannel()
        }
    }

    private fun lastChannel() {
        epgSyncUseCase.lastChannel()
    }

    private fun firstChannel() {
        epgSyncUseCase.firstChannel()
    }

    private fun listenEpgChannelsBindingEvents(epgParams: EpgParams, bustLocalCache: Boolean = false) {
        // Each call starts another collection without cancelling earlier ones; the coroutine ends
        // only with the flow or with viewModelScope.
        viewModelScope.launch {
            val params = EpgSyncUseCase.Params(epgParams.count, bustLocalCache, epgParams.trackingSectionInput)
            epgSyncUseCase.execute(params)
                .onStart(EpgViewModelListenEpgChannelsBindingEventsClosure1x1())
                .collect(
                    EpgViewModelListenEpgChannelsBindingEventsClosure1x2(this@EpgViewModel)
                )
        }
    }

    private fun loadEpgCategories(epgParams: EpgParams) {
        // Only the count from EpgParams is passed on; its tracking input is not used here.
        val params = GetEpgCategoriesUseCase.Params(epgParams.count)
        viewModelScope.launch {
            getEpgCategoriesUseCase.execute(params)
                .onStart(EpgViewModelLoadEpgCategoriesClosure1x1())
                .collect(
                    EpgViewModelLoadEpgCategoriesClosure1x2(this@EpgViewModel)
                )
        }
    }

    fun isChannelBindingsLoading(): Boolean {
        val state = stateFlows.firstOrNull {
            it.value is EpgScreenContract.EpgCategoryChannelBindingsState
        }?.value
        // Only Loading counts; Idle, Success, any other subtype, or a missing state gives false.
        return if (state is EpgScreenContract.EpgCategoryChannelBindingsState.Loading) {
            true
        } else {
            false
        }
    }

    fun isEpgLoading(): Boolean {
        val bindingsState = stateFlows.firstOrNull {
            it.value is EpgScreenContract.EpgCategoryChannelBindingsState
        }?.value
        val categoriesState = stateFlows.firstOrNull {
            it.value is EpgScreenContract.EpgCategoriesState
        }?.value
        // True when either the bindings or the categories state is Loading.
        return if (bindingsState is EpgScreenContract.EpgCategoryChannelBindingsState.Loading) {
            true
        } else categoriesState is EpgScreenContract.EpgCategoriesState.Loading
    }

    fun getChannelsListSize() = epgSyncUseCase.getChannelsListSize()

    override fun onCleared() {
        super.onCleared()
        // The use case's timer is stopped after the base class has cleared, so it does not keep
        // running past this view model.
        epgSyncUseCase.stopTimer()
    }
}
