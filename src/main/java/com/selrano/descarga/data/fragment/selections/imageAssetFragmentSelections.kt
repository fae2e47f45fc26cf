/*
 * Describes the image selection that both inline fragments spread: link is a nullable string,
 * while imageRole is a required ImageRole enum value.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageRole

public object imageAssetFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageRole",
      type = ImageRole.type.notNull()
    ).build()
  )
}
