/*
 * Describes the fields the epgCategoryChannelBindings query reads: a connection whose nodes link a
 * category id to a channel. Each edge holds a cursor and a binding node. The node's channel reuses
 * epgChannelFragmentNoScheduleSelections, and pageInfo reuses the shared page info fragment
 * selections. The tree starts at __root, and each private list is declared above the list that
 * uses it because object properties initialize in source order.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.epgChannelFragmentNoScheduleSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.type.EpgCategoryChannelBinding
import com.selrano.descarga.data.type.EpgCategoryChannelBindingConnection
import com.selrano.descarga.data.type.EpgCategoryChannelBindingEdge
import com.selrano.descarga.data.type.EpgChannel
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.PageInfo

object EpgCategoryChannelsBindingsQuerySelections {
    /**
     * The fragment applies only when __typename is EpgChannel, the sole entry in possibleTypes.
     * The channel's fields come entirely from that fragment's selections.
     */
    private val __channel = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "EpgChannel",
            possibleTypes = listOf("EpgChannel")
        ).selections(epgChannelFragmentNoScheduleSelections.__root).build()
    )

    /**
     * A binding carries its own id, the categoryId it belongs to and a channel, all three
     * required, so each binding names exactly one channel.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "categoryId",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "channel",
            type = EpgChannel.type.notNull()
        )
        .selections(__channel)
        .build()
    )

    /**
     * Both cursor and node are required here, so no edge in this connection can lack its binding
     * or its cursor.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "cursor",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "node",
            type = EpgCategoryChannelBinding.type.notNull()
        )
        .selections(__node)
        .build()
    )

    private val __pageInfo = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "PageInfo",
            possibleTypes = listOf("PageInfo")
        ).selections(pageInfoFragmentSelections.__root).build()
    )

    private val __epgCategoryChannelBindings = listOf(
        CompiledField.Builder(
            name = "edges",
            type = EpgCategoryChannelBindingEdge.type.notNull().list().notNull()
        )
        .selections(__edges)
        .build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
        .selections(__pageInfo)
        .build()
    )

    /**
     * No arguments are attached to this field, and its connection type is non-null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "epgCategoryChannelBindings",
            type = EpgCategoryChannelBindingConnection.type.notNull()
        )
        .selections(__epgCategoryChannelBindings)
        .build()
    )
}
