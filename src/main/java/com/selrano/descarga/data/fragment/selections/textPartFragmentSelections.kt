/*
 * Lists the TextPart fields that other selections reuse for styled text runs.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.TextPartStyle

// Fields selections for the TextPart fragment
object textPartFragmentSelections {
    /**
     * Both text and styles are non-null, and styles may be an empty list. Only link may be null,
     * for example for a plain run with no target.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "styles",
            type = TextPartStyle.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "link",
            type = GraphQLString.type
        ).build()
    )
}
