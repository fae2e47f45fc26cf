package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the align and scale of an image.
 *
 * @property focusX anchor horizontally.
 * @property focusY anchor vertically.
 * @property mode scale mode.
 */
data class FocusOptionsEntity(
    var focusX: String? = null,
    var focusY: String? = null,
    var mode: String? = null
)
