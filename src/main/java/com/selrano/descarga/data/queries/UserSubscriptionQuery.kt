package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.UserSubscriptionQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.UserSubscriptionQuerySelections
import com.selrano.descarga.data.type.SubscriptionState

/**
 * Reads the signed-in user's active subscription (state, source, plan); it takes no variables.
 */
class UserSubscriptionQuery() : Query<UserSubscriptionQuery.Data> {
  // Without variables every instance is the same request, so instances compare by class.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Kept in step with equals: every instance has the same hash, because every instance is equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Apollo uses this id to identify the operation, for example for persisted queries, so it must
   * correspond to OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares no variables.
  }

  /**
   * Parses only the "data" object, and its nesting (Data, UserSubscription, ActiveSubscription)
   * follows the document's selection.
   */
  override fun adapter(): Adapter<Data> = UserSubscriptionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(UserSubscriptionQuerySelections.__root)
      .build()

  data class Data(
    val userSubscription: UserSubscription?,
  ) : Query.Data

  data class UserSubscription(
    val activeSubscription: ActiveSubscription?,
  )

  data class ActiveSubscription(
    val state: SubscriptionState?,
    val source: String?,
    val plan: Plan?,
    val uuid: String?,
  )

  /**
   * Plan's fields are non-null, so once plan is present, name and currency are set; paymentOptions
   * can still be an empty list.
   */
  data class Plan(
    val paymentOptions: List<PaymentOption>,
    val name: String,
    val currency: String,
  )

  data class PaymentOption(
    val planId: String,
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT exactly as written below; it must change with the document.
     */
    const val OPERATION_ID: String =
        "dec635b3dbbc032417b326900d6fae07c47a4789f31a4cbf06e84b39a7ef9615"

    /**
     * Field order and spacing here are part of the hashed text, so edit this string and
     * OPERATION_ID together.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query UserSubscription { userSubscription { activeSubscription { state source plan { " +
        "paymentOptions { planId } name currency } uuid } } }"

    const val OPERATION_NAME: String = "UserSubscription"
  }
}
