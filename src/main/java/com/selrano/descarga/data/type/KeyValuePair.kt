/*
 * Holds no instance data, only a companion descriptor for the GraphQL object type KeyValuePair.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

// ====================================================
// Type specifications
// ====================================================

/**
 * A Key-Value mapping
 */
class KeyValuePair {
    companion object {
        /**
         * Built without any interfaces.
         */
        val type: ObjectType = ObjectType.Builder("KeyValuePair").build()
    }
}
