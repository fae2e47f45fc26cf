package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the end of game header.
 *
 * @property styles header text format.
 * @property text header text.
 */
data class EndGameHeaderEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
