/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime that submits a
 * CreateIAPSubscriptionInput and reads back whether the subscription was created. The operation's
 * id, name and document text come from companion constants. Writing the input variable and parsing
 * the response are handed to separate adapter objects, while rootField supplies the field tree the
 * response is matched against. The parsed result arrives as Data wrapping a single
 * createIAPSubscriptionV2 object.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.CreateIAPSubscriptionInput
import com.selrano.descarga.data.type.SubscriptionErrorReason

data class CreateIAPSubscriptionMutation(
    val input: CreateIAPSubscriptionInput
) : Mutation<CreateIAPSubscriptionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The whole operation is passed as the value so the adapter can read input, and the custom
        // scalar adapters are forwarded unchanged.
        com.selrano.descarga.data.mutations.adapter.CreateIAPSubscriptionMutation_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    /**
     * obj() wraps the Data response adapter so it reads the response's data JSON object into Data.
     */
    override fun adapter(): Adapter<Data> =
        com.selrano.descarga.data.mutations.adapter.CreateIAPSubscriptionMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The root is named "data" and typed as the schema's Mutation type, and its children come
        // from the __root selection list.
        return CompiledField.Builder("data", com.selrano.descarga.data.type.Mutation.type)
            .selections(com.selrano.descarga.data.mutations.selections.CreateIAPSubscriptionMutationSelections.__root)
            .build()
    }

    data class Data(
        val createIAPSubscriptionV2: CreateIAPSubscriptionV2
    ) : Mutation.Data

    /**
     * Only success is non-null, so callers must handle an absent errorReason or transactionId.
     */
    data class CreateIAPSubscriptionV2(
        val success: Boolean,
        val errorReason: SubscriptionErrorReason?,
        val transactionId: String?
    )

    companion object {
        const val OPERATION_ID: String = "4a985fb04923f8f96bac33a57920cc5f10b3a8e6eb0dafbeb79ebe3be08fe3be"
        const val OPERATION_NAME: String = "CreateIAPSubscriptionMutation"
        /**
         * The ${'$'} pieces emit a literal dollar sign, so $input reaches the server instead of
         * being read as a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation CreateIAPSubscriptionMutation(${'$'}input: CreateIAPSubscriptionInput!) { createIAPSubscriptionV2(input: ${'$'}input) { success errorReason transactionId } }"
    }
}
