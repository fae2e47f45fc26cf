/*
 * Keeps an EPG category-channel binding in sync for a screen that steps through channels.
 * loadChannelsBinding loads bindings through EpgCategoryChannelBindingsPair, publishes each result
 * as a Resource of the mapped DTO on a state flow, and rebuilds a CategoryChannelLinkedList from
 * the entity's edges. The navigation calls move that list's current node and publish its channel
 * on selectedChannelFlow. Single-channel reloads wait in a queue and run one at a time on a
 * supervisor scope. Each answer replaces the matching channel in the cached entity, re-emits the
 * mapped binding and copies the channels onto the list nodes, so loadChannelsBinding must run
 * before any reload.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.datasources.ChannelsLocalDataSource
import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.domain.utils.trackEnd
import com.selrano.descarga.domain.utils.trackStart
import java.util.LinkedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EpgSyncRepositoryDelegate(
    internal val channelsRemoteDataSource: ChannelsRemoteDataSource,
    internal val channelsLocaleDataSource: ChannelsLocalDataSource,
    internal val mapperEpgCategoryChannels: Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto>,
    private val dispatcher: CoroutineDispatcher
) : EpgSyncDelegate {
    var isUnderTesting : Boolean = false
    /**
     * Last entity from a successful load. Reloads edit its edges in place, and every emitted DTO
     * is mapped from it. It stays null until the first Success, and updateEpgGrid does nothing
     * while it is null.
     */
    internal var epgEntity: EpgCategoryChannelBindingEntity? = null
    /**
     * Starts as Resource.Empty, so a collector gets a value before any load finishes.
     */
    private val bindingChannelsStateFlow: MutableStateFlow<Resource<EpgCategoryChannelBindingDto>> =
        MutableStateFlow(Resource.Empty)
    private val bindChannelFlow = bindingChannelsStateFlow.asStateFlow()
    /**
     * Set by loadChannelsBinding and read by every reload for its urlPath, so it must be set
     * before pollNextChannelToRequest runs.
     */
    internal lateinit var trackingSectionInput: TrackingSectionInput

    private val _selectedChannelFlow = MutableStateFlow<EpgChannelDto?>(null)
    /**
     * The mutable flow is exposed only as a read-only Flow. It holds null until the first
     * navigation call emits.
     */
    override val selectedChannelFlow: Flow<EpgChannelDto?> = _selectedChannelFlow
    private val channelsList = CategoryChannelLinkedList()
    /**
     * Channels that are waiting to be merged into epgEntity. updateChannelState blocks re-entry
     * while processChannelUpdate drains this queue.
     */
    private val updateChannelQueue: LinkedList<EpgChannelDto> = LinkedList()
    private var updateChannelState = UpdateWorkingState.IDLE

    /**
     * Pending reload requests. reloadChannel refuses duplicates, and cancelLoadChannel can remove
     * a request only while it is still waiting here.
     */
    internal val endedProgramQueue: LinkedList<EpgSyncDelegate.ChannelByIdRequestEntity> =
        LinkedList()
    /**
     * WORKING while a channel-by-id request is outstanding. reloadChannel starts the chain only
     * when this is IDLE.
     */
    internal var endedProgramRequest = UpdateWorkingState.IDLE
    private var channelRequestJob: Job? = null

    /**
     * Defaults to 3 and is replaced by count in loadChannelsBinding. The same value goes to the
     * initial load and to every reload.
     */
    override var programsByChannelCount: Int = 3
        private set
    private val programsByChannelHours: Int = 1
    private val requiredProgramsByChannel: Int = 2

    /**
     * Lazily created on first use. Because of the SupervisorJob, a failed load or reload does not
     * cancel the other coroutines.
     */
    private val attachedScope: CoroutineScope by lazy { createCoroutineScope() }

    override fun loadChannelsBinding(
        count: Int,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<EpgCategoryChannelBindingDto>> {
        // Both values are stored before the launch because loadFromRepo and later reloads read
        // them.
        this.trackingSectionInput = trackingSectionInput
        this.programsByChannelCount = count
        attachedScope.launch {
            loadFromRepo()
                .onEach { }
                .collect {
                    if (it is Resource.Success) {
                        // The list is rebuilt on every Success. Clearing it first stops a second
                        // Success from appending the same edges again.
                        channelsList.clear()
                        it.data.entity?.let { entity -> createChannelList(entity.edges) }
                    }
                }
        }
        // Returned at once. Values arrive as saveData emits them, and a collector first receives
        // the current value.
        return bindChannelFlow
    }

    private suspend fun loadFromRepo(): Flow<Resource<EpgDataBinding>> {
        // onEach runs saveData before the collector in loadChannelsBinding sees the result. By the
        // time the list is rebuilt, epgEntity and the state flow already hold that result.
        return getEpgCategoryChannelBindingsPair(
            programsByChannelCount
        ).onEach { result ->
            saveData(result)
        }
    }

    /**
     * Converts entity resources into DTO resources. A Success with a null dto is emitted as Empty,
     * but its entity is still stored. Loading keeps any partial dto, and Error keeps only the
     * exception message.
     */
    private suspend fun saveData(data: Resource<EpgDataBinding>) {
        bindingChannelsStateFlow.emit(
            when (data) {
                is Resource.Success -> {
                    val response :EpgDataBinding = data.data
                    epgEntity = response.entity

                    response.dto?.let {
                        Resource.Success(it)
                    } ?: Resource.Empty
                }
                is Resource.Empty -> {
                    Resource.Empty
                }
                is Resource.Loading -> {
                    val response =
                        data.data?.dto
                    Resource.Loading(response)
                }
                is Resource.Error -> {
                    Resource.Error(Throwable(data.exception.message))
                }
            }
        )
    }

    override fun selectChannel(categoryChannelNodeId: String) {
        // An unknown id leaves the selection unchanged and emits nothing. The other navigation
        // calls always emit.
        channelsList.findCategoryChannel(categoryChannelNodeId)?.let {
            updateSelectedChannel(it)
            emitCurrentSelectedChannel()
        }
    }

    override fun firstChannel() {
        // When the list returns null, the current node stays as it was and its channel is emitted
        // again.
        channelsList.getFirst()?.let {
            updateSelectedChannel(it)
        }
        emitCurrentSelectedChannel()
    }

    override fun lastChannel() {
        channelsList.getLast()?.let {
            updateSelectedChannel(it)
        }
        emitCurrentSelectedChannel()
    }

    override fun nextChannel() {
        channelsList.getNext()?.let {
            updateSelectedChannel(it)
        }
        emitCurrentSelectedChannel()
    }

    override fun prevChannel() {
        channelsList.getPrev()?.let {
            updateSelectedChannel(it)
        }
        emitCurrentSelectedChannel()
    }

    override val isTail: Boolean get() = channelsList.current == channelsList.tail

    override val isHead: Boolean get() = channelsList.current == channelsList.head

    override val channelsListSize: Int get() = channelsList.size

    // Channel Update
    override fun onStop() {
        // Cancels the outstanding request and resets the state so that the next reloadChannel
        // starts a fresh chain. Both queues are emptied.
        channelRequestJob?.cancel()
        endedProgramRequest = UpdateWorkingState.IDLE
        updateChannelQueue.clear()
        endedProgramQueue.clear()
    }

    override fun cancelLoadChannel(channelByIdRequestEntity: EpgSyncDelegate.ChannelByIdRequestEntity): Boolean {
        // Returns true only for a request that is still queued. A request that is already running
        // is not affected. Matching uses the equals of ChannelByIdRequestEntity.
        return endedProgramQueue.contains(channelByIdRequestEntity).also {
            if (it) endedProgramQueue.remove(channelByIdRequestEntity) // REMOVE it to cancel it
        }
    }

    override fun reloadChannel(channelByIdRequestEntity: EpgSyncDelegate.ChannelByIdRequestEntity) {
        // Example: reloading A and then B while idle starts A, and B waits. When A answers, the
        // state returns to IDLE and B is polled.
        if (!endedProgramQueue.contains(channelByIdRequestEntity)) endedProgramQueue.add(channelByIdRequestEntity)
        if (endedProgramRequest == UpdateWorkingState.IDLE) pollNextChannelToRequest()
    }

    /**
     * Serializes reloads: only one channel-by-id request runs at a time, and later requests wait
     * in endedProgramQueue until this one answers, or after a failed one until the next reloadChannel.
     */
    internal fun pollNextChannelToRequest() {
        endedProgramRequest = UpdateWorkingState.WORKING
        endedProgramQueue.poll()?.let { channelRequest ->
            channelRequestJob = attachedScope.launch {
                val trackReplay = trackStart("TrackEpgSyncRepositoryDelegate", "reloadChannel")
                // The tracking input for each request combines the load's urlPath, an empty second
                // field and the requested channel's category.
                val replayTrackingSectionInput = TrackingSectionInput(trackingSectionInput.urlPath, "", channelRequest.channelCategory)
                channelsRemoteDataSource.getChannelById(
                    channelRequest.channelId,
                    programsByChannelCount,
                    programsByChannelHours,
                    replayTrackingSectionInput,
                    true
                ).collect { channelByIdResponse ->
                    endedProgramRequest = UpdateWorkingState.IDLE // Clear to accept requests
                    when (channelByIdResponse) {
                        is ApiResponse.Success -> {
                            // A Success with null data still ends the tracking and moves on to the
                            // next queued channel.
                            channelByIdResponse.data?.let { newChannel ->
                                updateEpgGrid(newChannel)
                            }
                            trackEnd(trackReplay)
                        }
                        is ApiResponse.Error -> {
                            trackEnd(trackReplay)
                            // A failed channel goes back to the end of the queue and the chain stops
                            // here, so it and the channels still waiting are requested at the next
                            // reloadChannel call, not again at once.
                            endedProgramQueue.add(channelRequest) // Requeue the channel to request
                            return@collect
                        }
                        else -> Unit
                    }
                    // Utilize re-current to load the next channel
                    if (endedProgramQueue.isNotEmpty()) pollNextChannelToRequest()
                }
            }
            channelRequestJob?.start()
        }
    }

    private fun updateChannelOfEpgEntity(channel: EpgChannelDto) {
        // Channels are queued so that a merge started during a running pass is picked up by that
        // pass rather than running nested.
        updateChannelQueue.add(channel)
        if (updateChannelState == UpdateWorkingState.IDLE) processChannelUpdate()
    }

    private fun processChannelUpdate() {
        updateChannelState = UpdateWorkingState.WORKING
        // Drains the queue. For each channel, every edge whose node channel id matches gets the
        // new channel, and the other edges are kept in their original order.
        for (loopVar in 0..updateChannelQueue.size) {
            updateChannelQueue.poll()?.let { newChannel ->
                epgEntity?.let { entity ->
                    val edges = mutableListOf<EpgCategoryChannelBindingEdgeEntity>()
                    entity.edges.forEach { edge ->
                        if (edge.node?.channel?.id == newChannel.id) {
                            edge.node?.channel?.let {
                                logUpcomingSchedule(it, "UpdateEpgGrid - Previous")
                            }
                            logUpcomingSchedule(newChannel, "UpdateEpgGrid - Next")
                            edge.node?.channel = newChannel
                        }
                        edges.add(edge)
                    }
                    entity.edges = edges
                }
            }
        }
        // Channels queued during the pass cause another pass. Otherwise the state returns to IDLE
        // and the merged channels are copied onto the list nodes.
        if (updateChannelQueue.isNotEmpty()) {
            processChannelUpdate()
        } else {
            updateChannelState = UpdateWorkingState.IDLE
            epgEntity?.let { entity ->
                updateChannelList(entity.edges)
            }
        }
    }

    private fun logUpcomingSchedule(channel: EpgChannelDto, prefix: String) {
        Timber.d(prefix + " - Schedule size: " + channel.upcomingSchedule.size)
        for (value in channel.upcomingSchedule) {
            Timber.d(prefix + " - Channel name: " + channel.title + " ---- Title: " + value.video?.title)
        }
    }

    /**
     * Merges the channel before emitting, so the mapped DTO already contains it. With no entity
     * loaded, nothing is emitted and tracking is not ended.
     */
    internal suspend fun updateEpgGrid(newChannel: EpgChannelDto) {
        val trackReplay = trackStart("TrackEpgSyncRepositoryDelegate", "updateEpgGrid")
        epgEntity?.let {
            updateChannelOfEpgEntity(newChannel)
            bindingChannelsStateFlow.emit(
                Resource.Success(mapperEpgCategoryChannels.map(it))
            )
            trackEnd(trackReplay)
        }
    }

    internal fun createChannelList(edges: List<EpgCategoryChannelBindingEdgeEntity>) {
        // The first edge becomes the head and the rest are appended in order. This relies on the
        // caller having cleared the list.
        for (value in edges) {
            if (channelsList.head == null) channelsList.addAtHead(value)
            else channelsList.addAtTail(value)
        }
    }

    /**
     * Pairs list nodes with edges by position, which assumes the list was built from these same
     * edges in the same order. Nodes past the last edge are left unchanged.
     */
    private fun updateChannelList(edges: List<EpgCategoryChannelBindingEdgeEntity>) {
        emitCurrentSelectedChannel()
        // Walks the linked list alongside the edges, copying each edge's channel onto its node
        var node = channelsList.head
        edges.forEach {
            node?.data?.node?.channel = it.node?.channel
            node = node?.next
        }
    }

    private fun updateSelectedChannel(channelBinding: EpgCategoryChannelBindingEdgeEntity) {
        // An edge with no node id leaves the current node unchanged.
        channelBinding.node?.id?.let {
            channelsList.setCurrent(it)
        }
    }

    private fun emitCurrentSelectedChannel() {
        // Launched so that the non-suspending navigation calls can emit. The current node is read
        // when the coroutine runs. MutableStateFlow does not notify collectors when the emitted
        // value equals the one it already holds.
        attachedScope.launch {
            val curr = channelsList.current
            val currentChannelDto = curr?.data?.node?.channel
            _selectedChannelFlow.emit(currentChannelDto)
        }
    }

    private fun createCoroutineScope() = CoroutineScope(SupervisorJob() + dispatcher)

    private fun getEpgCategoryChannelBindingsPair(count: Int, shouldFetch: Boolean = true): Flow<Resource<EpgDataBinding>> {
        // Tracking ends on each Success or Error. Loading and Empty results pass through without
        // ending it.
        val measuredData = trackStart("TrackEpgSyncRepositoryDelegate.getEpgCategoryChannelBindingsPair")
        // The network-bound pair serves cached bindings, fetches when asked to or when nothing
        // usable is cached, and stores what the network returns before reading it back.
        return EpgCategoryChannelBindingsPair(this, count, shouldFetch).asFlow()
            .map { result ->
                if (result is Resource.Success || result is Resource.Error) trackEnd(measuredData)
                result
            }
    }
}
