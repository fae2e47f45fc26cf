/*
 * Holds a live video carousel module as an Apollo fragment result, with its contents shaped as a
 * paged list of edges, each pairing a cursor with an optional video card.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

data class LiveVideoCarouselFragment(
    val id: String,
    val trackingId: String,
    val title: String?,
    val moduleType: UiModuleType,
    val contents: Contents?
) : Fragment.Data {
    data class Contents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    /**
     * The node can be null, so readers must handle edges that have a cursor but no card.
     */
    data class Edge(
        val node: Node?,
        val cursor: String
    )

    /**
     * clickTrackingJson is typed Any?, so its shape is not fixed here.
     */
    data class Node(
        val __typename: String,
        val clickTrackingJson: Any?,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val liveVideoCardSmallFragment: LiveVideoCardSmallFragment
        )
    }
}
