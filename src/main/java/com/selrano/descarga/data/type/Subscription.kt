/*
 * Carries only the Subscription object's schema descriptor; the class has no fields.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class Subscription {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Subscription").build()
    }
}
