/*
 * Describes the createProfile mutation for Apollo Kotlin as three nested selection levels. __root
 * holds the root field with its input argument. createProfile lists the fields of its
 * ProfileMutationStatus result, and profile lists the single id field read from the nested Profile
 * object. Each level refers only to lists declared above it, which matters because object
 * properties initialize in source order.
 */
package com.selrano.descarga.data.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.Profile
import com.selrano.descarga.data.type.ProfileErrorReason
import com.selrano.descarga.data.type.ProfileMutationStatus

object CreateProfileMutationSelections {
    /**
     * Only the id of the created profile is requested, and it is non-null inside a present Profile
     * object.
     */
    private val profile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
    /**
     * profile is typed nullable, unlike success, so its id can be read only when profile itself is
     * non-null.
     */
    private val createProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorReason",
            type = ProfileErrorReason.type
        ).build(),
        CompiledField.Builder(
            name = "profile",
            type = Profile.type
        ).selections(
            profile
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createProfile",
            type = ProfileMutationStatus.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable(
                        name = "input"
                    )
                ).build()
            )
        ).selections(
            createProfile
        ).build()
    )
}
