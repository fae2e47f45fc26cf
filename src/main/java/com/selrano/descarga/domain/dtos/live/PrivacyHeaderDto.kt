/*
 * Header text with its style names; both are nullable and null unless set.
 */
package com.selrano.descarga.domain.dtos.live

data class PrivacyHeaderDto(
    var styles: List<String>? = null,
    var text: String? = null
)
