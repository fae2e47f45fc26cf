package com.selrano.descarga.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.tv.ui.MainActivity
import com.selrano.playersdk.PlayerSdkStandIn
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app in Robolectric as a user launches it: the backend stand-in, the Application named in
 * the manifest (Robolectric creates it before any of this runs), then MainActivity from the
 * launcher intent. It lets the app work, shows what the screen holds, and presses remote keys.
 */
class AppHost {

    lateinit var controller: ActivityController<MainActivity>
        private set

    val activity: MainActivity get() = controller.get()

    /**
     * Starts MainActivity from [intent] (the launcher's by default; a link's VIEW intent as Android
     * delivers it to the activity its filter names) and lets the app settle.
     */
    fun launch(intent: Intent? = null): AppHost {
        PlayerSdkStandIn.start(BackendStandIn.start().state.catalogue)
        val launcher = (intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)).apply {
            setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), MainActivity::class.java.name)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        settle()
        return this
    }

    /**
     * Lets the main looper and the app's background work run for [millis] of real time, so network
     * answers and the screen changes they cause are in before the screen is read. The main looper's
     * clock moves on with each step, as a device's does: work the app posts with a delay runs too.
     */
    fun settle(millis: Long = SETTLE_MILLIS) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(STEP_MILLIS))
            playVideosToEnd()
            Thread.sleep(STEP_MILLIS)
        }
        looper.idle()
    }

    private val playedVideos = mutableSetOf<String>()

    /**
     * Robolectric's VideoView has no decoder: a clip given to a shown VideoView plays to its end
     * at once, and its completion listener hears it, once per clip.
     */
    private fun playVideosToEnd() {
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is VideoView) {
                val video = shadowOf(view)
                val clip = video.videoURIString ?: video.videoPath
                if (clip != null && video.onCompletionListener != null && playedVideos.add("${System.identityHashCode(view)}:$clip")) {
                    video.onCompletionListener.onCompletion(null)
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /**
     * Presses one remote key (a [KeyEvent] key code) down and up on the activity.
     */
    fun press(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        settle(KEY_SETTLE_MILLIS)
    }

    /**
     * The texts of the visible text views, top to bottom as laid out.
     */
    fun visibleTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().trim()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /**
     * Draws the window into [file] as a PNG; false when the host cannot draw (legacy graphics).
     */
    fun saveScreen(file: File): Boolean {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return false
        return try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: RuntimeException) {
            false
        }
    }

    companion object {
        private const val SETTLE_MILLIS = 6_000L
        private const val KEY_SETTLE_MILLIS = 1_500L
        private const val STEP_MILLIS = 50L

        /** Remote key names taken on the command line. */
        val KEYS = mapOf(
            "UP" to KeyEvent.KEYCODE_DPAD_UP,
            "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
            "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT,
            "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "CENTER" to KeyEvent.KEYCODE_DPAD_CENTER,
            "ENTER" to KeyEvent.KEYCODE_ENTER,
            "BACK" to KeyEvent.KEYCODE_BACK,
        )
    }
}
