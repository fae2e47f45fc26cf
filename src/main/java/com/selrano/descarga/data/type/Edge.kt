/*
 * Exposes the Apollo interface descriptor that EpgCategoryEdge and EpgCategoryChannelBindingEdge
 * list as implemented.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * A generic Edge connection.
 */
class Edge {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Edge").build()
  }
}
