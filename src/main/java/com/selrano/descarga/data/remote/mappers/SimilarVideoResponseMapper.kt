/*
 * Maps the similar-videos result to a list of VideoEntity. Any asset for which VideoAssetMapper
 * returns null is dropped, so the list can be shorter than the input or empty.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.SimilarVideosQuery
import com.selrano.descarga.domain.mapper.Mapper

class SimilarVideoResponseMapper : Mapper<SimilarVideosQuery.Data, List<VideoEntity>> {
    private val helper = VideoAssetMapper()

    override fun map(value: SimilarVideosQuery.Data): List<VideoEntity> {
        val list = ArrayList<VideoEntity>()
        value.similarVideos.forEach { similarVideos ->
            helper.mapVideo(similarVideos.fragments.videoAssetFragment)?.also {
                list.add(it)
            }
        }
        return list
    }
}
