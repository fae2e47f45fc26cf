/*
 * Describes the fields the continue-watching carousel query reads, which form a paginated
 * connection of cards. Selections nest from the root to the connection, then edges, node, and
 * video and image. The leaf objects and pageInfo hand off to shared fragment selection lists.
 * Three arguments on the root field are bound to operation variables by name, so the operation
 * must declare variables with exactly those names. Child lists are declared before their parents
 * because object properties initialize in source order.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoContentFragmentSelections
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.UiContinueWatchingCard
import com.selrano.descarga.data.type.UiContinueWatchingCardConnection
import com.selrano.descarga.data.type.UiContinueWatchingCardEdge
import com.selrano.descarga.data.type.VideoContent

object ContinueWatchingQuerySelections {
    /**
     * Pairing __typename with a fragment whose typeCondition and possibleTypes both name
     * VideoContent means the fragment's fields apply only when the reported __typename is in
     * possibleTypes. The same pattern repeats below for image and pageInfo.
     */
    private val __video = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "VideoContent",
            possibleTypes = listOf("VideoContent")
        ).selections(videoContentFragmentSelections.__root).build()
    )

    private val __image = listOf(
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
     * Only progressPercentage is non-null in a card. clickTrackingJson, video and image may each
     * be null, so a card can report progress with no video or image attached.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "clickTrackingJson",
            type = JSON.type
        )
        .build(),
        CompiledField.Builder(
            name = "progressPercentage",
            type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "video",
            type = VideoContent.type
        )
        .selections(__video)
        .build(),
        CompiledField.Builder(
            name = "image",
            type = ImageAsset.type
        )
        .selections(__image)
        .build()
    )

    /**
     * Each edge pairs a nullable card node with a required cursor. A null node still leaves the
     * edge and its cursor in the list.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "node",
            type = UiContinueWatchingCard.type
        )
        .selections(__node)
        .build(),
        CompiledField.Builder(
            name = "cursor",
            type = GraphQLString.type.notNull()
        )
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

    /**
     * edges is typed [UiContinueWatchingCardEdge!]!, so neither the list nor any element may be
     * null, though the list may be empty. totalCount is a separate required Int, not derived from
     * edges here.
     */
    private val __continueWatchingCarouselContents = listOf(
        CompiledField.Builder(
            name = "edges",
            type = UiContinueWatchingCardEdge.type.notNull().list().notNull()
        )
        .selections(__edges)
        .build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
        .selections(__pageInfo)
        .build(),
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        )
        .build()
    )

    /**
     * The root field is nullable, unlike most fields inside it, so the whole carousel may come
     * back null. The argument carouselId reads the variable
     * continueWatchingCarouselContentsCarouselId, and pagination reads
     * continueWatchingCarouselContentsPagination. Only anonResultsOverride uses a variable with
     * its own name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "continueWatchingCarouselContents",
            type = UiContinueWatchingCardConnection.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                name = "anonResultsOverride",
                value = CompiledVariable("anonResultsOverride")
            ).build(),
            CompiledArgument.Builder(
                name = "carouselId",
                value = CompiledVariable("continueWatchingCarouselContentsCarouselId")
            ).build(),
            CompiledArgument.Builder(
                name = "pagination",
                value = CompiledVariable("continueWatchingCarouselContentsPagination")
            ).build()
        ))
        .selections(__continueWatchingCarouselContents)
        .build()
    )
}
