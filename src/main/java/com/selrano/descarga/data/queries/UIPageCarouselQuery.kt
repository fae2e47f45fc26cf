/*
 * Describes a GraphQL query that fetches one UI page by URL path together with its carousel
 * modules, for use with the Apollo Kotlin runtime. The query object holds the request variables,
 * and serializeVariables hands them to a variables adapter. adapter() supplies the parser that
 * turns the JSON response into the nested Data, UiPage, UiModules and Edge classes. Carousel
 * details and paging cursors are reached through the fragment holder classes rather than as direct
 * fields.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.PageCarouselFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.adapter.UIPageCarouselQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.UIPageCarouselQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.UIPageCarouselQuerySelections
import com.selrano.descarga.data.type.PaginationParams

data class UIPageCarouselQuery(
    val uiPageUrlPath: String,
    val pageContentsPagination: Optional<PaginationParams> = Optional.Absent,
) : Query<UIPageCarouselQuery.Data> {
    data class Data(
        val uiPage: UiPage?,
    ) : Query.Data

    data class UiPage(
        val urlPath: String,
        val pageName: String,
        val uiModules: UiModules?,
    )

    data class UiModules(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo,
    )

    data class Edge(
        val cursor: String,
        val node: Node?,
    )

    data class Node(
        val __typename: String,
        val asUiPageCarousel: AsUiPageCarousel?,
    )

    data class AsUiPageCarousel(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val pageCarouselFragment: PageCarouselFragment,
        )
    }

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment,
        )
    }

    companion object {
        const val OPERATION_ID = "d29fb3974758c8d80bfe35a3952935e81e01a2507aefe7e15a003fd1e10471f0"

        val OPERATION_DOCUMENT: String
            get() = "query UIPageCarousel(${'$'}uiPageUrlPath: ID!, ${'$'}pageContentsPagination: PaginationParams) { uiPage(urlPath: ${'$'}uiPageUrlPath) { urlPath pageName uiModules { totalCount edges { cursor node { __typename ... on UiPageCarousel { __typename ...pageCarouselFragment } } } pageInfo { __typename ...pageInfoFragment } } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment pageCarouselFragment on UiPageCarousel { id trackingId moduleType title pageCarouselTreatment: treatment contents(pagination: ${'$'}pageContentsPagination) { totalCount edges { cursor node { clickTrackingJson urlPath name image { __typename ...imageAssetFragment } } } pageInfo { __typename ...pageInfoFragment } } }"

        const val OPERATION_NAME = "UIPageCarousel"
    }

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * Passes this query instance to the variables adapter, so its two properties become the
     * request's variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UIPageCarouselQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UIPageCarouselQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    )
            .selections(UIPageCarouselQuerySelections.__root)
            .build()
}
