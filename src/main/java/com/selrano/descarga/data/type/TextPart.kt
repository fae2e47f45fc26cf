/*
 * Exposes only the TextPart object's schema descriptor, with no fields of its own.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An individual text part
 */
class TextPart {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "TextPart").build()
    }
}
