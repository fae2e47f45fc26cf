/*
 * Suspend block, run with a CoroutineScope, that saves the image-kit percent held in a shared
 * AtomicReference.
 */
package com.selrano.descarga.tv.ui.profile

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

class DevToolsScreenFragmentInitImageKitOptimizationOptionOnProgressChangedClosure1x1(
    private val fragment: DevToolsScreenFragment,
    private val finalProgress: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The value is read when the block runs, not when it is created; a null there throws
        // NullPointerException.
        fragment.preferencesDataRepository.updateImageKitOptimizationPercent(finalProgress.get()!!)
    }
}
