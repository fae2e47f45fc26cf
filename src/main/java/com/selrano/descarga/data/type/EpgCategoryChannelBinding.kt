/*
 * Holds the Apollo object-type descriptor for EpgCategoryChannelBinding, which lists no
 * implemented interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgCategoryChannelBinding {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EpgCategoryChannelBinding").build()
  }
}
