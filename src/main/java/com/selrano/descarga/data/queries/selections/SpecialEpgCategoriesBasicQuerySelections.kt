package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.type.EpgCategory
import com.selrano.descarga.data.type.EpgChannelConnection
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset

/**
 * Selection tree of SpecialEpgCategoriesBasicQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SpecialEpgCategoriesBasicQuerySelections {
  /**
   * __typename must stay beside the shared image fragment so its ImageAsset condition can be
   * checked for every element of imageAssets.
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
   * Only the channel count is selected here, with no edges or paging, so this variant can show how
   * many channels a category has but not list them.
   */
  private val __channels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Every field here is non-null, so a null id, title, description, imageAssets or channels from
   * the server is treated as an error, not handed on as a missing value.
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
   * specialEpgCategories takes no arguments, so every call asks for the same list; it is non-null
   * and so are its items.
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
