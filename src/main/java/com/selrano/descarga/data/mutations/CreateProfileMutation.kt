/*
 * Describes a GraphQL profile-creation mutation for the Apollo Kotlin runtime, carrying one
 * CreateProfileInput variable. The query document is sent under a fixed operation id and name. The
 * input is serialized by an external variables adapter, and the JSON reply is decoded by a
 * response adapter into Data. Data holds createProfile, which reports a success flag, a nullable
 * error reason and a nullable profile that exposes only its id.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.CreateProfileInput
import com.selrano.descarga.data.type.ProfileErrorReason

data class CreateProfileMutation(
    val input: CreateProfileInput
) : Mutation<CreateProfileMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Serialization receives this instance, not just input, and the adapter reads the variable
        // from it.
        com.selrano.descarga.data.mutations.adapter.CreateProfileMutation_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    /**
     * The response adapter for Data is wrapped with obj() so it decodes an object-shaped JSON
     * value.
     */
    override fun adapter(): Adapter<Data> =
        com.selrano.descarga.data.mutations.adapter.CreateProfileMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The Mutation schema type and the __root selections describe the same field shape that
        // the document requests.
        return CompiledField.Builder("data", com.selrano.descarga.data.type.Mutation.type)
            .selections(com.selrano.descarga.data.mutations.selections.CreateProfileMutationSelections.__root)
            .build()
    }

    data class Data(
        val createProfile: CreateProfile
    ) : Mutation.Data

    /**
     * Both errorReason and profile are nullable, so code must check each one before reading
     * profile.id.
     */
    data class CreateProfile(
        val errorReason: ProfileErrorReason?,
        val profile: Profile?,
        val success: Boolean
    )

    data class Profile(
        val id: String
    )

    companion object {
        const val OPERATION_ID: String = "f718c43d817cb35ef615e2fa961cd6e36a435fc1f103f1ce9760822a56ffcd7b"
        const val OPERATION_NAME: String = "CreateProfileMutation"
        /**
         * This is a getter, so the document string is built on every access, and ${'$'} yields the
         * literal $input variable reference.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation CreateProfileMutation(${'$'}input: CreateProfileInput!) { createProfile(input: ${'$'}input) { errorReason profile { id } success } }"
    }
}
