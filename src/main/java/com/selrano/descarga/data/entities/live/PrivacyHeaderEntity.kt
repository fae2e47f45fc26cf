/*
 * Data-class equality compares both text and styles, so two headers whose lists hold equal
 * elements are equal.
 */
package com.selrano.descarga.data.entities.live

data class PrivacyHeaderEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
