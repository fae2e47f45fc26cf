package com.selrano.descarga.helpers

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.selrano.descarga.domain.delegates.DeviceTypeResolverDelegate
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.ProfileMediaStatusDto
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeMovieDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * Google TV's Watch Next row (job 64): a video in progress is written once as a "continue" row
 * that opens the player through the app's deep link, later progress updates that same row, and
 * other devices get no row at all.
 */
@RunWith(RobolectricTestRunner::class)
class WatchNextChannelHelperTest {

    /** The platform's TV provider, as much of it as the Watch Next table needs. */
    class TvProvider : ContentProvider() {
        /**
         * Rows keyed by id in insertion order, public so the test can read what the helper wrote.
         */
        val rows = linkedMapOf<Long, ContentValues>()
        private var nextId = 1L

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids start at 1 and are never reused, even after a delete.
            val id = nextId++
            rows[id] = ContentValues(values).apply { put(TvContract.WatchNextPrograms.COLUMN_BROWSABLE, 1) }
            return ContentUris.withAppendedId(uri, id)
        }

        /**
         * Selection, arguments and order are ignored: every row comes back, and without a
         * projection only _ID does.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(TvContract.WatchNextPrograms._ID)
            return MatrixCursor(columns).apply {
                rows.forEach { (id, row) ->
                    addRow(columns.map { if (it == TvContract.WatchNextPrograms._ID) id else row.get(it) })
                }
            }
        }

        /**
         * Updates only by the id at the end of the uri; an unknown id changes nothing and returns
         * 0.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            val row = rows[ContentUris.parseId(uri)] ?: return 0
            row.putAll(values)
            return 1
        }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
            if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0
    }

    /**
     * isGoogleTV answers the flag and any other resolver method false; any other configuration
     * method throws, so a new dependency of the helper fails the test by name.
     */
    private fun config(googleTv: Boolean): EnvironmentConfiguration {
        val resolver = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceTypeResolverDelegate::class.java)) { _, method, _ ->
            if (method.name == "isGoogleTV") googleTv else false
        } as DeviceTypeResolverDelegate
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EnvironmentConfiguration::class.java)) { _, method, _ ->
            if (method.name == "getDeviceResolver") resolver else throw UnsupportedOperationException(method.name)
        } as EnvironmentConfiguration
    }

    /**
     * The id stays the same across calls, so every progress update is for the same content; 3600
     * is the stream duration that becomes 3,600,000 ms below.
     */
    private fun movie(percentComplete: Int) = VideoDto(
        id = "video-42",
        title = "Película",
        videoType = VideoType.MOVIE,
        videoTypeData = VideoTypeDataDto(
            null, null,
            VideoTypeMovieDto(
                PlaybackDataDto(
                    StreamMetadataDto(3600, null, null, null, null, null), null,
                    ProfileMediaStatusDto(percentComplete, false, null), null, null, null, null, null
                )
            ),
            null
        )
    )

    @Test
    fun progressFillsOneContinueRowOnGoogleTvOnly() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registered under the TV provider's authority, so the helper's ContentResolver calls land
        // in this class.
        val provider = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)

        // Unconfined runs the helper's work on the calling thread, so the rows are written by the
        // time each call returns.
        WatchNextChannelHelper(app, config(googleTv = false), Dispatchers.Unconfined).addWatchNextProgram(movie(10))
        assertTrue(provider.rows.isEmpty())

        val helper = WatchNextChannelHelper(app, config(googleTv = true), Dispatchers.Unconfined)
        helper.addWatchNextProgram(movie(10))
        // The second update, at 50%, must change the first row rather than add one.
        helper.addWatchNextProgram(movie(50))

        // single() fails if the second update inserted a row of its own.
        val row = provider.rows.values.single()
        assertEquals("video-42", row.getAsString(TvContract.WatchNextPrograms.COLUMN_CONTENT_ID))
        assertEquals(TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE, row.getAsInteger(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE))
        // No host: the deep-link router matches ".../video/<id>" anywhere in the link
        assertEquals("vixapp:///video/video-42/-from-android-tv", row.getAsString(TvContract.WatchNextPrograms.COLUMN_INTENT_URI))
        // Half of an hour-long movie
        assertEquals(1_800_000, row.getAsInteger(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS))
        // 3600 × 1000 = 3,600,000 ms.
        assertEquals(3_600_000, row.getAsInteger(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS))
    }
}
