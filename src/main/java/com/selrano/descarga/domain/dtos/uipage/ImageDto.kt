/*
 * Carries an image's media type, link and role as nullable strings defaulting to empty.
 */
package com.selrano.descarga.domain.dtos.uipage

data class ImageDto (
        val mediaType: String? = "",

        val link: String? = "",

        val imageRole: String? = ""
)
