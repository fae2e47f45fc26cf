package com.selrano.descarga.app

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selrano.descarga.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app starts as the launcher starts it: the manifest's Application starts Koin, and MainActivity
 * resumes with its navigation host on a first destination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "television-land-xhdpi")
class AppStartTest {

    @Test
    fun launcherStartsApplicationKoinAndMainActivity() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val declared = context.packageManager.getApplicationInfo(context.packageName, 0).className
        assertEquals(DescargaApplication::class.java.name, declared)
        assertTrue(context is DescargaApplication)
        assertNotNull(GlobalContext.getOrNull())

        val host = AppHost().launch()
        assertEquals(Lifecycle.State.RESUMED, host.activity.lifecycle.currentState)
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertNotNull(navHost.navController.currentDestination)
    }
}
