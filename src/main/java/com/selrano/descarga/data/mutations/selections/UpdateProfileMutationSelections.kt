/*
 * Describes the updateProfile mutation for Apollo Kotlin as three nested selection levels. __root
 * holds the root field with two arguments, updateProfile lists the fields of its
 * ProfileMutationStatus result, and profile lists the id read from the nested Profile. The lists
 * are declared innermost first because each one is read while the next is built during object
 * initialization.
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

object UpdateProfileMutationSelections {
    /**
     * Same shape as the profile selection of the create mutation, but it is a separate private
     * value, so changing one leaves the other as it is.
     */
    private val profile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
    /**
     * Only success is non-null here, so errorReason and profile may be null in a response.
     */
    private val updateProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "errorReason",
            type = ProfileErrorReason.type
        ).build(),
        CompiledField.Builder(
            name = "profile",
            type = Profile.type
        ).selections(
            profile
        ).build()
    )
    /**
     * id takes its value from the updateProfileId variable, not from a variable named id, while
     * input maps to the variable of the same name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateProfile",
            type = ProfileMutationStatus.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable(
                        name = "updateProfileId"
                    )
                ).build(),
                CompiledArgument.Builder(
                    name = "input",
                    value = CompiledVariable(
                        name = "input"
                    )
                ).build()
            )
        ).selections(
            updateProfile
        ).build()
    )
}
