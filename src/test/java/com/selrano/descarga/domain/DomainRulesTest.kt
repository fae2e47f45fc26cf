package com.selrano.descarga.domain

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForPortraitCard
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.BidLinkUseCase
import com.selrano.descarga.domain.usecases.CreateProfileUseCase
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentSportsEventNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.domain.utils.CountDownFlow
import com.selrano.descarga.domain.utils.helpers.SportsEventsHelper
import com.selrano.descarga.domain.utils.helpers.SyncSportEventsUseCaseTestHelper
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import com.selrano.descarga.domain.repositories.VideosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * Rules of the domain layer that the create-profile job and the content cards rest on.
 * Run in Robolectric's sandbox: kotlinx-coroutines probes android.os.Build when it starts, which on
 * the plain JVM would break that class for the Robolectric tests that follow.
 */
@RunWith(RobolectricTestRunner::class)
class DomainRulesTest {

    /** A repository whose every call is recorded and answered by [answer]. */
    private inline fun <reified T> recordingRepository(
        calls: MutableList<Pair<String, List<Any?>>>,
        crossinline answer: () -> Any?
    ): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        answer()
    } as T

    @Test
    fun createProfileSendsTheProfileAndRefusesMissingParams() = runBlocking {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val repository = recordingRepository<ProfileRepository>(calls) { flowOf(Resource.Success(true)) }
        val useCase = CreateProfileUseCase(repository, Dispatchers.Unconfined)

        val created = useCase.execute(CreateProfileUseCase.Params("Ana", ProfileIconType.PINK, true, "7-12")).first()
        assertTrue((created as Resource.Success).data)
        // The repository takes the colour before the name.
        assertEquals(listOf("createProfile" to listOf(ProfileIconType.PINK, "Ana", true, "7-12")), calls)

        val missing = useCase.execute(null).first()
        assertEquals("Param cannot be null", (missing as Resource.Error).exception.message)
        assertEquals(1, calls.size)
    }

    @Test
    fun aFailureWhileBuildingTheRequestBecomesAnErrorResource() = runBlocking {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val useCase = BidLinkUseCase(recordingRepository<VideosRepository>(calls) { null }, Dispatchers.Unconfined)

        val result = useCase.execute(null).first()
        assertTrue((result as Resource.Error).exception is IllegalStateException)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun portraitCardsShowAnEpisodeSnapshotButAMoviePoster() {
        val images = listOf(
            ImageDto(link = "poster", imageRole = "VERTICAL_POSTER"),
            ImageDto(link = "snapshot", imageRole = "SNAPSHOT")
        )
        fun card(type: VideoType) =
            ContentNodeDto(video = VideoDto(imageAssets = images, videoType = type), clickTrackingJson = JsonObject())

        assertEquals("snapshot", card(VideoType.EPISODE).getImageLinkForPortraitCard())
        assertEquals("poster", card(VideoType.MOVIE).getImageLinkForPortraitCard())
        // With no role that fits, the image of the node itself is used.
        val plain = ContentNodeDto(image = ImageDto(link = "own"), clickTrackingJson = JsonObject())
        assertEquals("own", plain.getImageLinkForPortraitCard())
    }

    @Test
    fun aMatchThatNeverGoesLiveGivesWayToTheNextUpcomingOneAfterItsRetry() = runBlocking {
        // The upcoming carousel holds one match an hour from now; the match the timer was set for
        // has been cancelled and is in no carousel.
        val start = Date(System.currentTimeMillis() + 3_600_000)
        val playback = PlaybackDataDto(null, null, null, null, start, Date(start.time + 7_200_000), null, null)
        val match = ContentsEdgeDto(sportsEventNode = ContentSportsEventNodeDto("later", SportsEventDto("later", playbackData = playback), clickTrackingJson = JsonObject()))
        val contents = ContentsDto("upcoming", listOf(match), null)
        val page = listOf(ModulesEdgeDto("c", ModuleNodeDto("upcoming", moduleType = ModuleTypeDto.SPORTS_EVENT_CAROUSEL, contents = contents)))
        val home = recordingRepository<HomeRepository>(mutableListOf()) { flowOf(Resource.Success(contents)) }
        val useCase = SyncSportEventsUseCase(
            LoadVideoCardPageUseCase(home, Dispatchers.Unconfined), CountDownFlow, SportsEventsHelper(), SyncSportEventsUseCaseTestHelper()
        )

        // The first miss waits one retry for the match to show up as live.
        useCase.onTimerCompletion(page, MutableStateFlow(Resource.Empty), "cancelled", TrackingSectionInput("/deportes"))
        assertEquals("cancelled", useCase.getClosestUpcomingSportEventInfo(page)?.id)
        // Still missing at the retry: the next upcoming match is scheduled again.
        useCase.onTimerCompletion(page, MutableStateFlow(Resource.Empty), "cancelled", TrackingSectionInput("/deportes"))
        assertEquals(SyncSportEventsUseCase.NextEventInfo(start.time, "later"), useCase.getClosestUpcomingSportEventInfo(page))
    }
}
