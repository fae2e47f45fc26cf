/*
 * Exposes the GraphQL object type PaymentOption as a companion ObjectType descriptor.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A payment option
 */
class PaymentOption {
    companion object {
        val type: ObjectType = ObjectType.Builder("PaymentOption").build()
    }
}
