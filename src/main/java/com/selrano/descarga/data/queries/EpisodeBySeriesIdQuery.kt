/*
 * Builds a GraphQL query that fetches one video by ID and, when it is a series, a page of its
 * seasons, each with a page of episode IDs. The variables are written to JSON through the
 * variables adapter, and the response is parsed into the nested Data classes through the response
 * adapter. rootField pairs the schema's Query type with the generated selection tree, which must
 * stay in step with OPERATION_DOCUMENT.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.adapter.EpisodeBySeriesIdQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.EpisodeBySeriesIdQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.EpisodeBySeriesIdQuerySelections
import com.selrano.descarga.data.type.PaginationParams

/**
 * Both constructor values are the operation's variables, and seasonPagination feeds two
 * connections in the document.
 */
data class EpisodeBySeriesIdQuery(
    val videoByIdId: String,
    val seasonPagination: PaginationParams
) : Query<EpisodeBySeriesIdQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The JSON keys written here must match the $ names declared in OPERATION_DOCUMENT.
        EpisodeBySeriesIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated response adapter as the object adapter for Data.
     */
    override fun adapter(): Adapter<Data> = EpisodeBySeriesIdQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
                name = "data",
                type = com.selrano.descarga.data.type.Query.type
            )
            .selections(EpisodeBySeriesIdQuerySelections.__root)
            .build()

    data class Data(
        val videoById: VideoById?
    ) : Query.Data

    data class VideoById(
        val id: String,
        val videoTypeData: VideoTypeData
    )

    /**
     * asVideoTypeSeriesData is null whenever __typename is not VideoTypeSeriesData, because only
     * that inline fragment selects the series fields.
     */
    data class VideoTypeData(
        val __typename: String,
        val asVideoTypeSeriesData: AsVideoTypeSeriesData?
    )

    data class AsVideoTypeSeriesData(
        val __typename: String,
        val seasonsConnection: SeasonsConnection?,
        val seasonsCount: Int,
        val episodesCount: Int,
        val hasReverseOrder: Boolean
    )

    data class SeasonsConnection(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo1
    )

    data class Edge(
        val node: Node?,
        val cursor: String
    )

    data class Node(
        val id: String?,
        val episodesConnection: EpisodesConnection?
    )

    data class EpisodesConnection(
        val totalCount: Int,
        val edges: List<Edge1>,
        val pageInfo: PageInfo
    )

    /**
     * Episode edges select no cursor and have a non-null node, unlike season edges.
     */
    data class Edge1(
        val node: Node1
    )

    data class Node1(
        val id: String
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
     * PageInfo1 belongs to seasonsConnection and PageInfo to episodesConnection; both carry the
     * same pageInfoFragment fields.
     */
    data class PageInfo1(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    companion object {
        const val OPERATION_ID: String =
                "bc1a08a8641740ab1fd94d338832c61a751093f672da184a236777dd925efe34"
        const val OPERATION_NAME: String = "EpisodeBySeriesId"
        /**
         * ${'$'} emits a literal dollar sign. One $seasonPagination value limits both the seasons
         * and each season's episodes, so a page size of 5 returns up to 5 seasons with up to 5
         * episodes each.
         */
        val OPERATION_DOCUMENT: String
            get() = "query EpisodeBySeriesId(${'$'}videoByIdId: ID!, ${'$'}seasonPagination: PaginationParams!) { videoById(id: ${'$'}videoByIdId) { id videoTypeData { __typename ... on VideoTypeSeriesData { seasonsConnection(pagination: ${'$'}seasonPagination) { totalCount edges { node { id episodesConnection(pagination: ${'$'}seasonPagination) { totalCount edges { node { id } } pageInfo { __typename ...pageInfoFragment } } } cursor } pageInfo { __typename ...pageInfoFragment } } seasonsCount episodesCount hasReverseOrder } } } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"
    }
}
