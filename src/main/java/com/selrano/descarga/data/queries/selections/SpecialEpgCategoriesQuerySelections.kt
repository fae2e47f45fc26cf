package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.epgChannelFragmentNoScheduleSelections
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.type.EpgCategory
import com.selrano.descarga.data.type.EpgChannel
import com.selrano.descarga.data.type.EpgChannelConnection
import com.selrano.descarga.data.type.EpgChannelEdge
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.PageInfo

/**
 * Selection tree of SpecialEpgCategoriesQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SpecialEpgCategoriesQuerySelections {
  /**
   * Same image selection as the basic query; __typename lets the ImageAsset condition be checked
   * per element.
   */
  private val __imageAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Channels use the variant of the channel fragment without a schedule.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "EpgChannel",
      possibleTypes = listOf("EpgChannel")
    ).selections(epgChannelFragmentNoScheduleSelections.__root)
    .build()
  )

  /**
   * Each edge carries a non-null cursor and a non-null node, so every edge in the list holds a
   * channel.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node",
      type = EpgChannel.type.notNull()
    )
    .selections(__node)
    .build()
  )

  /**
   * Paging details come from the shared pageInfo fragment, matched through __typename like the
   * other fragments.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root)
    .build()
  )

  /**
   * Unlike the basic query, channels here also fetches edges and pageInfo. channels is sent no
   * arguments, so no page size or cursor goes with it.
   */
  private val __channels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edgesId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = EpgChannelEdge.type.notNull().list().notNull()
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
   * The category fields match the basic query one for one; the two queries differ only in what is
   * selected under channels.
   */
  private val __specialEpgCategories: List<CompiledSelection> = listOf(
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
    .build(),
    CompiledField.Builder(
      name = "channels",
      type = EpgChannelConnection.type.notNull()
    )
    .selections(__channels)
    .build()
  )

  /**
   * No arguments: the same category list is requested on every call.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "specialEpgCategories",
      type = EpgCategory.type.notNull().list().notNull()
    )
    .selections(__specialEpgCategories)
    .build()
  )
}
