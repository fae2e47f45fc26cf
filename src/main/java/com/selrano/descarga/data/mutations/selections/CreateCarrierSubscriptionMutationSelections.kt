/*
 * Holds the Apollo Kotlin selection tree for the createCarrierSubscription mutation. __root names
 * the one root field, binds its input argument to the operation variable of the same name, and
 * attaches the private subfield list that describes what is read back from
 * CreateCarrierSubscriptionStatus.
 */
package com.selrano.descarga.data.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.CreateCarrierSubscriptionStatus
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.SubscriptionErrorReason

object CreateCarrierSubscriptionMutationSelections {
    /**
     * Subfields read from the result. success is wrapped in notNull(), while redirectUrl and
     * errorReason keep nullable types.
     */
    private val createCarrierSubscription: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "redirectUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "errorReason",
            type = SubscriptionErrorReason.type
        ).build()
    )
    /**
     * Refers to createCarrierSubscription, so that list must be initialized first. Its declaration
     * above this one ensures that, since object properties initialize in source order.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createCarrierSubscription",
            type = CreateCarrierSubscriptionStatus.type.notNull()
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
            createCarrierSubscription
        ).build()
    )
}
