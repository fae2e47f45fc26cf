package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

/**
 * Selection tree of recommendedForYouCarouselFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object recommendedForYouCarouselFragmentSelections {
  /**
   * Only title is nullable, and there are no nested selections. treatment has no alias here, so
   * its response key is "treatment", unlike pageCarouselFragment, which reads the same field as
   * pageCarouselTreatment.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "trackingId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "moduleType",
      type = UiModuleType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "treatment",
      type = UiCarouselTreatment.type.notNull()
    )
    .build()
  )
}
