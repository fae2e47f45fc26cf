package com.selrano.descarga.jobs.content

import android.os.Looper
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run the view models' work until [read] gives a value. */
internal fun <T> until(timeoutMillis: Long = 15_000, read: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The view model's current state of the family [S]. */
internal inline fun <reified S : UiState> BaseViewModelNew<*, UiState, *>.state(): S? =
    stateFlows.firstOrNull { it.value is S }?.value as? S
