/*
 * Schema descriptor for the GraphQL object UiNavigationSection, built with no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiNavigationSection {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiNavigationSection").build()
    }
}
