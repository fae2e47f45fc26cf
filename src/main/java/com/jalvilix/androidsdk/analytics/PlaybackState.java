/*
 * Lists playback states: stopped, buffering, playing, paused and ad in progress.
 */
package com.jalvilix.androidsdk.analytics;

enum PlaybackState {
    PLAYBACK_STATE_STOP,
    PLAYBACK_STATE_BUFFERING,
    PLAYBACK_STATE_PLAYING,
    PLAYBACK_STATE_PAUSED,
    PLAYBACK_STATE_AD_IN_PROGRESS
}
