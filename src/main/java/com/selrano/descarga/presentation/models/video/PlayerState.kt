/*
 * Enumerates seven player states, among them NOT_STARTED, BUFFERING, PAUSED and ERROR.
 */
package com.selrano.descarga.presentation.models.video

enum class PlayerState {
    READY,
    IDLE,
    BUFFERING,
    ENDED,
    PAUSED,
    NOT_STARTED,
    ERROR
}
