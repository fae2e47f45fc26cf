package com.welredor.android.metrics

/**
 * The public functions of the SDK whose calls are counted.
 */
enum class ApiFunction {
    TRACK_PAGE,
    TRACK_EVENT,
    CLOSE_TRIGGER
}
