/*
 * Describes, as a tree of Apollo compiled selections, the fields the clientConfig query reads: a
 * default URL path, a version requirement and a list of data destinations. Each private list holds
 * the child fields of one object field, and the parent field attaches that list through
 * selections. The public __root is the single entry point, and the tree mirrors the shape of the
 * response. Object properties initialize top to bottom, so each child list must sit above the
 * parent that uses it, or the parent would capture a null list.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.ClientConfig
import com.selrano.descarga.data.type.DataDestination
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VersionRequirement
import com.selrano.descarga.data.type.VersionStatus

object ClientConfigQuerySelections {
    /**
     * Neither field calls notNull, so versionStatus and message may each come back null.
     */
    private val __versionRequirement = listOf(
        CompiledField.Builder(
            name = "versionStatus",
            type = VersionStatus.type
        )
        .build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        )
        .build()
    )

    private val __dataDestinations = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "creationName",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "website",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * The type DataDestination.type.notNull().list() reads inside out as [DataDestination!]. The
     * list itself may be null, but no element in it may be.
     */
    private val __clientConfig = listOf(
        CompiledField.Builder(
            name = "defaultUrlPath",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "versionRequirement",
            type = VersionRequirement.type.notNull()
        )
        .selections(__versionRequirement)
        .build(),
        CompiledField.Builder(
            name = "dataDestinations",
            type = DataDestination.type.notNull().list()
        )
        .selections(__dataDestinations)
        .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "clientConfig",
            type = ClientConfig.type
        )
        .selections(__clientConfig)
        .build()
    )
}
