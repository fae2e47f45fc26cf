/*
 * Wraps one optional raw string value, which defaults to empty.
 */
package com.selrano.descarga.domain.dtos.profile

data class ProfileIconColorDto(
    val rawValue: String? = ""
)
