/*
 * Describes the changePlanIap GraphQL mutation to Apollo. serializeVariables writes the held
 * ChangePlanIapInput as variables, adapter() parses the reply into Data, and rootField() links the
 * selections to the schema's Mutation type under "data". The document, name and id all come from
 * fixed companion constants.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.adapter.ChangePlanIapMutation_ResponseAdapter
import com.selrano.descarga.data.mutations.adapter.ChangePlanIapMutation_VariablesAdapter
import com.selrano.descarga.data.mutations.selections.ChangePlanIapMutationSelections
import com.selrano.descarga.data.type.ChangePlanErrorReason
import com.selrano.descarga.data.type.ChangePlanIapInput

data class ChangePlanIapMutation(
    val input: ChangePlanIapInput
) : Mutation<ChangePlanIapMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole instance, so its input property is written out as the $input variable
        // that OPERATION_DOCUMENT declares.
        ChangePlanIapMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this
    )
    }

    override fun adapter(): Adapter<Data> = ChangePlanIapMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Mutation.type
    )
        .selections(ChangePlanIapMutationSelections.__root)
        .build()

    data class Data(
        val changePlanIap: ChangePlanIap
    ) : Mutation.Data

    /**
     * success is always present, but errorReason and message may be null, so a caller handling a
     * failed change must cope with a missing reason or text.
     */
    data class ChangePlanIap(
        val success: Boolean,
        val errorReason: ChangePlanErrorReason?,
        val message: String?
    )

    companion object {
        /**
         * The escaped dollar signs stop Kotlin from reading $input as a string template, so the
         * literal GraphQL variable stays in the text.
         */
        val OPERATION_DOCUMENT: String = "mutation ChangePlanIapMutation(\$input: ChangePlanIapInput!) { changePlanIap(input: \$input) { success errorReason message } }"

        const val OPERATION_NAME: String = "ChangePlanIapMutation"

        const val OPERATION_ID: String = "2af2ee0c3a9a1e9c5db52a5c0fbeaaab44c41a15adb5c88821bff62e5905f172"
    }
}
