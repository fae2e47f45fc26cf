package com.selrano.descarga.presentation.models.video

/**
 * Two values telling audio-track handling apart from CC-track handling.
 */
enum class TracksPlayerOptions { AUDIO_TRACKS, CC_TRACKS }
