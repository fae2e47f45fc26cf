/*
 * Tests several data-layer repositories under Robolectric. The EPG tests wire
 * EpgSyncRepositoryDelegate to an in-memory Store and a Backend that counts its calls, and check
 * the sequence of Resource states a bindings load emits. They also check what ends up stored and
 * how often the backend is asked. Other tests cover channel reloads against a failing backend, the
 * watch-status flow closure, and DataStore-backed user and app preferences sharing one store.
 * Realm-backed continue-watching and live-channel storage are tested too, as is the argument order
 * of the live carousel page request. The answering helper builds reflection proxies for
 * collaborators, so any call the test did not list fails.
 */
package com.selrano.descarga.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.PlaybackDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeMovieEntity
import com.selrano.descarga.data.local.datasources.VideoDatabaseDataSource
import com.selrano.descarga.data.local.entities.video.SimilarVideoRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.data.local.entities.video.ExtraVideosRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.mappers.SeasonDatabaseMapper
import com.selrano.descarga.data.local.mappers.VideoDatabaseMapper
import com.selrano.descarga.data.local.providers.RealmDatabaseProvider
import com.selrano.descarga.data.local.repositories.DatabaseDataRepository
import com.selrano.descarga.data.mappers.BidLinkRequestEntityMapper
import com.selrano.descarga.data.mappers.BidLinkResponseEntityMapper
import com.selrano.descarga.data.mappers.EpisodesIdsBySeriesIdMapper
import com.selrano.descarga.data.mappers.SeasonEntityMapper
import com.selrano.descarga.data.mappers.VideoEntityMapper
import com.selrano.descarga.data.repositories.VideoDataRepository
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import java.lang.reflect.Proxy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrano.descarga.data.local.datasources.ChannelsDatabaseDataSource
import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.data.local.mappers.ChannelDatabaseMapper
import com.selrano.descarga.data.repositories.VideoDataRepositoryUpdateRemoteWatchStatusClosure
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import java.io.IOException
import kotlinx.coroutines.flow.flow
import com.selrano.descarga.data.datasources.ChannelsLocalDataSource
import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.datasources.PageRemoteDataSource
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelNodeEntity
import com.selrano.descarga.data.managers.epg.EpgCategoryChannelBindingsPair
import com.selrano.descarga.data.managers.epg.EpgDataBinding
import com.selrano.descarga.data.managers.epg.EpgSyncRepositoryDelegate
import com.selrano.descarga.data.mappers.EpgCategoryChannelBindingEntityMapper
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.repositories.HomeDataRepository
import com.selrano.descarga.data.repositories.PreferencesDataRepository
import com.selrano.descarga.data.repositories.UserPreferencesDataRepository
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.resource.Resource
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The jobs the data repositories carry: the EPG grid served from cache while the network answer is
 * fetched and stored, and the user and app preferences kept in DataStore.
 * Run in Robolectric's sandbox: kotlinx-coroutines probes android.os.Build when it starts.
 */
@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {

    /**
     * Passed to every fetch, and compared by equality in the carousel test's expected argument
     * list.
     */
    private val tracking = TrackingSectionInput("/canales")

    /**
     * Builds a binding with one edge. Its channel id tells a cached grid apart from a fetched one
     * when read back through channelId().
     */
    private fun binding(channelId: String) = EpgCategoryChannelBindingEntity(
        edges = listOf(
            EpgCategoryChannelBindingEdgeEntity(
                cursor = "c-$channelId",
                node = EpgCategoryChannelNodeEntity("node-$channelId", "news", EpgChannelDto(id = channelId))
            )
        )
    )

    /** The local store of the bindings, in memory. */
    private class Store(var binding: EpgCategoryChannelBindingEntity?) : ChannelsLocalDataSource {
        // Reads emit the binding held at that moment, and saves replace it, so a read after a save
        // returns what the delegate stored.
        override fun getEpgCategories(count: Int): Flow<EpgCategoriesEntity?> = flowOf(null)
        override suspend fun saveEpgCategories(entity: EpgCategoriesEntity) = Unit
        override fun getEpgCategoryChannelBindings(count: Int) = flowOf(binding?.copy())
        override suspend fun saveEpgCategoryChannelBindings(entity: EpgCategoryChannelBindingEntity) {
            binding = entity
        }
        override fun getChannelById(id: String, count: Int): Flow<EpgChannelDto?> = flowOf(null)
        override suspend fun saveChannel(channelEntity: EpgChannelDto) = Unit
    }

    /** The backend's bindings answer; counts the calls. */
    private class Backend(private val answer: EpgCategoryChannelBindingEntity) : ChannelsRemoteDataSource {
        /**
         * Counts only bindings requests; categories and channels answer Empty without counting.
         */
        var calls = 0
        override fun getEpgCategories(merged: Boolean?): Flow<ApiResponse<EpgCategoriesEntity>> = flowOf(ApiResponse.Empty)
        override fun getEpgCategoryChannelBindings(
            count: Int,
            trackingSectionInput: TrackingSectionInput,
            merged: Boolean?,
            bustLocalCache: Boolean
        ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> {
            calls++
            return flowOf(ApiResponse.Success(answer))
        }
        override fun getChannelById(
            id: String,
            minCount: Int,
            hours: Int,
            trackingSectionInput: TrackingSectionInput,
            bustLocalCache: Boolean
        ): Flow<ApiResponse<EpgChannelDto>> = flowOf(ApiResponse.Empty)
    }

    /**
     * single() throws if a binding has more than one edge. Any other Resource becomes a
     * descriptive string, so a mismatch shows the actual state in the failure message.
     */
    private fun Resource<EpgDataBinding>.channelId() = when (this) {
        is Resource.Loading -> data?.dto?.edges?.single()?.node?.channel?.id
        is Resource.Success -> data.dto?.edges?.single()?.node?.channel?.id
        else -> "not a binding: $this"
    }

    @Test
    fun epgGridShowsTheCacheWhileFetchingThenTheStoredNetworkAnswer() = runBlocking {
        val store = Store(binding("cached"))
        val backend = Backend(binding("fresh"))
        // Dispatchers.Unconfined runs the delegate's work in the collecting coroutine, so the
        // emissions arrive in order inside runBlocking.
        val delegate = EpgSyncRepositoryDelegate(backend, store, EpgCategoryChannelBindingEntityMapper(), Dispatchers.Unconfined)
        delegate.trackingSectionInput = tracking

        // Forced: the cached grid comes as Loading, then the fetched grid, saved before it is read.
        val states = EpgCategoryChannelBindingsPair(delegate, 3, shouldFetch = true).asFlow().toList()
        assertEquals(listOf("cached", "fresh"), states.map { it.channelId() })
        assertTrue(states.first() is Resource.Loading && states.last() is Resource.Success)
        assertEquals("fresh", store.binding?.edges?.single()?.node?.channel?.id)
        // One forced load made exactly one backend call.
        assertEquals(1, backend.calls)

        // Not forced and something cached: the store answers and the backend is left alone.
        val cached = EpgCategoryChannelBindingsPair(delegate, 3, shouldFetch = false).asFlow().toList()
        assertTrue(cached.single() is Resource.Success)
        // The count is still 1, so the non-forced load answered from the store without a network
        // call.
        assertEquals(1, backend.calls)

        // The screen's path: the grid arrives and the channel list can be walked.
        val grid = delegate.loadChannelsBinding(3, true, tracking).first { it is Resource.Success }
        assertEquals("fresh", (grid as Resource.Success).data.edges?.single()?.node?.channel?.id)
        // With one channel in the grid, the first channel is also the last, so both head and tail
        // are true.
        delegate.firstChannel()
        assertEquals("fresh", delegate.selectedChannelFlow.first { it != null }?.id)
        assertTrue(delegate.isHead && delegate.isTail)
    }

    @Test
    fun epgGridReportsAnErrorWhenTheNetworkCallThrows() = runBlocking {
        // Class delegation forwards every other member to a Backend. Only the bindings fetch is
        // replaced, with a flow that throws when collected.
        val offline = object : ChannelsRemoteDataSource by Backend(binding("fresh")) {
            override fun getEpgCategoryChannelBindings(
                count: Int,
                trackingSectionInput: TrackingSectionInput,
                merged: Boolean?,
                bustLocalCache: Boolean
            ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = flow { throw IOException("offline") }
        }
        val delegate = EpgSyncRepositoryDelegate(offline, Store(binding("cached")), EpgCategoryChannelBindingEntityMapper(), Dispatchers.Unconfined)
        delegate.trackingSectionInput = tracking

        // The cached grid comes as Loading, then the failed call ends the load with an Error.
        val states = EpgCategoryChannelBindingsPair(delegate, 3, shouldFetch = true).asFlow().toList()
        assertTrue(states.first() is Resource.Loading)
        // The Error carries the exception thrown in the flow, so its message is "offline".
        assertEquals("offline", (states.last() as? Resource.Error)?.exception?.message)
    }

    @Test
    fun aChannelThatKeepsFailingIsRequestedOncePerReload() {
        // The backend refuses the channel 20 times, then answers nothing (which ends any chain).
        val failing = object : ChannelsRemoteDataSource by Backend(binding("fresh")) {
            var calls = 0
            override fun getChannelById(
                id: String,
                minCount: Int,
                hours: Int,
                trackingSectionInput: TrackingSectionInput,
                bustLocalCache: Boolean
            ): Flow<ApiResponse<EpgChannelDto>> = flowOf(if (++calls <= 20) ApiResponse.Error("offline") else ApiResponse.Empty)
        }
        val delegate = EpgSyncRepositoryDelegate(failing, Store(null), EpgCategoryChannelBindingEntityMapper(), Dispatchers.Unconfined)
        delegate.trackingSectionInput = tracking

        // One request per reload; the failed channel stays queued for the next one.
        val channel = EpgSyncDelegate.ChannelByIdRequestEntity("canal-5", "news")
        // Each reload makes one request, 1 and then 2. An Error answer does not trigger further
        // requests within the same reload.
        delegate.reloadChannel(channel)
        assertEquals(1, failing.calls)
        delegate.reloadChannel(channel)
        assertEquals(2, failing.calls)
    }

    @Test
    fun watchStatusPassesOnTheCollectorsFailure() = runBlocking {
        val failure = runCatching {
            // The closure serves as the flow's body. An exception thrown by the collector
            // propagates out of collect unchanged, and runCatching captures it.
            flow(VideoDataRepositoryUpdateRemoteWatchStatusClosure()).collect { throw IOException("screen closed") }
        }.exceptionOrNull()
        assertEquals("screen closed", failure?.message)
    }

    @Test
    fun preferencesKeepTheUserStateAndClearingKeepsOnlyFirstLaunch() = runBlocking {
        val dir: File = Files.createTempDirectory("prefs").toFile()
        // The scope hosts the DataStore's work, and SupervisorJob keeps one failed child from
        // cancelling the others. The scope is cancelled and the temporary folder deleted in
        // finally.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            // Both repositories get this single DataStore instance, since DataStore allows one
            // active instance per file.
            val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "user.preferences_pb") }
            val user = UserPreferencesDataRepository(store, Gson())
            val app = PreferencesDataRepository(store, Gson())

            // A new store reports the user as logged out.
            assertFalse(user.isUserLoggedIn.first())
            user.updateUserIsLoggedIn(true)
            user.updateUserSubscriber()
            user.updateSegmentId("seg-1")
            // An empty segment id keeps the stored one.
            user.updateSegmentId("")
            user.updateUserFirstTimeWatching()
            app.updateIabSelection(listOf("iab-1", "iab-2"))
            assertTrue(user.isUserLoggedIn.first())
            assertTrue(user.isUserSubscriber.first())
            assertEquals("seg-1", user.segmentId.first())
            assertEquals(listOf("iab-1", "iab-2"), app.iabSelection.first())

            // Clearing resets login, subscriber, segment id and the IAB list, which belongs to the
            // other repository but is stored in the same store.
            user.clearPreferences(qaFriendly = false)
            assertFalse(user.isUserLoggedIn.first())
            assertFalse(user.isUserSubscriber.first())
            assertEquals("", user.segmentId.first())
            assertEquals(emptyList<String>(), app.iabSelection.first())
            // The first-launch flag survives the clear.
            assertFalse(user.getUserFirstTimeWatching().first())
        } finally {
            scope.cancel()
            dir.deleteRecursively()
        }
    }

    /** An interface whose getters answer from [answers] by method name; anything else is not called. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getValue(method.name)
        } as T

    @Test
    fun continueWatchingStoresTheAnonymousPositionAndListsItUnderTheVideoId() = runBlocking {
        val provider = RealmDatabaseProvider(ApplicationProvider.getApplicationContext(), 1)
        val local = VideoDatabaseDataSource(
            DatabaseDataRepository(provider, VideoRealmEntity::class.java),
            DatabaseDataRepository(provider, SeasonRealmEntity::class.java),
            DatabaseDataRepository(provider, VideoRealmEntity::class.java),
            DatabaseDataRepository(provider, SimilarVideoRealmEntity::class.java),
            VideoDatabaseMapper(),
            SeasonDatabaseMapper(),
            DatabaseDataRepository(provider, ExtraVideosRealmEntity::class.java)
        )
        // Collaborators this path does not touch get empty proxies. The user reads as anonymous,
        // and continue watching is enabled.
        val repository = VideoDataRepository(
            answering(), local, VideoEntityMapper(), SeasonEntityMapper(), EpisodesIdsBySeriesIdMapper(),
            BidLinkRequestEntityMapper(), BidLinkResponseEntityMapper(), Dispatchers.Unconfined, answering(),
            answering<UserPreferencesRepository>("isUserAnonymous" to flowOf(true)),
            answering<FeatureHelperDelegate>("isContinueWatchingEnabled" to true)
        )
        // The first StreamMetadataDto field, 100, is the movie length that the percentage below is
        // computed from.
        val playback = PlaybackDataEntity(StreamMetadataDto(100, null, null, null, null, null), null, null, null, null, null, null, null)
        local.saveVideo(
            VideoEntity(
                id = "movie-1",
                videoType = VideoType.MOVIE,
                videoTypeData = VideoTypeDataEntity(null, null, VideoTypeMovieEntity(playback), null)
            )
        )

        // 50 s of a 100 s movie: the anonymous user's position is kept on the device.
        val saved = repository.saveToContinueWatching("movie-1", 50_000, false).first()
        // 50,000 ms into a 100 s movie is 50 percent.
        assertEquals(50, saved.profileMediaStatus?.percentComplete)

        val row = repository.getContinueWatching("cw", "Seguir viendo").first()
        assertEquals(listOf("movie-1"), row.map { it.id })
        // The position is kept as given, in milliseconds.
        assertEquals(50_000, row.single().profileMediaStatus?.position)

        // An unknown video stores nothing and answers an empty video.
        assertEquals(null, repository.saveToContinueWatching("missing", 10, false).first().id)
        // The row still has one entry, so nothing was stored for the missing id.
        assertEquals(1, repository.getContinueWatching("cw", "Seguir viendo").first().size)
    }

    @Test
    fun aSavedLiveChannelIsReadBackWithItsLiveFlagAndMetadata() = runBlocking {
        val provider = RealmDatabaseProvider(ApplicationProvider.getApplicationContext(), 1)
        // Only the channel repository is backed by Realm; the other collaborators are empty
        // proxies that this path does not call.
        val local = ChannelsDatabaseDataSource(
            DatabaseDataRepository(provider, EpgChannelRealmEntity::class.java),
            answering(), answering(), ChannelDatabaseMapper(), answering(), answering()
        )
        local.saveChannel(
            EpgChannelDto(
                id = "canal-5",
                isLive = true,
                pageAnalyticsMetadata = AnalyticsMetadataDto(listOf("section" to "canales")),
                trackingMetadata = TrackingMetadataDto(analyticsMetadata = JsonObject().apply { addProperty("channel", "Canal 5") })
            )
        )

        val read = local.getChannelById("canal-5", 3).first()
        assertEquals(true, read?.isLive)
        // The analytics pairs and the tracking JSON both survive the Realm round trip and are read
        // back by key.
        assertEquals("canales", read?.pageAnalyticsMetadata?.get("section"))
        assertEquals("Canal 5", read?.trackingMetadata?.analyticsMetadata?.get("channel")?.asString)
    }

    @Test
    fun liveCarouselNextPageAsksForItsPageSizeAndCursor() = runBlocking {
        val asked = mutableListOf<Any?>()
        // The proxy records each call's method name and argument list, then answers Empty, so
        // collecting the page flow ends at once.
        val pages = Proxy.newProxyInstance(PageRemoteDataSource::class.java.classLoader, arrayOf(PageRemoteDataSource::class.java)) { _, method, args ->
            asked.add(method.name)
            asked.add(args.toList())
            flowOf(ApiResponse.Empty)
        } as PageRemoteDataSource

        HomeDataRepository(pages, answering(), answering()).getLiveVideoCarouselPage("live-1", true, tracking, 10, "9").toList()
        // The call passes ("live-1", true, tracking, 10, "9"), and the data source receives
        // "live-1", tracking, the page size 10 and the cursor "9". The true flag is not among its
        // arguments.
        assertEquals(listOf("loadLiveVideoCardPage", listOf("live-1", tracking, 10, "9")), asked)
    }
}
