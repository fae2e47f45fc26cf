/*
 * Maps a video-by-id query response, or a video content fragment taken from one, to a VideoEntity;
 * both paths go through ResponseDataMapperHelper.mapVideo.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.queries.VideoQuery
import com.selrano.descarga.domain.mapper.Mapper

class VideoResponseMapper : Mapper<VideoQuery.Data, VideoEntity> {

    private val helper = ResponseDataMapperHelper()

    override fun map(value: VideoQuery.Data): VideoEntity {
        return helper.mapVideo(value.videoById?.fragments?.videoContentFragment)
    }

    /**
     * Overload for callers that already hold the fragment; its declared result is nullable.
     */
    fun map(value: VideoContentFragment): VideoEntity? {
        return helper.mapVideo(value)
    }
}
