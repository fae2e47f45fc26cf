/*
 * Describes the GraphQL object type Mutation through a companion ObjectType; the class itself has
 * no members.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

// ====================================================
// Other type specifications
// ====================================================

class Mutation {
    companion object {
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
