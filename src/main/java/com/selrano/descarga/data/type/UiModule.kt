/*
 * Declares UiModule as a schema interface type that the carousel and inline types list.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.InterfaceType

class UiModule {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("UiModule").build()
  }
}
