/*
 * Registers JarvisVideoStreamDynamicAdProvider as a plain GraphQL object type that declares no
 * interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class JarvisVideoStreamDynamicAdProvider {
  companion object {
    val type = ObjectType.Builder("JarvisVideoStreamDynamicAdProvider").build()
  }
}
