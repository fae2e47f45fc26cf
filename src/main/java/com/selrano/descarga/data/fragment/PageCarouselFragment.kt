/*
 * Holds one carousel module as Apollo fragment data: module identity and display fields, plus an
 * optional paged list of linked items. Contents holds edges with cursors and page info, and nested
 * image and page-info data are taken from reused fragments.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

data class PageCarouselFragment(
    val id: String,
    val trackingId: String,
    val moduleType: UiModuleType,
    val title: String?,
    val pageCarouselTreatment: UiCarouselTreatment,
    val contents: Contents?
) : Fragment.Data {
    data class Contents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    data class Edge(
        val cursor: String,
        val node: Node?
    )

    data class Node(
        val clickTrackingJson: Any?,
        val urlPath: String,
        val name: String,
        val image: Image?
    )

    data class Image(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The image fields live only in this nested fragment.
         */
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }
}
