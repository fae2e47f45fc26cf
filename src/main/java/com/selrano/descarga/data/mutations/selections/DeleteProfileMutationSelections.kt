/*
 * Describes the deleteProfile mutation for Apollo Kotlin. __root holds the root field with its id
 * argument and points at the private list of the two status fields read back, errorReason and
 * success.
 */
package com.selrano.descarga.data.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.ProfileDeleteStatus
import com.selrano.descarga.data.type.ProfileErrorReason

object DeleteProfileMutationSelections {
    private val deleteProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorReason",
            type = ProfileErrorReason.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
    /**
     * The argument is named id but is bound to the operation variable deleteProfileId. The two
     * names are independent, so renaming the variable in the operation means changing only the
     * CompiledVariable name here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "deleteProfile",
            type = ProfileDeleteStatus.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable(
                        name = "deleteProfileId"
                    )
                ).build()
            )
        ).selections(
            deleteProfile
        ).build()
    )
}
