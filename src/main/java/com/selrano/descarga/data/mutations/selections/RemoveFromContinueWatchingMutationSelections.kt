/*
 * Describes the removeFromContinueWatching mutation for Apollo Kotlin as a single root field whose
 * contentId argument is bound to the contentId variable.
 */
package com.selrano.descarga.data.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLBoolean

object RemoveFromContinueWatchingMutationSelections {
    /**
     * The root field returns a non-null Boolean scalar, so it has no subfields and no
     * .selections(...) call.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "removeFromContinueWatching",
            type = GraphQLBoolean.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "contentId",
                    value = CompiledVariable(
                        name = "contentId"
                    )
                ).build()
            )
        ).build()
    )
}
