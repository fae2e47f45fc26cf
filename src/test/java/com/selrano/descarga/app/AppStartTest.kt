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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app starts as the launcher starts it: the manifest's Application starts Koin, and MainActivity
 * resumes with its navigation host on a first destination; every binding of the modules builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "land-television-xhdpi")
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

    /**
     * Every Koin definition of the app's modules can be built: a constructor that changes, or a
     * binding that goes missing, fails here rather than on the screen that first asks for it.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyBindingResolves() {
        val koin = GlobalContext.get()
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
