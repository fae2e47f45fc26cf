package com.selrano.descarga.helpers

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Decides when the "Who's watching?" profile picker comes up: once when the app starts, and again
 * when the app returns after staying in the background longer than the profile inactivity time.
 * Process-wide state, as the decision spans activities and screens.
 */
object WhosWatchingHelper {

    /** A deep link arrived that the picker must not cover; the picker closes itself when set. */
    var deeplinkPending: Boolean = false

    // The helper is first touched as the app starts, which is when the start timeout counts from.
    private val startedAt = SystemClock.elapsedRealtime()
    /**
     * Set when the app goes to the background, cleared only when the picker shows; null means no
     * background stay since the last showing.
     */
    private var inactiveSince: Long? = null
    private var shownOnce = false

    /** The app went to the background (MainActivity.onPause). */
    fun setInactive() {
        inactiveSince = SystemClock.elapsedRealtime()
    }

    /** A profile screen was just shown, so the viewer has chosen and the clock starts again. */
    fun setScreenShown() {
        shownOnce = true
        inactiveSince = null
    }

    /**
     * Runs [showScreen] when profiles apply (multi-profile on, a registered user, profiles
     * created) and either the picker has not shown since the app started and [startTimeoutMinutes]
     * have passed, or the app was inactive at least [inactivityTimeoutMinutes] (the experiment's
     * value, [defaultTimeoutMinutes] when it gives none).
     */
    fun showWhosWatchingOnTimeout(
        startTimeoutMinutes: Int,
        defaultTimeoutMinutes: Int,
        inactivityTimeoutMinutes: Int?,
        isMultipleProfilesEnabled: Boolean,
        isUserAnonymous: Boolean,
        multipleProfilesCreated: Boolean,
        showScreen: () -> Unit
    ) {
        if (!isMultipleProfilesEnabled || isUserAnonymous || !multipleProfilesCreated) return

        val now = SystemClock.elapsedRealtime()
        val due = if (!shownOnce) {
            // Example: a start timeout of 0 shows the picker on the first call; 5 waits five
            // minutes from when the helper was first touched.
            now - startedAt >= TimeUnit.MINUTES.toMillis(startTimeoutMinutes.toLong())
        } else {
            // After the first showing nothing shows again until the app has been in the background
            // at least once.
            val since = inactiveSince ?: return
            val timeout = inactivityTimeoutMinutes ?: defaultTimeoutMinutes
            // elapsedRealtime keeps counting through deep sleep, so time with the screen off
            // counts as inactive.
            now - since >= TimeUnit.MINUTES.toMillis(timeout.toLong())
        }
        if (due) {
            // Marked shown before the callback, so a call made from inside showScreen cannot show
            // the picker twice.
            setScreenShown()
            showScreen()
        }
    }
}
