package com.selrano.descarga.jobs.content

import com.selrano.descarga.jobs.auth.AppJobs
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState

/** Lets the main looper run the view models' work until [read] gives a value ([AppJobs.await]). */
internal fun <T> until(timeoutMillis: Long = 15_000, read: () -> T?): T =
    AppJobs.await("a view model's answer", timeoutMillis, read = read)

/** The view model's current state of the family [S]. */
internal inline fun <reified S : UiState> BaseViewModelNew<*, UiState, *>.state(): S? =
    stateFlows.firstOrNull { it.value is S }?.value as? S
