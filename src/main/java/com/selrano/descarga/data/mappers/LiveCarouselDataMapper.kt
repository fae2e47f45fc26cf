/*
 * Converts a live carousel response entity into its DTO. The total count and carousel id pass
 * through, and each edge goes through mapEdges and then mapNode. Schedule mapping is delegated to
 * EpgCategoriesEntityMapper.mapSchedule and stream mapping to VideoEntityMapper.mapStream. Null
 * edges are removed from the list, but a null node stays inside its edge as null.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.uipage.UILiveVideoCardEdgeEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardEgeDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.mapper.Mapper

class LiveCarouselDataMapper : Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto> {

    /**
     * Both helpers are created once per mapper instance and reused for every card it maps.
     */
    private val videoMapper = VideoEntityMapper()
    private val channelMapper = EpgCategoriesEntityMapper()

    /**
     * totalCount is copied from the response, not recounted, so it can differ from the size of
     * edges once null edges have been removed.
     */
    override fun map(value: UILiveVideoCardResponseEntity): UILiveVideoCardResponseDto {
        return with(value) {
            UILiveVideoCardResponseDto(
                totalCount = totalCount,
                carouselId = carouselId,
                edges = edges.mapNotNull {
                    mapEdges(it)
                }
            )
        }
    }

    private fun mapEdges(value: UILiveVideoCardEdgeEntity?): UILiveVideoCardEgeDto? {
        if (null == value) {
            return null
        }
        with(value) {
            return UILiveVideoCardEgeDto(
                cursor = cursor,
                node = node?.let { mapNode(value = it) }
            )
        }
    }

    /**
     * mapNode is public, so a single card can be mapped outside a carousel. A null card gives
     * null.
     */
    fun mapNode(value: UILiveVideoCardEntity?): UILiveVideoCardDto? {
        if (null == value) {
            return null
        }
        return with(value) {
            UILiveVideoCardDto(
                image = image,
                logo = logo,
                channelId = channelId,
                schedule = channelMapper.mapSchedule(value = schedule),
                stream = videoMapper.mapStream(value = stream),
                channel = channel,
                clickTrackingJson = clickTrackingJson
            )
        }
    }

}
