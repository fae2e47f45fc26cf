package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The final status of the subscription creation request.
 */
class CreateCarrierSubscriptionStatus {
  /**
   * Holds only the schema type name used to identify the carrier result object.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CreateCarrierSubscriptionStatus").build()
  }
}
