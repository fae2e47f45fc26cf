/*
 * Declares a lookup from a video id to an integer progress value.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

interface VideoProgressDelegate {
    fun getVideoProgress(id: String): Int
}
