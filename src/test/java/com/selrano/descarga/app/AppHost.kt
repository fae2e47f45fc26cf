package com.selrano.descarga.app

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.view.ViewRootImpl
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.tv.ui.MainActivity
import com.selrano.playersdk.PlayerSdkStandIn
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the app in Robolectric as a user launches it: the backend stand-in, the Application named in
 * the manifest (Robolectric creates it before any of this runs), then MainActivity from the
 * launcher intent. It lets the app work, shows what the screen holds, and presses remote keys.
 */
class AppHost {

    /**
     * Replaced when the app starts MainActivity again (see followStartedActivity).
     */
    lateinit var controller: ActivityController<MainActivity>
        private set

    val activity: MainActivity get() = controller.get()

    /** True once the app's activity finished with no other started after it: the TV shows its launcher. */
    var closed = false
        private set

    /**
     * Starts MainActivity from [intent] (the launcher's by default; a link's VIEW intent as Android
     * delivers it to the activity its filter names) and lets the app settle.
     */
    fun launch(intent: Intent? = null): AppHost {
        PlayerSdkStandIn.start(BackendStandIn.start().state.catalogue)
        // The class name pins the intent to MainActivity, whatever intent is given.
        val launcher = (intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)).apply {
            setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), MainActivity::class.java.name)
        }
        // Android's runtime gives each app process its default user agent, which the app's requests
        // read (the sign-up's consent receipts take it as a non-null value).
        if (System.getProperty("http.agent") == null) {
            // Set only when absent, so a value already in the JVM stays.
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})")
        }
        // A TV has no touch screen: its windows start out of touch mode, so the view root gives focus
        // to the first focusable view and D-pad keys move it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // setup() runs create, start, postCreate, resume and visible in that order.
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        // Recorded so the test's end can call end() on it.
        launched = this
        settle()
        return this
    }

    /**
     * Ends the app with its process (a test's end): its activity is paused, stopped and destroyed,
     * so the player it holds stops. The player SDK's threads and its one event bus outlive the app
     * in this JVM: a player left playing, whose clock stopped with its test, would report a stall
     * into the next test's player.
     */
    fun end() {
        // An activity that endFinishedActivity already destroyed must not go through its lifecycle
        // again.
        if (!closed) controller.pause().stop().destroy()
        closed = true
    }

    /**
     * Lets the main looper and the app's background work run until the app's own work is in: no
     * thread of its own (or of its network) is running and the screen has not changed for
     * [QUIET_STEPS] steps (1.5 s of the device's clock, longer than the app's own short waits), or
     * [maxMillis] of the device's clock have passed. The main looper's clock moves on with each
     * step, as a device's does: work the app posts with a delay runs too.
     */
    fun settle(maxMillis: Long = SETTLE_MILLIS) {
        // Times are the device's clock (SystemClock, which the looper steps move), not the wall
        // clock. Thread.sleep only gives real threads time to run.
        val end = SystemClock.uptimeMillis() + maxMillis
        var quietSteps = 0
        var seen = ""
        while (SystemClock.uptimeMillis() < end && quietSteps < QUIET_STEPS) {
            runMainLooper(STEP_MILLIS)
            followStartedActivity()
            // A closed app has nothing more to settle.
            if (endFinishedActivity()) return
            focusTopWindow()
            drawFrame()
            playVideosToEnd()
            Thread.sleep(STEP_MILLIS)
            val screen = screenState()
            // Any change on screen or any busy worker resets the count. With QUIET_STEPS of 30 and
            // 50 ms steps, settling needs 1.5 s unchanged.
            quietSteps = if (screen != seen || workersBusy()) 0 else quietSteps + 1
            seen = screen
        }
    }

    /**
     * Runs the main looper's work that falls due within [millis], then moves its clock on by
     * [millis]. Like a device's looper it runs a bounded batch each turn: work that posts itself
     * again at once (a layout that asks for another) keeps the app busy, as on a device, while
     * keys still get through, where Robolectric's idle() would never return.
     */
    private fun runMainLooper(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        // At most 500 tasks a turn, so a task that posts itself again cannot hold the test here.
        for (task in 0 until MAX_TASKS_PER_TURN) {
            val next = looper.nextScheduledTaskTime
            // Duration.ZERO means nothing is queued. Tasks due after end wait for a later turn.
            if (next == Duration.ZERO || next.toMillis() > end) break
            looper.runOneTask()
        }
        // The clock moves on only when the tasks run did not already carry it past end; it never
        // goes back.
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /**
     * Android starts the activity the app asks for: MainActivity started again (a restart after
     * signing in, for one) takes the screen, and the one that asked for it ends when it finished.
     */
    private fun followStartedActivity() {
        // Only MainActivity is followed. Any other started activity is taken off the queue and
        // ignored.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: return
        if (started.component?.className != MainActivity::class.java.name) return
        // Same order as on a device: the old one pauses, the new one is created and resumed, then
        // the old one stops. It is destroyed only if it finished.
        val previous = controller.pause()
        controller = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        previous.stop()
        if (previous.get().isFinishing) previous.destroy()
    }

    /**
     * Android ends an activity that finished with nothing started after it (the app closed from its
     * last screen): it is paused, stopped and destroyed, and the TV goes back to its launcher.
     */
    private fun endFinishedActivity(): Boolean {
        if (!closed && activity.isFinishing) {
            controller.pause().stop().destroy()
            closed = true
        }
        return closed
    }

    /** True while a thread other than the main one runs the app's code, its network's or the stand-in's. */
    private fun workersBusy(): Boolean {
        val main = Looper.getMainLooper().thread
        // A thread blocked in socket I/O still reports RUNNABLE, so waiting on the network counts
        // as busy. Sleeping or waiting threads do not.
        return Thread.getAllStackTraces().any { (thread, stack) ->
            thread != main && thread.state == Thread.State.RUNNABLE &&
                stack.any { frame -> WORK_PACKAGES.any { frame.className.startsWith(it) } }
        }
    }

    /** What the user sees: each shown view of each window, where it is, its text and focus. */
    private fun screenState(): String = buildString {
        fun walk(view: View) {
            if (!view.isShown) return
            // Position, size and focus are included, so a move or a focus change counts as a
            // change on screen.
            append(view.javaClass.name).append(view.id).append(view.left).append(',').append(view.top)
                .append(view.width).append('x').append(view.height).append(view.isFocused)
            // A clock's text (the player's position) or a countdown's (a button's "starts in 9") ticks
            // on its own, as an animation does.
            if (view is TextView && !CLOCK.matches(view.text)) append(view.text)
            append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach { walk(it.view) }
    }

    /** The frame the windows draw into; a device's display, which nobody reads here. */
    private var frame: Bitmap? = null

    /**
     * Draws each window that changed since it was last drawn, as a device's display does each
     * frame: a view that moves on as it draws (a MotionLayout's transition) moves only when drawn.
     */
    private fun drawFrame() {
        windows().forEach { root ->
            val view = root.view
            // Skips windows with nothing new to draw and windows not yet laid out. A bitmap cannot
            // be created with a zero size.
            if (!view.isDirty || view.width == 0 || view.height == 0) return@forEach
            // One bitmap is reused while it is large enough; a larger window gets a new one.
            val bitmap = frame?.takeIf { it.width >= view.width && it.height >= view.height }
                ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { frame = it }
            // A host without native graphics draws nothing, but the views still run their draw.
            runCatching { view.draw(Canvas(bitmap)) }
        }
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
                // Keyed on the view's identity and the clip. The same clip on the same view
                // completes once, while a new view or a new clip completes again.
                if (clip != null && video.onCompletionListener != null && playedVideos.add("${System.identityHashCode(view)}:$clip")) {
                    video.onCompletionListener.onCompletion(null)
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Only the activity's window is searched, so a VideoView in a dialog is not played.
        walk(activity.window.decorView)
    }

    /** The view roots of the app's windows, bottom to top: the activity's, then dialogs over it. */
    private fun windows(): List<ViewRootImpl> =
        ReflectionHelpers.getField<List<ViewRootImpl>>(WindowManagerGlobal.getInstance(), "mRoots")
            .filter { it.view?.isShown == true }

    /**
     * The window manager gives input focus to the top window (a dialog over the activity), and the
     * one below loses it, so keys go where the user sees them.
     */
    private fun focusTopWindow() {
        val windows = windows()
        windows.forEach { root ->
            val top = root === windows.last()
            // Only windows whose focus differs are told, so each hears a change once.
            if (root.view.hasWindowFocus() != top) Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(top)
        }
        // Runs what the focus change posted without moving the clock.
        runMainLooper(0)
    }

    /**
     * Presses one remote key (a [KeyEvent] key code) down and up, through the focused window's view
     * root as a TV's input does: the focused view, the activity, then, when nobody takes a D-pad
     * key, the view root's focus navigation. A [held] key stays down past the long-press timeout, as
     * a remote's button held down does.
     */
    fun press(keyCode: Int, held: Boolean = false) {
        // Once the app closed, the launcher has the keys.
        if (closed) return
        val down = SystemClock.uptimeMillis()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
            if (held && action == KeyEvent.ACTION_UP) runMainLooper(ViewConfiguration.getLongPressTimeout() + STEP_MILLIS)
            sendToFocusedWindow(
                KeyEvent(down, SystemClock.uptimeMillis(), action, keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD)
            )
        }
        // Keys get a shorter bound than a launch: 30 s against 60 s.
        settle(KEY_SETTLE_MILLIS)
    }

    /**
     * Opens a link while the app runs, as Android hands a VIEW intent to the running singleTask
     * activity: paused, given the intent (onNewIntent), resumed.
     */
    fun open(intent: Intent) {
        intent.setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), MainActivity::class.java.name)
        // Pause, new intent, resume: the order in which Android calls onNewIntent.
        controller.pause().newIntent(intent).resume()
        settle()
    }

    /** Types [text] on a keyboard: each character's key events go to the focused view. */
    fun type(text: String) {
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { event ->
            sendToFocusedWindow(KeyEvent.changeTimeRepeat(event, SystemClock.uptimeMillis(), 0))
        }
        settle(KEY_SETTLE_MILLIS)
    }

    private fun sendToFocusedWindow(event: KeyEvent) {
        focusTopWindow()
        // Keys go to the topmost shown window only.
        windows().last().dispatchInputEvent(event)
        runMainLooper(0)
    }

    /** The view that holds focus in the focused window: its id name and its texts. */
    fun focus(): String {
        // Gives "none" when there is no window or nothing in it holds focus.
        val view = windows().lastOrNull()?.view?.findFocus() ?: return "none"
        // A view without a resource name for its id falls back to its class name.
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else runCatching {
            view.resources.getResourceEntryName(view.id)
        }.getOrDefault(view.javaClass.simpleName)
        val texts = textsOf(view).joinToString(" | ")
        return if (texts.isEmpty()) name else "$name \"$texts\""
    }

    /**
     * The texts of the visible text views, top to bottom as laid out.
     */
    fun visibleTexts(): List<String> = windows().flatMap { textsOf(it.view) }

    private fun textsOf(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().trim()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /**
     * Draws the windows into [file] as a PNG, each where the window manager places it (a dialog over
     * the activity); false when the host cannot draw (legacy graphics).
     */
    fun saveScreen(file: File): Boolean {
        val root = activity.window.decorView
        // Not laid out yet, so there is nothing to draw.
        if (root.width == 0 || root.height == 0) return false
        return try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            windows().forEach { window ->
                // The host lays each window out at the origin; the window manager places it by its gravity.
                val view = window.view
                val at = Rect()
                // Places the window by its gravity inside the activity's frame. For example, a
                // centred 600x400 dialog in 1920x1080 lands at (660, 340). A window whose params
                // are not WindowManager.LayoutParams throws ClassCastException, which gives false
                // below.
                Gravity.apply((view.layoutParams as WindowManager.LayoutParams).gravity, view.width, view.height, Rect(0, 0, root.width, root.height), at)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
            file.parentFile?.mkdirs()
            // Returns compress's result. PNG is lossless, so the quality of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: RuntimeException) {
            false
        }
    }

    companion object {
        /** The app launched last in this JVM, which the test's end ends. */
        var launched: AppHost? = null
            private set

        private const val SETTLE_MILLIS = 60_000L
        private const val KEY_SETTLE_MILLIS = 30_000L
        private const val QUIET_STEPS = 30
        private val WORK_PACKAGES = listOf("com.selrano.", "okhttp3.", "com.apollographql.")
        private const val STEP_MILLIS = 50L
        private const val MAX_TASKS_PER_TURN = 500
        /**
         * Matches a clock such as "1:23", "-0:05" or "1:02:03", or text ending in a space and one
         * or two digits, such as "starts in 9".
         */
        private val CLOCK = Regex("""-?\d{1,2}(:\d{2}){1,2}|\D*\s\d{1,2}""")

        /** Remote key names taken on the command line. */
        val KEYS = mapOf(
            "UP" to KeyEvent.KEYCODE_DPAD_UP,
            "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
            "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT,
            "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "CENTER" to KeyEvent.KEYCODE_DPAD_CENTER,
            "ENTER" to KeyEvent.KEYCODE_ENTER,
            "BACK" to KeyEvent.KEYCODE_BACK,
            "FAST_FORWARD" to KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
            "DEL" to KeyEvent.KEYCODE_DEL,
        )
    }
}
