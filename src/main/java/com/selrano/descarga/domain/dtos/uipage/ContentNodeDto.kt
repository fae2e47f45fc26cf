/*
 * Holds one content node's media and sponsor data, and picks an image link for each card layout.
 * The card helpers walk a fixed chain of nullable image fields and return the first non-null link.
 * They fall back last to the video's first image asset, or null if nothing is set. The logo helper
 * checks only the logo image, then the video's transparent logo.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.SponsorMetadataDto

data class ContentNodeDto(
    val video: VideoDto? = null,
    val image: ImageDto? = null,
    val heroImage: ImageDto? = null,
    val logoImage: ImageDto? = null,
    val title: String? = null,
    @Deprecated(message = "The API deprecated this field")
    val subTitle: String? = null,
    var sponsorLogo: String? = null,
    var clickTrackingJson: JsonObject,
    var sponsorMetadataDto: SponsorMetadataDto? = null
)

// news
fun ContentNodeDto.getImageLinkForNewsLandscapeCard(): String? = video?.snapshotImageLink
    ?: video?.horizontalPosterImageLink
    ?: video?.verticalPosterImageLink
    ?: image?.link
    ?: video?.imageAssets?.firstOrNull()?.link
fun ContentNodeDto.getImageLinkForNewsSquareCard(): String? = video?.squarePosterImageLink
    ?: video?.snapshotImageLink
    ?: video?.horizontalPosterImageLink
    ?: video?.verticalPosterImageLink
    ?: image?.link
    ?: video?.imageAssets?.firstOrNull()?.link

// landscape card
fun ContentNodeDto.getImageLinkForLandscapeCard(showAsEpisode: Boolean = false): String? =
    if (showAsEpisode) {
        // Episodes put the snapshot before the horizontal poster. Whichever branch runs, a null
        // result falls through to the vertical poster chain below.
        video?.snapshotImageLink
            ?: video?.horizontalPosterImageLink
    } else {
        video?.horizontalPosterImageLink
            ?: video?.snapshotImageLink
    } ?: video?.verticalPosterImageLink
    ?: image?.link
    ?: video?.imageAssets?.firstOrNull()?.link

// portrait card
fun ContentNodeDto.getImageLinkForPortraitCard(): String? {
    // A null video counts as not an episode. Only for episodes does the snapshot come before the
    // vertical poster.
    val showCover = video?.isEpisode() == true
    val episodeCoverImage = if (showCover) video?.snapshotImageLink else null

    return episodeCoverImage
        ?: video?.verticalPosterImageLink
        ?: video?.snapshotImageLink
        ?: video?.horizontalPosterImageLink
        ?: image?.link
        ?: video?.imageAssets?.firstOrNull()?.link
}

// logo
fun ContentNodeDto.getImageLinkForLogo(): String? = logoImage?.link ?: video?.logoTransparentImageLink
