package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the form label.
 *
 * @property styles text format.
 * @property text form label.
 */
data class FormLeadEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
