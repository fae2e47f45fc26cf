/*
 * Converts a paged channel-binding entity into its DTO by walking the edge list and rebuilding
 * each edge from its cursor and optional node. The page info and ttl pass to the DTO without
 * conversion. No state is kept between calls, so one instance can map any number of results in any
 * order.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelNodeEntity
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingEdgeDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelNodeDto
import com.selrano.descarga.domain.mapper.Mapper

class EpgCategoryChannelBindingEntityMapper : Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto> {

    private val channelMapper = EpgCategoriesEntityMapper()

    /**
     * The result has one edge per input edge, in the same order, so paging cursors still line up
     * with the page info passed alongside them.
     */
    override fun map(value: EpgCategoryChannelBindingEntity): EpgCategoryChannelBindingDto {
        return with(value) {
            EpgCategoryChannelBindingDto(
                edges = mapEdges(edges = edges),
                pageInfo = pageInfo,
                ttl = ttl
            )
        }
    }

    private fun mapEdges(edges: List<EpgCategoryChannelBindingEdgeEntity>): List<EpgCategoryChannelBindingEdgeDto> {
        return edges.map {
            mapEdge(it)
        }
    }

    /**
     * An edge is never dropped here: even when its node is null, the edge keeps its cursor and
     * carries a null node.
     */
    private fun mapEdge(edge: EpgCategoryChannelBindingEdgeEntity): EpgCategoryChannelBindingEdgeDto {
        return with(edge) {
            EpgCategoryChannelBindingEdgeDto(
                cursor = cursor,
                node = mapNode(node = node)
            )
        }
    }

    /**
     * A null node gives null rather than an empty DTO. A present node has its id, categoryId and
     * channel set on the DTO without further mapping.
     */
    private fun mapNode(node: EpgCategoryChannelNodeEntity?): EpgCategoryChannelNodeDto? {
        return node?.let {
            EpgCategoryChannelNodeDto(
                id = it.id,
                categoryId = it.categoryId,
                channel = it.channel
            )
        }
    }

}
