/*
 * Classifies video content into on-demand and live kinds, including sports variants.
 */
package com.selrano.descarga.presentation.models.video

enum class VideoType {
    VOD,
    EPG_LIVE,
    LIVE_EVENT,
    SPORTS_VOD,
    LIVE_SPORTS

}
