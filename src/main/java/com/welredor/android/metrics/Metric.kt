package com.welredor.android.metrics

/**
 * One measurement the SDK keeps about itself: a name and a value (milliseconds, bytes or a flag).
 */
data class Metric(val name: String, val value: Long) {
    companion object {
        /**
         * Durations are in milliseconds, e.g. 250 for a step that took a quarter of a second.
         */
        fun initialisationTime(millis: Long) = Metric("initialisation_time", millis)
        fun engineInitialisationTime(millis: Long) = Metric("engine_initialisation_time", millis)
        fun scriptUpdateTime(millis: Long) = Metric("script_update_time", millis)

        // Whether the device was online when the engine was initialised.
        fun initialisation(isOnline: Boolean) = Metric("initialisation_online", if (isOnline) 1L else 0L)
        /**
         * An Int caps the size at Int.MAX_VALUE bytes; it is widened to fit the Long value.
         */
        fun queryStateSizeTotalInBytes(bytes: Int) = Metric("query_state_size_total_bytes", bytes.toLong())
    }
}
