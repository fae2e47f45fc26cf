/*
 * Exposes only the SubscriptionPlan object's schema descriptor and holds no fields.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionPlan {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "SubscriptionPlan").build()
    }
}
