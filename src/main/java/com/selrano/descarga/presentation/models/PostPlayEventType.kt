/*
 * Lists post-play call-to-action events for episodes and trailers, each with one primary and two
 * secondary variants.
 */
package com.selrano.descarga.presentation.models

enum class PostPlayEventType {
    POST_PLAY_EPISODE_PRIMARY_CTA,
    POST_PLAY_EPISODE_ANON_SECONDARY_CTA,
    POST_PLAY_EPISODE_AUTH_SECONDARY_CTA,
    POST_PLAY_TRAILER_PRIMARY_CTA,
    POST_PLAY_TRAILER_ANON_SECONDARY_CTA,
    POST_PLAY_TRAILER_AUTH_SECONDARY_CTA
}
