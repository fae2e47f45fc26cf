/*
 * Registers IconAsset as a plain GraphQL object type that declares no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class IconAsset {
  companion object {
    val type = ObjectType.Builder("IconAsset").build()
  }
}
