package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the form title.
 *
 * @property styles text format.
 * @property text form title.
 */
data class FormHeaderEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
