package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

/**
 * An input object for creating IAP subscription.
 */
data class CreateIAPSubscriptionInput(
  /**
   * The plan id to subscribe
   */
  val planId: String,
  /**
   * The token to create the subscription in the IAP store.
   */
  val token: String,
  /**
   * The subscription source.
   */
  val source: SourceSubscription,
  /**
   * Additional metadata attached to a IAP subscription, if any.
   */
  val additionalData: Optional<Any?> = Optional.Absent,
  /**
   * The coupon code to provide for the IAP subscription, if any.
   */
  val couponCodes: Optional<List<String>?> = Optional.Absent,
)
