/*
 * Holds an extra video's type, optional playback data and its parent entities.
 */
package com.selrano.descarga.data.entities.video

import com.selrano.descarga.data.entities.ParentEntity

data class VideoTypeExtraEntity(
    val extraType: String?,
    val playbackData: PlaybackDataEntity?,
    val parents: List<ParentEntity>,
)
