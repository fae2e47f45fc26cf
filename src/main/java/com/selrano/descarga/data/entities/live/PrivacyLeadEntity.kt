/*
 * Both properties are mutable and default to null, so a no-argument instance holds neither text
 * nor styles.
 */
package com.selrano.descarga.data.entities.live

data class PrivacyLeadEntity(
    var styles: List<String>? = null,
    var text: String? = null
)
