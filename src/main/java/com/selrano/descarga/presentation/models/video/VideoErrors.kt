/*
 * Seven error kinds that a video failure can be sorted into.
 */
package com.selrano.descarga.presentation.models.video

enum class VideoErrors(){
    CONNECTION_ERROR,
    DRM_ERROR,
    MEDIA_ERROR,
    GENERAL_ERROR,
    SOURCE_ERROR,
    TIMEOUT,
    BEHIND_WINDOW_LEVEL
}
