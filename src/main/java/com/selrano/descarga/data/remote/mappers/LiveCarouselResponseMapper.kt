/*
 * Turns a live-video carousel query result into a response entity whose edges keep their cursors
 * and whose nodes are built from each card fragment by the image, video asset and channel helper
 * mappers. A second mapNode overload handles the smaller card fragment and produces a domain DTO
 * through the DTO-returning variants of the same helpers. Missing carousel contents give a null
 * result and a missing node gives a null card, so absent optional data does not make it throw.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.UILiveVideoCardEdgeEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.fragment.LiveVideoCardFragment
import com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardDto
import com.selrano.descarga.domain.mapper.Mapper

class LiveCarouselResponseMapper : Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity?> {
    private val imageMapper = ImageResponseMapper()
    private val videoAssetMapper = VideoAssetMapper()
    private val channelMapper = ChannelResponseMapper()
    private var carouselId: String = ""
    private val mapperHelper = DatabaseMapperHelper()

    /**
     * Returns null when the query carries no carousel contents; otherwise totalCount is copied
     * from the response rather than counted, and edges are mapped one for one in their original
     * order, so three input edges give three output edges.
     */
    override fun map(value: LiveVideoCarouselContentsQuery.Data): UILiveVideoCardResponseEntity? {
        return value.liveVideoCarouselContents?.let {
            UILiveVideoCardResponseEntity(
                carouselId = carouselId,
                totalCount = it.totalCount,
                edges = it.edges.map { edge ->
                    mapEdges(edge)
                }
            )
        }
    }

    /**
     * The node may be absent or lack the card fragment; either way the edge is still kept with its
     * cursor and a null node.
     */
    private fun mapEdges(edge: LiveVideoCarouselContentsQuery.Edge): UILiveVideoCardEdgeEntity {
        return UILiveVideoCardEdgeEntity(
            cursor = edge.cursor,
            node = mapNode(edge.node?.fragments?.liveVideoCardFragment)
        )
    }

    /**
     * Image and logo go through the same image mapper, and the channel is mapped to an EPG channel
     * DTO even though the result is an entity.
     */
    fun mapNode(node: LiveVideoCardFragment?): UILiveVideoCardEntity? {
        return node?.let {
            UILiveVideoCardEntity(
                image = imageMapper.mapImage(node.image?.fragments?.imageAssetFragment),
                logo = imageMapper.mapImage(node.logoImage?.fragments?.imageAssetFragment),
                channelId = node.channelId,
                schedule = channelMapper.mapScheduleItem(node.schedule),
                stream = videoAssetMapper.mapStream(node.stream?.fragments?.videoStreamFragment),
                channel = channelMapper.mapToEPGChannelDto(node.channel?.fragments?.epgChannelFragmentNoSchedule),
                clickTrackingJson = mapperHelper.mapToJsonObject(node.clickTrackingJson)
            )

        }
    }

    /**
     * Overload picked by the fragment's static type; it builds a domain DTO instead of an entity.
     */
    fun mapNode(node: LiveVideoCardSmallFragment?): UILiveVideoCardDto? {
        return node?.let {
            UILiveVideoCardDto(
                image = imageMapper.mapToImageDto(node.image?.fragments?.imageAssetFragment),
                logo = imageMapper.mapToImageDto(node.logoImage?.fragments?.imageAssetFragment),
                channelId = node.channelId,
                schedule = channelMapper.mapScheduleItemToDto(node.schedule),
                stream = videoAssetMapper.mapToStreamDto(node.stream?.fragments?.videoStreamFragment),
                channel = channelMapper.mapToEPGChannelDto(node.channel?.fragments?.epgChannelFragmentNoSchedule),
                clickTrackingJson = mapperHelper.mapToJsonObject(node.clickTrackingJson)
            )

        }
    }
}
