package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.sportsEventContentFragmentSelections
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.SportsEvent

/**
 * Selection tree of SportsEventByIdQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SportsEventByIdQuerySelections {
  /**
   * This query uses the full sports event fragment, where the carousel query uses the small one.
   */
  private val __sportsEventById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsEvent",
      possibleTypes = listOf("SportsEvent")
    ).selections(sportsEventContentFragmentSelections.__root)
    .build()
  )

  /**
   * The server argument is named id, but its value comes from the operation variable called
   * sportsEventById, so both strings must stay in step with the operation. A null result means no
   * event came back.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sportsEventById",
      type = SportsEvent.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("sportsEventById")
      ).build()
    ))
    .selections(__sportsEventById)
    .build()
  )
}
