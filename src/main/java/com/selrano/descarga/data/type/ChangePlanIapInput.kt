package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Input required to change user plan
 */
data class ChangePlanIapInput(
  val planId: String,
  val source: SourceSubscription,
  val sourceSku: String,
  val changeDirection: PlanChangeAvailabilityOptions,
  val token: Optional<String?> = Optional.Absent,
  val previousToken: Optional<String?> = Optional.Absent
)
