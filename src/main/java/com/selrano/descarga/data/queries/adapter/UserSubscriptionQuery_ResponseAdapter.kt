/*
 * Converts the user-subscription query's JSON into nested UserSubscriptionQuery values and back.
 * The chain runs Data → userSubscription → activeSubscription → (state, source, plan, uuid) →
 * Plan's payment options, name and currency → PaymentOption's planId. Outer levels wrap inner
 * adapters with obj() for the braces and nullable() where a JSON null is allowed.
 * userSubscription, activeSubscription and every ActiveSubscription field may be null. All Plan
 * and PaymentOption fields are required and fail at !! when absent.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.UserSubscriptionQuery
import com.selrano.descarga.data.type.SubscriptionState
import com.selrano.descarga.data.type.adapter.SubscriptionState_ResponseAdapter

object UserSubscriptionQuery_ResponseAdapter {

  object Data : Adapter<UserSubscriptionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSubscriptionQuery.Data {
      var _userSubscription: UserSubscriptionQuery.UserSubscription? = null
      // selectName returns the index of the next key in RESPONSE_NAMES and passes over other keys.
      // It returns -1 at the object's end, which stops the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null before obj() is reached. A missing key
          // also leaves the variable null, so both cases give Data with no subscription.
          0 -> _userSubscription = UserSubscription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserSubscriptionQuery.Data(
        userSubscription = _userSubscription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSubscriptionQuery.Data,
    ) {
      // Only the name/value pair is written here; the braces come from outside this method, and a
      // null userSubscription is written as JSON null.
      writer.name("userSubscription")
      UserSubscription.obj().nullable().toJson(writer,
          customScalarAdapters, value.userSubscription)
    }
  }

  object UserSubscription : Adapter<UserSubscriptionQuery.UserSubscription> {
    val RESPONSE_NAMES: List<String> = listOf("activeSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSubscriptionQuery.UserSubscription {
      var _activeSubscription: UserSubscriptionQuery.ActiveSubscription? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null activeSubscription gives a UserSubscription whose activeSubscription
          // is null, so the result can be null at two nested levels.
          0 -> _activeSubscription = ActiveSubscription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserSubscriptionQuery.UserSubscription(
        activeSubscription = _activeSubscription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSubscriptionQuery.UserSubscription,
    ) {
      writer.name("activeSubscription")
      ActiveSubscription.obj().nullable().toJson(writer,
          customScalarAdapters, value.activeSubscription)
    }
  }

  object ActiveSubscription : Adapter<UserSubscriptionQuery.ActiveSubscription> {
    val RESPONSE_NAMES: List<String> = listOf("state", "source", "plan", "uuid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSubscriptionQuery.ActiveSubscription {
      var _state: SubscriptionState? = null
      var _source: String? = null
      var _plan: UserSubscriptionQuery.Plan? = null
      var _uuid: String? = null
      // Keys may arrive in any order. With only {"uuid": "x"} present, state, source and plan stay
      // null and the object is still built, because no field here uses !!.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable(), so a JSON null state becomes null without
          // reaching SubscriptionState_ResponseAdapter.
          0 -> _state = SubscriptionState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _plan = Plan.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserSubscriptionQuery.ActiveSubscription(
        state = _state,
        source = _source,
        plan = _plan,
        uuid = _uuid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSubscriptionQuery.ActiveSubscription,
    ) {
      // All four keys are written every time in this order, including keys whose value is null.
      writer.name("state")
      SubscriptionState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("plan")
      Plan.obj().nullable().toJson(writer, customScalarAdapters, value.plan)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    }
  }

  object Plan : Adapter<UserSubscriptionQuery.Plan> {
    val RESPONSE_NAMES: List<String> = listOf("paymentOptions", "name", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSubscriptionQuery.Plan {
      var _paymentOptions: List<UserSubscriptionQuery.PaymentOption>? = null
      var _name: String? = null
      var _currency: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its elements are wrapped in nullable(), so each element must be
          // an object that PaymentOption reads.
          0 -> _paymentOptions = PaymentOption.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A Plan missing paymentOptions, name or currency throws at the matching !!. The exception
      // propagates up through ActiveSubscription instead of leaving plan null.
      return UserSubscriptionQuery.Plan(
        paymentOptions = _paymentOptions!!,
        name = _name!!,
        currency = _currency!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSubscriptionQuery.Plan,
    ) {
      writer.name("paymentOptions")
      PaymentOption.obj().list().toJson(writer, customScalarAdapters, value.paymentOptions)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }

  object PaymentOption : Adapter<UserSubscriptionQuery.PaymentOption> {
    val RESPONSE_NAMES: List<String> = listOf("planId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserSubscriptionQuery.PaymentOption {
      var _planId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // planId is a required string, so an empty payment option object {} fails at the !!
          // below.
          0 -> _planId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserSubscriptionQuery.PaymentOption(
        planId = _planId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSubscriptionQuery.PaymentOption,
    ) {
      writer.name("planId")
      StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    }
  }
}
