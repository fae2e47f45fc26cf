/*
 * Describes the GraphQL mutation that updates one profile for the Apollo client, taking the
 * profile id and an UpdateProfileInput object as two variables. serializeVariables hands both to
 * the variables adapter. adapter() parses the reply into nested data classes: Data wraps
 * UpdateProfile, which holds a success flag, an optional error reason and an optional Profile
 * carrying only its id. Constants in the companion object supply the document, identifier and
 * name.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.adapter.UpdateProfileMutation_ResponseAdapter
import com.selrano.descarga.data.mutations.adapter.UpdateProfileMutation_VariablesAdapter
import com.selrano.descarga.data.mutations.selections.UpdateProfileMutationSelections
import com.selrano.descarga.data.type.ProfileErrorReason
import com.selrano.descarga.data.type.UpdateProfileInput

data class UpdateProfileMutation(
    val updateProfileId: String,
    val input: UpdateProfileInput
) : Mutation<UpdateProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance so that both properties become the variables declared in
   * OPERATION_DOCUMENT, with input sent as an UpdateProfileInput object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
    UpdateProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Mutation.type
  )
  .selections(UpdateProfileMutationSelections.__root)
  .build()

  data class Data(
    val updateProfile: UpdateProfile
  ) : Mutation.Data

  /**
   * errorReason and profile are both nullable, so a reply with only success set is a valid value.
   * Profile carries just id because the document selects nothing else on it.
   */
  data class UpdateProfile(
    val success: Boolean,
    val errorReason: ProfileErrorReason?,
    val profile: Profile?
  )

  data class Profile(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "b540e5750f3d26c04989a04cae4ba9d0b7b6006deb9257d233c71f6418ca93a6"

    /**
     * Both variables are declared non-null (ID! and UpdateProfileInput!), which matches the
     * non-nullable constructor properties.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateProfileMutation(${'$'}updateProfileId: ID!, ${'$'}input: UpdateProfileInput!) { updateProfile(id: ${'$'}updateProfileId, input: ${'$'}input) { success errorReason profile { id } } }"

    const val OPERATION_NAME: String = "UpdateProfileMutation"
  }
}
