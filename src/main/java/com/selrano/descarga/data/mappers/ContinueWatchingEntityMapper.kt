/*
 * Converts a continue-watching page entity to its domain form. Total count and page info pass
 * through, and each edge is rebuilt with its cursor and a mapped node. Only the node's video is
 * converted, through a VideoEntityMapper; progress percentage, image and click-tracking JSON are
 * copied as they are.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEdgeEntity
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingNodeEntity
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingEdgeDto
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingNodeDto
import com.selrano.descarga.domain.mapper.Mapper

class ContinueWatchingEntityMapper : Mapper<ContinueWatchingEntity, ContinueWatchingDto> {
    private val videoMapper = VideoEntityMapper()

    override fun map(value: ContinueWatchingEntity): ContinueWatchingDto {
        return ContinueWatchingDto(
                totalCount = value.totalCount,
                edges = value.edges.mapEdges(),
                pageInfo = value.pageInfo)
    }

    /**
     * Keeps edge order and count: n entity edges give n DTO edges in the same sequence.
     */
    private fun List<ContinueWatchingEdgeEntity>.mapEdges(): List<ContinueWatchingEdgeDto> {
        return map {
            ContinueWatchingEdgeDto(
                    cursor = it.cursor,
                    node = it.node.mapNode()
            )
        }
    }

    /**
     * A node without a video keeps video null; the node itself is not skipped.
     */
    private fun ContinueWatchingNodeEntity.mapNode(): ContinueWatchingNodeDto {
        return ContinueWatchingNodeDto(
                progressPercentage = progressPercentage,
                image = image,
                clickTrackingJson = clickTrackingJson,
                video = video?.let { videoMapper.mapVideo(it) }
        )
    }
}
