/*
 * Sealed HeroContent subtype grouping three variants, so a when can match them together apart from
 * Featured and FullHero; every field is an empty-default string.
 */
package com.selrano.descarga.tv.models

sealed class Generic : HeroContent() {
    data class Default(
        val title: String = "",
        val iconUrl: String = "",
        val genre: String = "",
        val rating: String = "",
        val copyrightYear: String = "",
        val description: String = ""
    ) : Generic()

    /**
     * iconUrl comes before title here, unlike Default, so positional calls differ.
     */
    data class ContinueWatching(
        val iconUrl: String = "",
        val title: String = "",
        val firstText: String = "",
        val secondText: String = ""
    ) : Generic()

    data class Sports(
        val title: String = "",
        val subtitle: String = "",
        val localTeamLogoUrl: String = "",
        val awayTeamLogoUrl: String = ""
    ) : Generic()
}
