/*
 * Wraps one carousel card with its paging cursor and converts it into the uipage ContentsEdgeDto
 * shape.
 */
package com.selrano.descarga.domain.dtos.asyncarousels

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto

data class AsyncCarouselEdgeDto(
        val cursor: String = "",
        val node: UIVideoCardDto = UIVideoCardDto(
            clickTrackingJson = JsonObject()
        ),
        val recommendationEngine: String?
) {
    /**
     * Copies the card's video, three images, title and tracking JSON into a ContentNodeDto and
     * keeps the cursor, but recommendationEngine is not carried over.
     */
    fun mapToContentEdgeDto(): ContentsEdgeDto {
        return ContentsEdgeDto(
                node = ContentNodeDto(
                        video = node.video,
                        image = node.image,
                        heroImage = node.heroImage,
                        logoImage = node.logoImage,
                        title = node.title,
                        clickTrackingJson = node.clickTrackingJson
                ),
                cursor = cursor
        )
    }
}
