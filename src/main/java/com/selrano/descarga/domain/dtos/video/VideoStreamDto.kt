/*
 * Carries a required __typename string alongside two nullable stream variant objects.
 */
package com.selrano.descarga.domain.dtos.video

data class VideoStreamDto(
    val __typename: String,
    val asAktaVideoStream: AsAktaVideoStream?,
    val asJarvisVideoStream: AsJarvisVideoStream?
)
