/*
 * Lays out the createIAPSubscriptionV2 mutation as Apollo Kotlin CompiledSelection values: one
 * root field that takes an input argument, plus the three subfields requested from its
 * CreateIAPSubscriptionStatus result.
 */
package com.selrano.descarga.data.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.CreateIAPSubscriptionStatus
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.SubscriptionErrorReason

object CreateIAPSubscriptionMutationSelections {
    /**
     * Selection for the V2 root field. success is the only non-null member, so errorReason and
     * transactionId are typed nullable.
     */
    private val createIAPSubscriptionV2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "errorReason",
            type = SubscriptionErrorReason.type
        ).build(),
        CompiledField.Builder(
            name = "transactionId",
            type = GraphQLString.type
        ).build()
    )
    /**
     * CompiledVariable(name = "input") binds the argument input to the operation's input variable,
     * and here both names are the same. The field name string carries the V2 suffix, which the
     * object name does not.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createIAPSubscriptionV2",
            type = CreateIAPSubscriptionStatus.type.notNull()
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
            createIAPSubscriptionV2
        ).build()
    )
}
