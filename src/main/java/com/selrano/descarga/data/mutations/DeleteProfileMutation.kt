/*
 * Describes the GraphQL mutation that deletes one profile by id for the Apollo client. The
 * instance carries the id variable, and serializeVariables writes it into the request JSON.
 * adapter() turns the reply into Data, which holds a success flag and an optional error reason.
 * The document, identifier and name all come from constants in the companion object.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.adapter.DeleteProfileMutation_ResponseAdapter
import com.selrano.descarga.data.mutations.adapter.DeleteProfileMutation_VariablesAdapter
import com.selrano.descarga.data.mutations.selections.DeleteProfileMutationSelections
import com.selrano.descarga.data.type.ProfileErrorReason

data class DeleteProfileMutation(
    val deleteProfileId: String
) : Mutation<DeleteProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter and passes this instance, so deleteProfileId is written as
   * the $deleteProfileId variable declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
    DeleteProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Mutation.type
  )
  .selections(DeleteProfileMutationSelections.__root)
  .build()

  data class Data(
    val deleteProfile: DeleteProfile
  ) : Mutation.Data

  /**
   * errorReason is nullable while success is not, so a reply can carry a success flag with no
   * reason at all.
   */
  data class DeleteProfile(
    val errorReason: ProfileErrorReason?,
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "7641b31956e3a8d2ec31fc8501bd2f275aaa6432a9c1d0c4157da969e4feab8a"

    /**
     * ${'$'} yields a literal dollar sign, so the text reads $deleteProfileId: ID! as GraphQL
     * variable syntax rather than as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteProfileMutation(${'$'}deleteProfileId: ID!) { deleteProfile(id: ${'$'}deleteProfileId) { errorReason success } }"

    const val OPERATION_NAME: String = "DeleteProfileMutation"
  }
}
