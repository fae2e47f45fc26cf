/*
 * The three styles a TextPartDto can list for its text.
 */
package com.selrano.descarga.domain.dtos.common

enum class TextPartStyleDto {
    STRONG,
    STRIKETHROUGH,
    DEFAULT
}
