/*
 * Declares the schema object type UiHeroFeatureConnection, recorded as implementing the Connection
 * interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiHeroFeatureConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("UiHeroFeatureConnection").interfaces(listOf(Connection.type)).build()
  }
}
