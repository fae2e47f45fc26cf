/*
 * Describes the createCarrierSubscription GraphQL mutation to Apollo. When a request is built,
 * serializeVariables sends the held CreateCarrierSubscriptionInput through the variables adapter.
 * adapter() turns the reply into Data wrapping a CreateCarrierSubscription result. rootField()
 * binds the selection set to the schema's Mutation root type under the "data" key.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.adapter.CreateCarrierSubscriptionMutation_ResponseAdapter
import com.selrano.descarga.data.mutations.adapter.CreateCarrierSubscriptionMutation_VariablesAdapter
import com.selrano.descarga.data.mutations.selections.CreateCarrierSubscriptionMutationSelections
import com.selrano.descarga.data.type.CreateCarrierSubscriptionInput
import com.selrano.descarga.data.type.SubscriptionErrorReason

data class CreateCarrierSubscriptionMutation(
    val input: CreateCarrierSubscriptionInput
) : Mutation<CreateCarrierSubscriptionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands over the whole instance, so its input property is written out as the $input
        // variable that OPERATION_DOCUMENT declares.
        CreateCarrierSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this
    )
    }

    override fun adapter(): Adapter<Data> = CreateCarrierSubscriptionMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Mutation.type
    )
        .selections(CreateCarrierSubscriptionMutationSelections.__root)
        .build()

    data class Data(
        val createCarrierSubscription: CreateCarrierSubscription
    ) : Mutation.Data

    /**
     * Only success is non-null; redirectUrl and errorReason may each be null, so callers must
     * check them before use rather than infer one from the other.
     */
    data class CreateCarrierSubscription(
        val success: Boolean,
        val redirectUrl: String?,
        val errorReason: SubscriptionErrorReason?
    )

    companion object {
        /**
         * Escaping the dollar signs keeps Kotlin from treating $input as a template, so the
         * GraphQL variable reaches the text unchanged.
         */
        val OPERATION_DOCUMENT: String = "mutation CreateCarrierSubscription(\$input: CreateCarrierSubscriptionInput!) { createCarrierSubscription(input: \$input) { success redirectUrl errorReason } }"

        /**
         * Unlike the class name, this has no Mutation suffix, and it matches the operation name
         * written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "CreateCarrierSubscription"

        const val OPERATION_ID: String = "5f68826c727645b9b64577a26f82080a59a350769b03ff12db6863875ed221a9"
    }
}
