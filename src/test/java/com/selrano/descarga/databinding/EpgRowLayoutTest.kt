package com.selrano.descarga.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.selrano.descarga.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The programme guide draws every channel row from epg_channel_row_view: the row must bind with
 * its logo and both programme tiles, and the tiles must sit inside the row's horizontal scroller
 * so that all rows scroll together.
 */
@RunWith(RobolectricTestRunner::class)
class EpgRowLayoutTest {

    @Test
    fun channelRowBindsWithItsTilesInsideTheScroller() {
        // Inflated under the app theme so that theme attributes in the layout resolve.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            R.style.Theme_DescargaTV
        )
        val row = EpgChannelRowViewBinding.inflate(LayoutInflater.from(context))

        val scroller = row.epgChannelScrollView
        // The binding field is nullable, so the scroller may be missing from some variant of the
        // layout; this one must have it.
        assertNotNull(scroller)
        // The scroller's findViewById searches only its own descendants, so a match proves the
        // tile sits inside it.
        assertSame(
            row.epgCurrentScheduleContainer.root,
            scroller!!.findViewById(R.id.epg_current_schedule_container)
        )
        assertSame(
            row.epgNextScheduleContainer.root,
            scroller.findViewById(R.id.epg_next_schedule_container)
        )
        // The logo container binds with its image view.
        assertNotNull(row.epgLogoContainer.channelLogoImage)
    }
}
