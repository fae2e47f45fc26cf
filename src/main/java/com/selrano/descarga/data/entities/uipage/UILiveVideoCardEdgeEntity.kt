/*
 * Pairs an optional live video card node with a cursor string.
 */
package com.selrano.descarga.data.entities.uipage

data class UILiveVideoCardEdgeEntity(
    val cursor: String = "",
    val node: UILiveVideoCardEntity? = null
)
