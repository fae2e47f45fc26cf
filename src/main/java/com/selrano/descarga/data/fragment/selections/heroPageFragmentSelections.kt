/*
 * Describes the hero page fragment's selection as two required strings, ctaText and ctaUrlPath,
 * which Apollo walks to read each response and write its fields into the cache.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString

public object heroPageFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ctaText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ctaUrlPath",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
