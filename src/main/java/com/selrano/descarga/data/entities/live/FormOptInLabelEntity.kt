package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the OPT-IN label.
 *
 * @property styles style of text.
 * @property text OPT-IN label text.
 */
data class FormOptInLabelEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
