/*
 * Schema descriptor for the GraphQL object UiPage, built with no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiPage {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiPage").build()
    }
}
