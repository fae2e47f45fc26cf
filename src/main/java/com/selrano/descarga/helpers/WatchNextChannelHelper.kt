/*
 * Publishes the app's videos to the Android TV home screen through the TV provider, as rows in the
 * Watch Next list and as programs in one app-owned preview channel. The WatchNextChannelDelegate
 * entry points hand their work to launchIfGoogleTv. That method does nothing unless the device
 * resolver reports isGoogleTV, and otherwise launches the work on a lazily created supervisor
 * scope. Watch Next writes go through addToWatchNextRow, which looks up an existing row, deletes
 * it if it is no longer browsable, then updates or inserts it and returns the row id or -1.
 * Preview-channel work goes through upsertChannel and through read-compare-write helpers that only
 * touch the provider when values differ. Most provider errors are caught and logged, so callers
 * see missing rows or -1 rather than exceptions.
 */
package com.selrano.descarga.helpers

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.media.tv.TvContentRating
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.tvprovider.media.tv.BasePreviewProgram
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import com.selrano.descarga.R
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.delegates.WatchNextChannelDelegate
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.utils.DeviceTypeResolver
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

@SuppressLint("RestrictedApi")
class WatchNextChannelHelper(
    private val context: Context,
    private val envConfig: EnvironmentConfiguration,
    private val dispatcher: CoroutineDispatcher
) : WatchNextChannelDelegate {

    /**
     * Gate for every launchIfGoogleTv call, evaluated on each call rather than cached in this
     * class.
     */
    private fun isGoogleTv(): Boolean = envConfig.deviceResolver.isGoogleTV

    /**
     * Created on first use. The SupervisorJob means a failing launched block does not cancel the
     * scope or the other blocks running in it.
     */
    private val attachedScope: CoroutineScope by lazy {
        createCoroutineScope()
    }

    private fun createCoroutineScope() = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Maps a video id to the Watch Next row id returned by addToWatchNextRow, including -1 when
     * the write failed. It is written from launched coroutines, so every access here locks the map
     * itself.
     */
    private val currentList: MutableMap<String, Long> = mutableMapOf()
    /**
     * Last list accepted by addWatchNextProgramList, in its reversed order with progress in
     * milliseconds. It is compared against each new list so that updates hasSignificantChange does
     * not consider different are skipped.
     */
    private var previousListWithProgress: List<Pair<VideoDto, Long>> = emptyList()

    override suspend fun addWatchNextProgram(videoDto: VideoDto) {
        // runCatching wraps only the gate and the launch call, so whatever the launched block
        // throws is not caught here.
        runCatching {
            launchIfGoogleTv {
                // Writes a row of type WATCH_NEXT_TYPE_CONTINUE and stores the returned id under
                // the video's id. A video with a null id is still written but not recorded.
                addToWatchNextContinue(videoDto, videoDto.videoPosition).also { id ->
                    videoDto.id?.let {
                        synchronized(currentList) {
                            currentList[it] = id
                        }
                    }
                }
            }
        }.onFailure {
            Timber.d(it, "Error adding watch next program")
        }
    }

    override suspend fun addWatchNextProgramList(list: List<VideoDto>) {
        // An empty list deletes every Watch Next row the provider returns and writes nothing.
        if (list.isEmpty()) {
            clearWatchNextChannels()
            return
        }

        // A video with zero computed progress is left out of the update, while the other videos
        // are still written. That zero includes any video whose progress truncates to 0 in
        // getPositionMillis.
        // The stored order is reversed from the input, so the last video given is written first.
        // Comparisons against previousListWithProgress use the same reversed order.
        val newListWithProgress: List<Pair<VideoDto, Long>> =
            list.filter { it.getPositionMillis() != 0 }.reversed().map { video ->
                video to video.getPositionMillis().toLong()
            }

        // Worked case: a cached [(A, 62000)] and a new [(A, 63000)] differ by exactly 1000 ms,
        // which is not above the threshold, so nothing is written, while [(A, 64000)] would be
        // written. The cache is replaced before launchIfGoogleTv runs, so it changes even when the
        // gate returns without launching.
        if (previousListWithProgress.hasSignificantChange(newListWithProgress)) {
            previousListWithProgress = newListWithProgress
            runCatching {
                launchIfGoogleTv(
                    WatchNextChannelHelperAddWatchNextProgramListClosure2x1(newListWithProgress, this)
                )
            }.onFailure {
                Timber.e(it, "Error adding watch next program list")
            }
        }
    }

    /**
     * Compares the two lists position by position, so the same videos in another order count as a
     * change. Different sizes, or any pair with different ids, return true. Otherwise the result
     * is true only when some progress moved by more than progressThreshold milliseconds, and two
     * empty lists return false.
     */
    private fun List<Pair<VideoDto, Long>>.hasSignificantChange(
        newList: List<Pair<VideoDto, Long>>, progressThreshold: Long = 1000
    ): Boolean {
        if (this.size != newList.size) {
            return true
        }

        return this.zip(newList).any { (old, new) ->
            val (oldVideo, oldProgress) = old
            val (newVideo, newProgress) = new

            if (oldVideo.id != newVideo.id) {
                return@any true
            }
            abs(oldProgress - newProgress) > progressThreshold
        }
    }

    override suspend fun addWatchNextRecommendedList(list: List<VideoDto>) {
        runCatching {
            launchIfGoogleTv {
                // buildRecommendedList keeps only movies and episodes that have an id, one per id.
                // The result is reversed and copied into an immutable list before being handed to
                // async, with a completion handler attached to the resulting Deferred.
                val newList = buildRecommendedList(list)
                val immutableSet = newList.reversed().toImmutableList()
                async(
                    block = WatchNextChannelHelperAddWatchNextRecommendedListClosure2x1x1(
                        immutableSet, this@WatchNextChannelHelper
                    )
                ).apply {
                    this.invokeOnCompletion(WatchNextChannelHelperAddWatchNextRecommendedListClosure2x1x2)
                }
            }
        }.onFailure {
            Timber.d(it, "Error adding watch next recommended list")
        }
    }

    override suspend fun clearWatchNextChannels() {
        runCatching {
            launchIfGoogleTv {
                var cursor: Cursor? = null
                try {
                    val selection = null
                    val selectionArgs = null
                    // Only the _id column is read, and each row is deleted through removeProgram
                    // as the cursor advances. removeProgram logs a failed delete without throwing,
                    // so the loop continues.
                    cursor = context.contentResolver.query(
                        TvContractCompat.WatchNextPrograms.CONTENT_URI,
                        arrayOf("_id"),
                        selection,
                        selectionArgs,
                        null
                    )
                    cursor?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val id =
                                cursor.getLong(
                                    cursor.getColumnIndexOrThrow("_id")
                                )
                            removeProgram(id)
                        }
                    }
                } catch (exc: Exception) {
                    // An exception from the query or the cursor ends the loop; rows already
                    // deleted stay deleted.
                    Timber.d("${TAG} - Error while updating PreviewProgram: $exc")
                } finally {
                    cursor?.close()
                }
            }
        }.onFailure {
            Timber.d(it, "Error clearing watch next channels")
        }
    }

    override suspend fun addToWatchNextWatchlist(videoDto: VideoDto) {
        runCatching {
            launchIfGoogleTv {
                // Same flow as addWatchNextProgram but with the watchlist type; the position still
                // comes from getPositionMillis inside addToWatchNextRow.
                addToWatchNextRow(context, videoDto, WatchNextProgram.WATCH_NEXT_TYPE_WATCHLIST).also { id ->
                    videoDto.id?.let {
                        synchronized(currentList) {
                            currentList[it] = id
                        }
                    }
                }
            }
        }.onFailure {
            Timber.d(it, "Error adding to watch next watchlist")
        }
    }

    override suspend fun addToWatchNextNext(videoDto: VideoDto) {
        runCatching {
            launchIfGoogleTv {
                // Same as addToWatchNextWatchlist, but with WATCH_NEXT_TYPE_NEXT.
                addToWatchNextRow(context, videoDto, WatchNextProgram.WATCH_NEXT_TYPE_NEXT).also { id ->
                    videoDto.id?.let {
                        synchronized(currentList) {
                            currentList[it] = id
                        }
                    }
                }
            }
        }.onFailure {
            Timber.d(it, "Error adding to watch next next")
        }
    }

    override suspend fun deleteFromWatchNext(id: String, programId: Long?) {
        runCatching {
            launchIfGoogleTv {
                // A row found by findProgramByVideoDtoId is deleted first. programId is used only
                // when no row is found for id, and a null programId then deletes nothing.
                findProgramByVideoDtoId(id)?.let { removeProgram(it.id) }
                    ?: run {
                        if (programId != null) {
                            removeProgram(programId)
                        }
                    }
            }
        }.onFailure {
            Timber.d(it, "Error deleting from watch next")
        }
    }

    /**
     * Returns at once without running block unless isGoogleTv() is true. Otherwise block is
     * wrapped, launched on attachedScope, and this function returns as soon as the launch is made,
     * without waiting for block to finish.
     */
    internal suspend fun launchIfGoogleTv(block: suspend CoroutineScope.() -> Unit) {
        if (!isGoogleTv()) return

        attachedScope.launch(block = WatchNextChannelHelperLaunchIfGoogleTvClosure2(block))
    }

    /**
     * Drops anything that is neither a movie nor an episode, and any video with a null id.
     * mutableMapOf keeps the first position of each key while a later duplicate replaces its
     * value, so [A(first), B, A(second)] gives [A(second), B]. The filtered list itself is
     * discarded and only idMap.values is returned.
     */
    private fun buildRecommendedList(list: List<VideoDto>): List<VideoDto> {
        val idMap = mutableMapOf<String, VideoDto>()
        return list.filter { it.isMovie() || it.isEpisode() }.onEach {
            it.id?.let { id -> idMap[id] = it }
        }.let { idMap.values.toList() }
    }

    /**
     * Delegates to addToWatchNextRow with WATCH_NEXT_TYPE_CONTINUE and returns its row id, or -1.
     */
    private fun addToWatchNextContinue(
        videoDto: VideoDto,
        playbackPosition: Int
    ): Long {
        return addToWatchNextRow(
            context,
            videoDto,
            WatchNextProgram.WATCH_NEXT_TYPE_CONTINUE,
            playbackPosition
        )
    }

    /**
     * Returns the Watch Next row id written, or -1 when the update touched no row, the insert
     * returned no URI, or the provider threw.
     */
    private fun addToWatchNextRow(
        context: Context,
        videoDto: VideoDto,
        watchNextType: Int,
        playbackPosition: Int? = null
    ): Long {
        // A null id becomes the text "null" here, and that text is what the lookup and the log
        // message then use.
        val videoId = videoDto.id.toString()
        val existingProgram = findProgramByVideoDtoId(videoId)
        // removed can only be true when existingProgram is non-null and not browsable. That row is
        // deleted here, so the code below builds and inserts a fresh one.
        val removed = removeIfNotBrowsable(existingProgram)

        // An existing browsable row is rebuilt from its own stored values, such as title and
        // poster. A missing or just-deleted row is built from videoDto by convertVideoDto.
        val programBuilder = if (existingProgram != null && !removed) {
            WatchNextProgram.Builder(existingProgram)
        } else {
            convertVideoDto(videoDto, watchNextType)
        }

        // These four values are set on both paths, so an update always refreshes type, engagement
        // time, duration and position. videoDuration is multiplied by 1000 to give milliseconds.
        programBuilder.apply {
            setWatchNextType(watchNextType)
            setLastEngagementTimeUtcMillis(System.currentTimeMillis())
            setDurationMillis(videoDto.videoDuration * 1000)
            setLastPlaybackPositionMillis(videoDto.getPositionMillis())
        }

        val programContentValues = programBuilder.build().toContentValues()

        try {
            // Updating through the existing row's URI keeps its id, which is returned so callers
            // can record it.
            if (existingProgram != null && !removed) {
                existingProgram as WatchNextProgram
                val watchNextProgramId = existingProgram.id
                val programUri = TvContractCompat.buildWatchNextProgramUri(watchNextProgramId)

                val rowsUpdated =
                    context.contentResolver.update(programUri, programContentValues, null, null)
                if (rowsUpdated < 1) {
                    Timber.d(
                        "WatchNextChannelHelper - Failed to update watch next program ${existingProgram.id}"
                    )
                    return -1
                }
                return watchNextProgramId
            }
            val programUri = context.contentResolver.insert(
                TvContractCompat.WatchNextPrograms.CONTENT_URI, programContentValues
            )

            // Uri.EMPTY is treated like null: both mean the insert produced no row id to return.
            if (programUri == null || programUri == Uri.EMPTY) {
                Timber.d(
                    "WatchNextChannelHelper -  Failed to insert video, $videoId, into the watch next row"
                )
                return -1
            }

            // parseId reads the trailing number of the returned URI, which is the new row id.
            return ContentUris.parseId(programUri)
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while adding to WatchNextRow: $exc")
        }
        return -1
    }

    /**
     * Position is derived from the percentage in whole seconds: duration 125 and 50 percent give
     * 125 * 50 = 6250, / 100 = 62, * 1000 = 62000. A negative percent is raised to 0 first.
     */
    private fun VideoDto.getPositionMillis(): Int {
        val percentComplete = max(this.videoPercentComplete, 0)
        return videoDuration * percentComplete / 100 * 1000
    }

    @Synchronized
    private fun findProgramByVideoDtoId(id: String): WatchNextProgram? {
        return findFirstWatchNextProgram(context, WatchNextChannelHelperFindProgramByVideoDtoIdClosure(id))
    }

    /**
     * Scans every Watch Next row the query returns, in cursor order, and returns the first one the
     * predicate accepts. Returns null when the cursor is null or empty, when nothing matches, or
     * when the query or parsing throws. The returns inside use exit the function and still close
     * the cursor.
     */
    @VisibleForTesting
    internal fun findFirstWatchNextProgram(
        context: Context, predicate: (WatchNextProgram) -> Boolean
    ): WatchNextProgram? {
        try {
            context.contentResolver.query(
                TvContractCompat.WatchNextPrograms.CONTENT_URI,
                WatchNextProgram.PROJECTION,
                null,
                null,
                null
            )
                ?.use { cursor ->
                    if (!cursor.moveToFirst()) {
                        return null
                    }

                    do {
                        val playbackProgram = WatchNextProgram.fromCursor(cursor)
                        if (predicate(playbackProgram)) {
                            return playbackProgram
                        }
                    } while (cursor.moveToNext())
                }
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while finding first program: $exc")
        }
        return null
    }

    /**
     * Returns true only when it asked for the row to be deleted, which tells addToWatchNextRow to
     * insert rather than update.
     */
    private fun removeIfNotBrowsable(program: WatchNextProgram?): Boolean {
        if (program != null && !program.isBrowsable) {
            val watchNextProgramId = program.id
            removeProgram(watchNextProgramId)
            return true
        }
        return false
    }

    /**
     * Returns the number of rows deleted. 0 means nothing was deleted, either because no row
     * matched or because the provider threw, and both cases are only logged.
     */
    private fun removeProgram(watchNextProgramId: Long): Int {
        try {
            val rowsDeleted = context.contentResolver.delete(
                TvContractCompat.buildWatchNextProgramUri(watchNextProgramId),
                null,
                null
            )
            if (rowsDeleted < 1) {
                Timber.d(
                    "$TAG - Failed to delete program ($watchNextProgramId) from Watch Next row"
                )
            }
            return rowsDeleted
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while removing program: $exc")
        }
        return 0
    }


    /**
     * Builds a new, not yet stored row from videoDto; addToWatchNextRow then sets type, time,
     * duration and position again before writing. The intent URI appends "video", the id and
     * "-from-android-tv" as path segments to the app link scheme, so id abc ends in
     * /video/abc/-from-android-tv.
     */
    private fun convertVideoDto(
        videoDto: VideoDto, itemType: Int
    ): WatchNextProgram.Builder {
        val videoId = videoDto.id
        val builder = WatchNextProgram.Builder()
        builder.setTitle(videoDto.title)
            .setDescription(videoDto.description)
            .setDurationMillis(videoDto.videoDuration * 1000)
            .setIntentUri(
                Uri.withAppendedPath(Uri.parse("vixapp://"), "video")
                    .buildUpon().appendPath(videoId).appendPath("-from-android-tv")
                    .build()
            ).setInternalProviderId(videoId).setContentId(videoId)
            .setLastEngagementTimeUtcMillis(System.currentTimeMillis())
            .setLastPlaybackPositionMillis(videoDto.getPositionMillis())
            .setTitle(videoDto.title)

        // isFireTV takes precedence: on that device every row is typed TYPE_CLIP. Elsewhere
        // isMovie() selects TYPE_MOVIE and anything else gets TYPE_TV_EPISODE.
        val isFireTV = DeviceTypeResolver(context.applicationContext).isFireTV
        builder.setType(
            if (isFireTV) {
                TvContractCompat.PreviewProgramColumns.TYPE_CLIP
            } else if (videoDto.isMovie()) {
                TvContractCompat.PreviewProgramColumns.TYPE_MOVIE
            } else {
                TvContractCompat.PreviewProgramColumns.TYPE_TV_EPISODE
            }
        )
            .setWatchNextType(itemType)

        // The image falls back from horizontal poster to hero to snapshot. With none of the three,
        // neither poster nor aspect ratio is set.
        val poster = videoDto.horizontalPosterImageLink
            ?: videoDto.horizontalHeroImageLink ?: videoDto.snapshotImageLink
        if (poster != null) {
            builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9)
            builder.setPosterArtUri(Uri.parse(poster))
        }

        // Episode and season numbers are set for every non-movie here, while copyToBuilder sets
        // the episode number only when isEpisode() is true.
        if (!videoDto.isMovie()) {
            builder.setEpisodeNumber(videoDto.getEpisodeNumber())
                .setSeasonNumber(videoDto.getSeasonNumber(videoDto.episodeSeasonId))
        }

        return builder
    }


    /**
     * Reads every preview program from the provider and filters by channelId in memory; a null
     * channelId keeps all of them. On IllegalArgumentException, the programs read so far are
     * returned.
     */
    @VisibleForTesting
    private fun getPreviewPrograms(
        context: Context, channelId: Long? = null
    ): List<PreviewProgram> {
        val programs: MutableList<PreviewProgram> = ArrayList()
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                PreviewProgram.PROJECTION,
                null,
                null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val firstVideoDto = PreviewProgram.fromCursor(cursor)
                    if (channelId == null || channelId == firstVideoDto.channelId) {
                        programs.add(firstVideoDto)
                    }
                } while (cursor.moveToNext())
            }
            cursor?.close()
        } catch (exc: IllegalArgumentException) {
            Timber.d("$TAG - Error retrieving preview programs", exc)
        }
        return programs
    }

    /**
     * Deletes each preview program whose contentId is not in map, so map lists the ids to keep.
     * With map {a, b} and programs a and c, only c is deleted, and an empty map deletes every
     * program read.
     */
    @Synchronized
    fun removePreviewPrograms(map: HashSet<String>) {
        Timber.d("$TAG - Removing content from watch next: ${map.size}")
        val foundPrograms =
            getPreviewPrograms(context).filter { map.contains(it.contentId).not() }

        if (foundPrograms.isEmpty()) {
            Timber.d("$TAG - No program found with content")
        }
        foundPrograms.forEach { program ->
            val helper = PreviewChannelHelper(context)
            helper.deletePreviewProgram(program.id)
            Timber.d("$TAG - Program successfully removed from home screen")
        }
    }

    /**
     * Publishes the app's preview channel, or updates it if it already exists, and fills it
     * with the programs of [dtoList].
     * @param dtoList a [List] of [VideoDto] to populate the preview channel
     * @param clearPrograms whether the existing programs of the channel are deleted first
     * @return the ID of the channel, or null if it could not be published
     */
    @Synchronized
    internal fun upsertChannel(dtoList: List<VideoDto>, clearPrograms: Boolean = false): Long? {
        val helper = PreviewChannelHelper(context)
        val channelPackageName = context.applicationContext.packageName
        // An empty result, including one from a failed listing, leads to publishing a new channel
        // below.
        val existingChannels = try {
            getAllChannels()
        } catch (e: IllegalArgumentException) {
            listOf()
        }
        val logo =
            ResourcesCompat.getDrawable(context.resources, R.drawable.vix_tv_logo, null)
                ?.let { (it as BitmapDrawable).bitmap }
        val appLinkUri = Uri.parse("vixapp://ondemand")
        // The channel is identified by an internalProviderId equal to the package name. The
        // builder writes that same value below, so later calls find the same channel.
        var channel = existingChannels.firstOrNull {
            it.internalProviderId == channelPackageName
        }

        var builder: PreviewChannel.Builder? = null
        builder = if (channel == null) PreviewChannel.Builder()
        else PreviewChannel.Builder(channel)
        builder.setInternalProviderId(channelPackageName).setAppLinkIntentUri(appLinkUri)
            .setDisplayName(context.getString(R.string.vix_recommended))
            .setDescription(context.getString(R.string.registration_wall_message)).also {
                if (logo != null) {
                    it.setLogo(logo)
                }
            }
        val myChannel = builder.build()

        val channelId: Long
        // With clearPrograms, all programs of the channel are deleted before the list is written.
        // getPreviewPrograms below then finds none, and every dto is inserted anew.
        if (channel != null) {
            if (clearPrograms) {
                val uri = TvContractCompat.buildPreviewProgramsUriForChannel(channel.id)
                try {
                    context.contentResolver.delete(uri, null, null)
                } catch (exc: Exception) {
                    Timber.d("$TAG - Error while deleting channel: $exc")
                }
            }
            channelId = channel.id
            // updatePreviewChannel writes only when the stored channel differs from myChannel.
            updatePreviewChannel(channelId, myChannel)
            Timber.d("$TAG - Updated channel ${channel.id}")
        } else {
            try {
                // Any Throwable from publishing returns null, and no programs are written.
                channelId = helper.publishChannel(myChannel)
                Timber.d("$TAG - Published channel $channelId")
            } catch (exc: Throwable) {
                Timber.d("$TAG - Unable to publish channel", exc)
                return null
            }
        }
        // all() is true for an empty list, so a first publish with no channels present always asks
        // for the channel to be made browsable. It is also asked when every existing channel is
        // not browsable.
        if (existingChannels.all { ch -> ch.isBrowsable.not() }) {
            TvContractCompat.requestChannelBrowsable(context, channelId)
        }

        val existingPrograms = getPreviewPrograms(context, channelId)
        // Each dto is matched to an existing program by contentId. A match is updated in place
        // only if some value changed, and a dto with no match is published as new. Programs of the
        // channel that are absent from dtoList are left alone by this method.
        dtoList.forEach { metadata: VideoDto ->
            val program = existingPrograms.firstOrNull {
                it.contentId == metadata.id
            }
            var programBuilder: PreviewProgram.Builder? = null
            programBuilder = if (program == null) PreviewProgram.Builder()
            else PreviewProgram.Builder(program)
            copyToBuilder(metadata, programBuilder)
            val updatedProgram = programBuilder.setChannelId(channelId).setIntentUri(
                Uri.withAppendedPath(Uri.parse("vixapp://"), "video")
                    .buildUpon().appendPath(metadata.id).appendPath("-from-android-tv")
                    .build()
            ).build()
            try {
                if (program == null) {
                    helper.publishPreviewProgram(updatedProgram)
                    Timber.d("$TAG - Inserted program into channel: $updatedProgram")
                } else {
                    updatePreviewProgram(program.id, updatedProgram)
                    Timber.d("$TAG - Updated program in channel: $updatedProgram")
                }
            } catch (exc: IllegalArgumentException) {
                Timber.d("$TAG - Unable to add program: $updatedProgram", exc)
            }
        }
        return channelId
    }

    /**
     * Returns every channel row the query yields, or an empty list when the query or parsing
     * throws, discarding any partial results.
     */
    private fun getAllChannels(): List<PreviewChannel> {
        val channels = mutableListOf<PreviewChannel>()
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                TvContractCompat.Channels.CONTENT_URI, PreviewChannel.Columns.PROJECTION, null,
                null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val channel = PreviewChannel.fromCursor(cursor)
                    channels.add(channel)
                } while (cursor.moveToNext())
            }
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while querying channels: $exc")
            return emptyList()
        } finally {
            cursor?.close()
        }
        return channels
    }

    private fun <T : BasePreviewProgram.Builder<T>> copyToBuilder(
        videoDto: VideoDto, builder: T
    ) {
        builder.setContentId(videoDto.id)
        val programType = if (videoDto.isMovie()) {
            TvContractCompat.PreviewProgramColumns.TYPE_MOVIE
        } else {
            TvContractCompat.PreviewProgramColumns.TYPE_TV_EPISODE
        }
        builder.setType(programType)
        videoDto.supplier?.let {
            builder.setAuthor(it)
        }
        videoDto.description?.let {
            builder.setDescription(it)
        }
        videoDto.copyrightYear?.let {
            builder.setReleaseDate(it.toString())
        }
        if (videoDto.isEpisode()) {
            builder.setEpisodeNumber(videoDto.getEpisodeNumber())
        }
        builder.setDurationMillis(videoDto.videoDuration * 1000)
        builder.setLastPlaybackPositionMillis(videoDto.videoPosition)

        val poster = videoDto.horizontalPosterImageLink
            ?: videoDto.horizontalHeroImageLink ?: videoDto.snapshotImageLink
        if (poster != null) {
            builder.setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9)
            builder.setPosterArtUri(Uri.parse(poster))
        }

        // Without ratings, a single placeholder rating is set, built from the literal text "null"
        // for its first three arguments.
        val uvRatingOrigin = "com.android.tv"
        var ratings = arrayOf(
            TvContentRating.createRating(
                "null", "null", "null", *arrayOf<String?>(null)
            )
        )
        // When ratings is present, it replaces the placeholder entirely, and entries without
        // ratingValue are dropped, so an empty result sets no ratings. The system is the first sub
        // value, else the ratingValue: sub values [S] with value V give (com.android.tv, S, S_V),
        // and no sub values give (com.android.tv, V, V_V).
        videoDto.ratings?.let {
            ratings = it.mapNotNull { raw ->
                val system = raw.ratingSubValues.firstOrNull() ?: raw.ratingValue
                raw.ratingValue?.let { value ->
                    TvContentRating.createRating(uvRatingOrigin, system, "${system}_${value}")
                }
            }.toTypedArray()
        }
        builder.setContentRatings(ratings)
    }

    /**
     * Finds the channel whose provider id is the package name, deletes it through
     * PreviewChannelHelper, then deletes its programs by URI. Returns the deleted channel's id, or
     * null when no channel matched.
     */
    @Synchronized
    private fun removePreviewChannel(): Long? {
        val channelPackageName = context.applicationContext.packageName
        Timber.d("$TAG - Removing channel from home screen: $channelPackageName")
        val foundChannel = getAllChannels().firstOrNull {
            it.internalProviderId == channelPackageName
        }
        if (foundChannel == null) {
            Timber.d("$TAG - No channel with ID $channelPackageName")
        }
        foundChannel?.let {
            val helper = PreviewChannelHelper(context)
            helper.deletePreviewChannel(it.id)
            Timber.d("$TAG - Channel successfully removed from home screen")
            val uri = TvContractCompat.buildPreviewProgramsUriForChannel(it.id)
            try {
                context.contentResolver.delete(uri, null, null)
            } catch (exc: Exception) {
                Timber.d("$TAG - Error while deleting channel: $exc")
            }
            return it.id
        }
        return null
    }

    /**
     * Passes the ids of newList, skipping null ids, as the set to keep, so every preview program
     * whose contentId is not in newList is deleted.
     */
    internal fun invalidatePreviewPrograms(newList: List<VideoDto>) {
        val programIdToLiveProgram = newList.mapNotNull { liveData ->
            liveData.id
        }.toHashSet()
        removePreviewPrograms(programIdToLiveProgram)
    }

    /**
     * Reads the stored channel first and writes only when it exists and hasAnyUpdatedValues
     * reports a difference; an unknown channelId writes nothing.
     */
    @Throws(IOException::class)
    fun updatePreviewChannel(channelId: Long, update: PreviewChannel) {
        val curr: PreviewChannel?
        curr = getPreviewChannel(channelId)

        if (curr != null && curr.hasAnyUpdatedValues(update)) {
            updatePreviewChannelInternal(channelId, update)
        }
    }

    /**
     * Same read-compare-write rule as updatePreviewChannel, applied to one program.
     */
    private fun updatePreviewProgram(programId: Long, update: PreviewProgram) {
        val curr = getPreviewProgram(programId)

        if (curr != null && curr.hasAnyUpdatedValues(update)) {
            updatePreviewProgramInternal(programId, update)
        }
    }

    /**
     * A null projection reads all columns. Returns null when the row is missing or the query
     * throws.
     */
    private fun getPreviewProgram(programId: Long): PreviewProgram? {
        val programUri = TvContractCompat.buildPreviewProgramUri(programId)
        var program: PreviewProgram? = null
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(programUri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                program = PreviewProgram.fromCursor(cursor)
            }
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while querying PreviewProgram: $exc")
        } finally {
            cursor?.close()
        }
        return program
    }

    /**
     * Replaces the row's values with upgrade; errors are logged, and the count of updated rows is
     * not used.
     */
    private fun updatePreviewProgramInternal(programId: Long, upgrade: PreviewProgram) {
        try {
            context.contentResolver.update(
                TvContractCompat.buildPreviewProgramUri(programId),
                upgrade.toContentValues(),
                null,
                null
            )
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while updating PreviewProgram: $exc")
        }
    }

    /**
     * Same as updatePreviewProgramInternal, for a channel row.
     */
    private fun updatePreviewChannelInternal(channelId: Long, upgrade: PreviewChannel) {
        try {
            context.contentResolver.update(
                TvContractCompat.buildChannelUri(channelId), upgrade.toContentValues(), null, null
            )
        } catch (exc: Exception) {
            Timber.d("$TAG - Error while updating PreviewChannel: $exc")
        }
    }

    /**
     * Returns null when the channel row is absent or the query throws.
     */
    private fun getPreviewChannel(channelId: Long): PreviewChannel? {
        var channel: PreviewChannel? = null
        val channelUri = TvContractCompat.buildChannelUri(channelId)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                channelUri,
                PreviewChannel.Columns.PROJECTION,
                null,
                null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                channel = PreviewChannel.fromCursor(cursor)
            }
        } catch (exc: java.lang.Exception) {
            Timber.d("$TAG - Error while querying PreviewChannel: $exc")
        } finally {
            cursor?.close()
        }
        return channel
    }

    companion object {
        /**
         * Log prefix used by most messages in this class.
         */
        private const val TAG = "WatchNextChannelHelper"
    }
}
