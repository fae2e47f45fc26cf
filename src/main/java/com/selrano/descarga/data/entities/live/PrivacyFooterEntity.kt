/*
 * Nullable text with a list of style strings; both default to null rather than to empty values.
 */
package com.selrano.descarga.data.entities.live

data class PrivacyFooterEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
