/*
 * Carries a sponsor's logo image, which may be null.
 */
package com.selrano.descarga.data.entities

import com.selrano.descarga.domain.dtos.uipage.ImageDto

class SponsorMetadataEntity(
    val logoImage: ImageDto?
)
