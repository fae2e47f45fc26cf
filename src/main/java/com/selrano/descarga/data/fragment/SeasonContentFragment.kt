/*
 * Holds a season's GraphQL fragment data as nullable fields, with episodes in a connection whose
 * edges pair node ids with cursors.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class SeasonContentFragment(
	val id: String?,
	val title: String?,
	val yearReleased: Int?,
	val episodesConnection: EpisodesConnection?,
) : Fragment.Data {
	data class Node(
		val id: String
	)

	data class EpisodesConnection(
		val totalCount: Int,
		val edges: List<Edge>,
		val pageInfo: PageInfo
	)

	/**
	 * Page state sits under fragments.pageInfoFragment, beside the __typename.
	 */
	data class PageInfo(
		val __typename: String,
		val fragments: Fragments
	) {
		data class Fragments(
			val pageInfoFragment: PageInfoFragment
		)
	}

	data class Edge(
		val node: Node,
		val cursor: String
	)
}
