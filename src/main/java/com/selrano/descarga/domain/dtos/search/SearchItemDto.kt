/*
 * Wraps one search result that may hold a channel item, a vod item, a sport item or several of
 * these, and reads id, title, badges, type and images from whichever is present. Each getter
 * applies its own precedence: id and title try the channel item first, while assets and badges
 * take the vod item's non-null list first. The horizontal image picks a link by role and then
 * falls back to the last asset.
 */
package com.selrano.descarga.domain.dtos.search

import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.ImageRole
import com.selrano.descarga.domain.dtos.uipage.VideoDto

data class SearchItemDto(
    var epgItem: EpgChannelDto? = null,
    var vodItem: VideoDto? = null,
    var liveItem: SportsEventDto? = null,
) {
    // First non-null item, fixed at construction time
    val video: Any? = vodItem ?: epgItem ?: liveItem

    fun isChannel(): Boolean {
        return epgItem != null
    }
    fun isVod(): Boolean {
        return vodItem != null
    }
    fun isSport(): Boolean {
        return liveItem != null
    }

    /**
     * When the vod list is null and a channel item exists, the channel's list is returned even if
     * it is null, so the tournament assets are read only when neither item exists.
     */
    fun getImageAssets(): List<ImageDto>? {
        vodItem?.imageAssets?.let { return it }
        // A present channel item wins even when it has no assets
        val epg = epgItem
        return if (epg != null) epg.imageAssets else liveItem?.tournament?.imageAssets
    }

    fun getVideoType(): VideoType {
        return vodItem?.videoType ?: VideoType.UNKNOWN
    }

    fun getBadges(): List<BadgeType>? {
        vodItem?.badges?.let { return it }
        // A present channel item wins even when it has no badges
        val epg = epgItem
        return if (epg != null) epg.badges else liveItem?.badges
    }

    /**
     * A null channel id falls through to the vod item's id and then to the live item's id, rather
     * than stopping at the first present item.
     */
    fun getId(): String? {
        return epgItem?.id ?: vodItem?.id ?: liveItem?.id
    }

    fun getTitle(): String? {
        return epgItem?.title ?: vodItem?.title ?: liveItem?.name
    }

    /**
     * Unlike getImageAssets, this tries the channel item first, and a null list here does not fall
     * through to the next item.
     */
    private fun getImageAssetsBasedOnType(): List<ImageDto>? {
        return when {
            isChannel() -> epgItem?.imageAssets
            isVod() -> vodItem?.imageAssets
            isSport() -> liveItem?.tournament?.imageAssets
            else -> null
        }
    }

    private fun getImageLinkByRole(
        imageRole: ImageRole,
    ): String? {
        return getImageAssetsBasedOnType()?.firstOrNull { ImageRole.fromValue(it.imageRole) == imageRole }?.link
    }

    fun getHorizontalImageLink(): String {
        // Sport items look only for the tournament card background, while all other items try the
        // horizontal poster and then the hero.
        val rolePriorities = if(isSport()) listOf(
            ImageRole.TOURNAMENT_CARD_BACKGROUND,
        ) else listOf(
            ImageRole.HORIZONTAL_POSTER,
            ImageRole.HORIZONTAL_HERO,
        )
        // The sequence stops at the first role that yields a link. With both channel and vod items
        // present and no role match in the channel assets, the fallback returns the vod item's
        // last asset link, or an empty string if there is none.
        return rolePriorities.asSequence().mapNotNull { role ->
            getImageLinkByRole(role)
        }.firstOrNull() ?: getImageAssets()?.lastOrNull()?.link ?: ""
    }
}
