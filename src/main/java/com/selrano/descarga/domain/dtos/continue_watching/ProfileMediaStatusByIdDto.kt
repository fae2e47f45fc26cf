/*
 * Wrapper around a list of media-status items, empty by default.
 */
package com.selrano.descarga.domain.dtos.continue_watching

data class ProfileMediaStatusByIdDto (
    val list: List<ProfileMediaStatusByIdItemDto> = emptyList()
)
