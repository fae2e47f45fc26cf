package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The final status of the subscription creation request.
 */
class CreateIAPSubscriptionStatus {
  /**
   * Holds only the schema type name used to identify the IAP result object.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CreateIAPSubscriptionStatus").build()
  }
}
