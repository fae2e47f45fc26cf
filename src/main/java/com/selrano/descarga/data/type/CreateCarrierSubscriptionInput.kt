package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

/**
 * An input object for creating carrier subscription.
 */
data class CreateCarrierSubscriptionInput(
  /**
   * The plan id to subscribe
   */
  val planId: String,
  /**
   * The token to create the subscription in the carrier.
   */
  val token: String,
  /**
   * The subscription source.
   */
  val source: SourceSubscription,
  /**
   * Additional metadata attached to a carrier subscription, if any.
   */
  val additionalData: Optional<Any?> = Optional.Absent,
)
