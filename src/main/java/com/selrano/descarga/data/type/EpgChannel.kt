/*
 * Holds the Apollo object-type descriptor for EpgChannel, declaring no implemented interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class EpgChannel {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EpgChannel").build()
  }
}
