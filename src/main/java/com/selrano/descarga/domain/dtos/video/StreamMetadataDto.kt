package com.selrano.descarga.domain.dtos.video

/***
 * Additional metadata for how to treat this video when played
 */
data class StreamMetadataDto(
    val duration: Int?,
    val introStartPosition: Int?,
    val introEndPosition: Int?,
    val outroStartPosition: Int?,
    val outroSkippable: Boolean?,
    val introSkippable: Boolean?
)
