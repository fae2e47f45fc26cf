/*
 * Maps a content item's domain badge types to the badge view variants to show, in a fixed order,
 * with NONE when nothing matches.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.ui.views.BadgeViewVariantType

object BadgeTagHelper {
/**
 * Output order follows the checks below, not the input order: [FREE, PREMIUM] gives [PREMIUM,
 * FREE]. Because contains is used, repeated input entries don't change the result.
 */
fun getBadgeViewVariant(badges: List<BadgeType>?): List<BadgeViewVariantType> {
    return if (badges.isNullOrEmpty())
        listOf(BadgeViewVariantType.NONE)
    else {
        val badgeList = ArrayList<BadgeViewVariantType>()

        if (badges.contains(BadgeType.NEW_EPISODES))
            badgeList.add(BadgeViewVariantType.NEW_EPISODES)

        if (badges.contains(BadgeType.AD_SUPPORTED))
            badgeList.add(BadgeViewVariantType.WITH_ADS)

        if (badges.contains(BadgeType.VIX_PLUS))
            badgeList.add(BadgeViewVariantType.VIX_PLUS)

        if (badges.contains(BadgeType.PREMIUM))
            badgeList.add(BadgeViewVariantType.PREMIUM)

        if (badges.contains(BadgeType.FREE_EPISODES))
            badgeList.add(BadgeViewVariantType.FREE_EPISODES)

        if (badges.contains(BadgeType.FREE_EPISODE))
            badgeList.add(BadgeViewVariantType.FREE_EPISODE)

        if (badges.contains(BadgeType.NEW_EPISODES))
            badgeList.add(BadgeViewVariantType.NEW_EPISODES)

        if (badges.contains(BadgeType.FREE))
            badgeList.add(BadgeViewVariantType.FREE)

        // Input holding only unchecked types yields NONE, the same as null or empty input.
        if (badgeList.isEmpty()) listOf(BadgeViewVariantType.NONE) else badgeList
    }
}

}
