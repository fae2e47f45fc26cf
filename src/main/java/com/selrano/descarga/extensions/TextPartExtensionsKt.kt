/*
 * Joins the titles of text parts with newlines, or returns the fallback when the list is empty or
 * its first title is blank.
 */
package com.selrano.descarga.extensions

import com.selrano.descarga.domain.dtos.common.TextPartDto

fun List<TextPartDto>?.whenNullOrEmpty(fallback: String?): String? {
    return if (this.checkTextPartIsValid())
        this?.buildString()
    else
        fallback
}

private fun List<TextPartDto>?.checkTextPartIsValid() = !this.isNullOrEmpty() && !this.first().title.isBlank()

private fun List<TextPartDto>.buildString() = joinToString("\n") { it.title }
