package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the end of game label.
 *
 * @property styles lead text format.
 * @property text lead text.
 */
data class EndGameLeadEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
