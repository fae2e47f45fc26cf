/*
 * Supplies the local read, fetch decision, remote call and save step for EPG category-channel
 * bindings to NetworkBoundResourcePair. Every step uses the same count. Both local reads map the
 * same local bindings source through flows that also get the repository. Each step starts its own
 * timing entry under one shared tracking name. A fetch happens when the cached binding has no dto
 * or when the constructor flag forces it.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.trackEnd
import com.selrano.descarga.domain.utils.trackEndFlow
import com.selrano.descarga.domain.utils.trackStart
import kotlinx.coroutines.flow.Flow

internal class EpgCategoryChannelBindingsPair(
    private val repository: EpgSyncRepositoryDelegate,
    private val count: Int,
    private val shouldFetch: Boolean
) : NetworkBoundResourcePair<EpgDataBinding, EpgCategoryChannelBindingEntity>() {

    /**
     * The stored bindings are mapped by a closure that also receives the repository and the
     * requestType, which may be null.
     */
    override fun loadFromDB(requestType: EpgCategoryChannelBindingEntity?): Flow<EpgDataBinding> {
        val timeTracker = trackStart("TrackEpgSyncRepositoryDelegate.getEpgCategoryChannelBindingsPair", "loadFromDB")
        return EpgSyncRepositoryDelegateGetEpgCategoryChannelBindingsPairLoadFromDBInlinedMapClosure1x1(repository.channelsLocaleDataSource.getEpgCategoryChannelBindings(count), repository, requestType).trackEndFlow(timeTracker)
    }

    /**
     * Example: a cached binding with a dto and the flag set to false skips the network. A null
     * binding or a null dto fetches whatever the flag is.
     */
    override fun shouldFetch(data: EpgDataBinding?): Boolean {
        return data?.dto == null || shouldFetch
    }

    /**
     * This reads the same source as loadFromDB, but TryLoadFromDbMapFlow maps it without any
     * requestType.
     */
    override fun tryLoadFromDB(): Flow<EpgDataBinding?> {
        val timeTracker = trackStart("TrackEpgSyncRepositoryDelegate.getEpgCategoryChannelBindingsPair", "tryLoadFromDB")
        return TryLoadFromDbMapFlow(repository.channelsLocaleDataSource.getEpgCategoryChannelBindings(count), repository).trackEndFlow(timeTracker)
    }

    /**
     * Remote call asks for the same count as the local reads so cached and fetched sets match; the
     * tracker is handed to the mapping flow to end there on success.
     */
    override suspend fun createCall(): Flow<ApiResponse<EpgCategoryChannelBindingEntity?>> {
        val timeTracker = trackStart("TrackEpgSyncRepositoryDelegate.getEpgCategoryChannelBindingsPair", "createCall")
        return EpgSyncRepositoryDelegateGetEpgCategoryChannelBindingsPairCreateCallInlinedMapClosure1x1(
            repository.channelsRemoteDataSource.getEpgCategoryChannelBindings(
                count,
                repository.trackingSectionInput,
                // The request may be answered from the local request cache.
                bustLocalCache = false
            ),
            timeTracker
        )
    }

    /**
     * Timing ends only after the save returns, so a save that throws leaves this entry unended.
     */
    override suspend fun saveCallResult(data: EpgCategoryChannelBindingEntity) {
        val timeTracker = trackStart("TrackEpgSyncRepositoryDelegate.getEpgCategoryChannelBindingsPair", "saveCallResult")
        repository.channelsLocaleDataSource.saveEpgCategoryChannelBindings(data)
        trackEnd(timeTracker)
    }
}
