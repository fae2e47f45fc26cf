/*
 * Flattens the special EPG categories response into one binding entity whose edges pair each
 * channel with the category that listed it. Categories are walked in order and their channel edges
 * appended with the original cursors. Each node is built by mapNode, which hands channel details
 * to EpgCategoriesResponseMapper.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelNodeEntity
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery
import com.selrano.descarga.domain.mapper.Mapper

class SpecialEpgCategoriesBindingMapper :
    Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity> {
    private val channelMapper = EpgCategoriesResponseMapper()

    override fun map(value: SpecialEpgCategoriesQuery.Data): EpgCategoryChannelBindingEntity {
        return EpgCategoryChannelBindingEntity(edges = mapEdges(value.specialEpgCategories))
    }

    // One edge per channel of every category, each tagged with its category id
    private fun mapEdges(
        categories: List<SpecialEpgCategoriesQuery.SpecialEpgCategory>
    ): List<EpgCategoryChannelBindingEdgeEntity> {
        val list = ArrayList<EpgCategoryChannelBindingEdgeEntity>()
        // Order is category first, then channel: category A with two channels and B with one give
        // edges A1, A2, B1. A channel in two categories appears twice.
        val listElements = categories.flatMap {
            it.channels.edges.map { edge ->
                EpgCategoryChannelBindingEdgeEntity(
                    cursor = edge.cursor,
                    node = mapNode(it.id, edge.node.fragments.epgChannelFragmentNoSchedule)
                )
            }
        }
        list.addAll(listElements)
        return list
    }

    /**
     * The node id is the channel id, so the same id can occur in several nodes. Only categoryId
     * tells those nodes apart.
     */
    private fun mapNode(
        categoryId: String,
        node: EpgChannelFragmentNoSchedule
    ): EpgCategoryChannelNodeEntity {
        return EpgCategoryChannelNodeEntity(
            id = node.id,
            categoryId = categoryId,
            channel = channelMapper.mapEpgChannel(node)
        )
    }
}
