/*
 * Describes the UiAccountSuccess object type and records, through the builder's interfaces list,
 * that it implements UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * represents account success
 */
class UiAccountSuccess {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UiAccountSuccess")
                .interfaces(listOf(   
                UiModule.type
                )).build()
    }
}
