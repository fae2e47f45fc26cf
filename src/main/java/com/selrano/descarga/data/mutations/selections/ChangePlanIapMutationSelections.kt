/*
 * Describes the changePlanIap mutation for Apollo Kotlin as a tree of CompiledSelection values.
 * __root holds the single top-level field, binds its input argument, and points at the private
 * list of subfields read from the ChangePlanStatus result. That nested list is a plain property of
 * the same object, so it must stay declared above __root, because object properties initialize in
 * source order.
 */
package com.selrano.descarga.data.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.ChangePlanErrorReason
import com.selrano.descarga.data.type.ChangePlanStatus
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLString

object ChangePlanIapMutationSelections {
    /**
     * Subfields of ChangePlanStatus. Only success is wrapped in notNull(), so errorReason and
     * message are typed nullable.
     */
    private val changePlanIap: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "errorReason",
            type = ChangePlanErrorReason.type
        ).build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        ).build()
    )
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "changePlanIap",
            type = ChangePlanStatus.type.notNull()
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
            changePlanIap
        ).build()
    )
}
