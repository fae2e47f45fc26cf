/*
 * Holds a parsed series fragment: its counts, subtype, a reverse-order flag and a page of seasons.
 * Each edge carries a cursor and a node that may be absent. Page info and nodes keep their
 * __typename next to a Fragments holder that wraps the page-info or season-content fragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.SeriesType

data class VideoTypeSeriesFragment(
    val seasonsConnection: SeasonsConnection?,
    val seasonsCount: Int,
    val episodesCount: Int,
    val seriesSubType: SeriesType,
    val hasReverseOrder: Boolean
) : Fragment.Data {
    data class SeasonsConnection(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    data class Edge(
        val node: Node?,
        val cursor: String
    )

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    data class Node(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val seasonContentFragment: SeasonContentFragment
        )
    }
}
