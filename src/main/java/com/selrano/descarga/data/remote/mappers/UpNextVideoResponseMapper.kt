/*
 * Turns an up-next query result into a list of VideoEntity, with one entry per content item in
 * order.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.UpNextQuery
import com.selrano.descarga.domain.mapper.Mapper

class UpNextVideoResponseMapper : Mapper<UpNextQuery.Data, List<VideoEntity>> {

    private val helper = ResponseDataMapperHelper()

    override fun map(value: UpNextQuery.Data): List<VideoEntity> {
        val videoEntities = mutableListOf<VideoEntity>()
        value.upNextV2.run {
            content.forEach {
                // Every video gets the same countdownTimeSeconds from upNextV2. An empty content
                // list returns an empty list.
                videoEntities.add(helper.mapVideo(it.fragments.videoContentFragment, countdownTimeSeconds))
            }
        }
        return videoEntities
    }

}
