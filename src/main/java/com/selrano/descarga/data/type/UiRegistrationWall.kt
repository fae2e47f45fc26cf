/*
 * Schema descriptor for the GraphQL object UiRegistrationWall, declared as implementing UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiRegistrationWall {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiRegistrationWall")
        .interfaces(listOf(UiModule.type)).build()
    }
}
