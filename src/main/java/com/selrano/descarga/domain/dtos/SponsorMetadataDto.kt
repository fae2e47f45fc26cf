/*
 * Holds an optional sponsor logo image, which defaults to null.
 */
package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class SponsorMetadataDto(
    val imageLogo: ImageDto? = null
)
