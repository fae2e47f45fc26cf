/*
 * Builds the selection tree for profileMediaStatusByIds, which returns a flat playback status for
 * each video id passed in the ids variable; the one child list is declared above __root so that it
 * is initialized first.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.MediaStatus

public object ProfileMediaStatusByIdsQuerySelections {
  /**
   * Only videoId is non-null; position, completed and percentComplete are nullable Int and Boolean
   * values, so readers must handle a status with any of them missing.
   */
  private val profileMediaStatusByIds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "completed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "percentComplete",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The field returns [MediaStatus!]!, a list that is never null and has no null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profileMediaStatusByIds",
      type = MediaStatus.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ids",
        value = CompiledVariable("ids")
      ).build()
    )).selections(profileMediaStatusByIds)
    .build()
  )
}
