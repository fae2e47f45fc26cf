/*
 * Exposes the GraphQL object type PaymentPromoData as a companion ObjectType, nothing else.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A payment promo data
 */
class PaymentPromoData {
    companion object {
        val type: ObjectType = ObjectType.Builder("PaymentPromoData").build()
    }
}
