package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent

/**
 * Selection tree of SuggestedSearchQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SuggestedSearchQuerySelections {
  /**
   * No fragment is used here, so no __typename is selected. id is non-null but title may be null.
   */
  private val __recommendedVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * count comes from the operation variable of that name. The list and its items are non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendedVideos",
      type = VideoContent.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build()
    ))
    .selections(__recommendedVideos)
    .build()
  )
}
