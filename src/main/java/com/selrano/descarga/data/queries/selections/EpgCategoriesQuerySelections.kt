/*
 * Describes the fields the epgCategories query reads: a connection of categories, each with an id,
 * title, description and image assets, plus page info. Selections nest from the root to the
 * connection, then edges, node and imageAssets. Image assets and pageInfo reuse shared fragment
 * selection lists through a __typename field paired with a type-conditioned fragment. No arguments
 * are attached to the root field. Lists are declared before the parents that use them because
 * object properties initialize in source order.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.type.EpgCategory
import com.selrano.descarga.data.type.EpgCategoryConnection
import com.selrano.descarga.data.type.EpgCategoryEdge
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.PageInfo

object EpgCategoriesQuerySelections {
    /**
     * The fragment's fields apply only when __typename is ImageAsset, the sole entry in
     * possibleTypes.
     */
    private val __imageAssets = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "ImageAsset",
            possibleTypes = listOf("ImageAsset")
        ).selections(imageAssetFragmentSelections.__root).build()
    )

    /**
     * Every category field is required. imageAssets is [ImageAsset!]!, so it may be empty but is
     * never null and never holds null entries.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "imageAssets",
            type = ImageAsset.type.notNull().list().notNull()
        )
        .selections(__imageAssets)
        .build()
    )

    /**
     * Edges here select only node, with no cursor, unlike the edges in the channel-binding and
     * continue-watching selections.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "node",
            type = EpgCategory.type.notNull()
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

    private val __epgCategories = listOf(
        CompiledField.Builder(
            name = "edges",
            type = EpgCategoryEdge.type.notNull().list().notNull()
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
     * The root connection type is non-null, and so are its edges and pageInfo fields.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "epgCategories",
            type = EpgCategoryConnection.type.notNull()
        )
        .selections(__epgCategories)
        .build()
    )
}
