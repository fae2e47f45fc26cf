/*
 * Keeps one ProgressUpdateTimer per string id and cancels every one before forgetting them.
 */
package com.selrano.descarga.helpers

class ProgressUpdateTimerMap {
    private val map = hashMapOf<String, ProgressUpdateTimer>()

    fun getOrCreate(id: String): ProgressUpdateTimer? =
        map.getOrPut(id) { ProgressUpdateTimer() }

    fun clear() {
        map.values.forEach { it.cancel() }
        map.clear()
    }
}
