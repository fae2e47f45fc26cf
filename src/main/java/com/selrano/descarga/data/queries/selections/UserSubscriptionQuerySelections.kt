/*
 * Describes the selection tree of a query for the user's current subscription: its state, source,
 * uuid and plan. The plan carries a name, a currency and the planId of each payment option.
 * Nothing here takes arguments or uses fragments. The nesting runs from __root through
 * __userSubscription, __activeSubscription and __plan down to __paymentOptions, each declared
 * after the list it contains.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString

public object UserSubscriptionQuerySelections {
  /**
   * Each payment option contributes only its planId, a non-null ID.
   */
  private val __paymentOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "planId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * paymentOptions is [PaymentOption!]!, so neither the list nor its elements may be null. name
   * and currency are non-null strings.
   */
  private val __plan: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paymentOptions",
      type =
          com.selrano.descarga.data.type.PaymentOption.type.notNull().list().notNull()
    ).selections(__paymentOptions).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every field at this level is nullable: state, source, plan and uuid may each come back as
   * null. plan's nested fields are selected only when plan is present.
   */
  private val __activeSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "state",
      type = com.selrano.descarga.data.type.SubscriptionState.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "plan",
      type = com.selrano.descarga.data.type.SubscriptionPlan.type
    ).selections(__plan).build(),
    CompiledField.Builder(
      name = "uuid",
      type = GraphQLID.type
    ).build()
  )

  /**
   * activeSubscription is a nullable Subscription, so a user with no active subscription can yield
   * null here.
   */
  private val __userSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activeSubscription",
      type = com.selrano.descarga.data.type.Subscription.type
    ).selections(__activeSubscription).build()
  )

  /**
   * The query's single root field, userSubscription, is itself nullable and takes no arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userSubscription",
      type = com.selrano.descarga.data.type.UserSubscription.type
    ).selections(__userSubscription).build()
  )
}
