/*
 * Converts a paged GraphQL result of category-to-channel bindings into an entity that holds the
 * mapped edges and the page info. map reads the bindings connection and hands the page info
 * fragment to ResponseDataMapperHelper. Each edge passes through mapEdges, mapEdge and mapNode,
 * and the channel fragment without schedule goes to EpgCategoriesResponseMapper.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelNodeEntity
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.domain.mapper.Mapper

class EpgCategoryChannelBindingResponseMapper :
    Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity> {
    private val responseMapper = ResponseDataMapperHelper()
    private val channelMapper = EpgCategoriesResponseMapper()

    override fun map(value: EpgCategoryChannelsBindingsQuery.Data): EpgCategoryChannelBindingEntity {
        val edges = value.epgCategoryChannelBindings.edges
        val pageInfoDto = responseMapper.mapPageInfo(value.epgCategoryChannelBindings.pageInfo.fragments.pageInfoFragment)

        return EpgCategoryChannelBindingEntity(
            mapEdges(edges),
            pageInfoDto
        )
    }

    private fun mapEdges(edges: List<EpgCategoryChannelsBindingsQuery.Edge>): List<EpgCategoryChannelBindingEdgeEntity> {
        // Builds a new list in input order with one entity per edge, so an empty edge list yields
        // an empty list.
        return mutableListOf<EpgCategoryChannelBindingEdgeEntity>().also { mapped ->
            edges.forEach {
                mapped.add(mapEdge(it))
            }
        }
    }

    private fun mapEdge(edge: EpgCategoryChannelsBindingsQuery.Edge) = EpgCategoryChannelBindingEdgeEntity(
        cursor = edge.cursor,
        node = mapNode(edge.node)
    )

    /**
     * Node id and categoryId are copied as given, and only the channel is converted.
     */
    private fun mapNode(node: EpgCategoryChannelsBindingsQuery.Node) = EpgCategoryChannelNodeEntity(
        id = node.id,
        categoryId = node.categoryId,
        channel = channelMapper.mapEpgChannel(node.channel.fragments.epgChannelFragmentNoSchedule)
    )
}
