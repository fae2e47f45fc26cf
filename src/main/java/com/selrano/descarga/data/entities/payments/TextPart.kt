/*
 * Immutable text fragment with its styles and a link defaulting to empty.
 */
package com.selrano.descarga.data.entities.payments

import com.selrano.descarga.domain.dtos.common.TextPartStyleDto

data class TextPart(
    val title: String,
    val style: List<TextPartStyleDto>,
    val link: String = ""
)
