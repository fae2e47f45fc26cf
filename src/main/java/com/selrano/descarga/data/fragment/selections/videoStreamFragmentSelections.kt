/*
 * Selects a single field, the non-null mcpId of a video stream, with no nested selections.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.GraphQLID

public object videoStreamFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mcpId",
      type = GraphQLID.type.notNull()
    ).build()
  )
}
