/*
 * Describes the SignedVideoStream union, whose members are the AktaVideoStream and
 * JarvisVideoStream types.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.UnionType

@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
class SignedVideoStream {
  companion object {
    val type: UnionType = UnionType("SignedVideoStream", AktaVideoStream.type,
        JarvisVideoStream.type)
  }
}
