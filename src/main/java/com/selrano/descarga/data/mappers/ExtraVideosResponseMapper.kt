/*
 * Turns the extra-videos query result into video entities by passing each item's video asset
 * fragment to the helper's mapTrailer. Items for which that call returns null are left out, so the
 * list can be shorter than the response.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.data.remote.mappers.VideoAssetMapper
import com.selrano.descarga.domain.mapper.Mapper

class ExtraVideosResponseMapper : Mapper<ExtraVideosQuery.Data, List<VideoEntity>> {

    private val helper = VideoAssetMapper()

    override fun map(value: ExtraVideosQuery.Data): List<VideoEntity> {
        with(value) {
            return extraVideos.mapNotNull { itemExtra ->
                helper.mapTrailer(itemExtra.fragments.videoAssetFragment)
            }
        }
    }
}
