/*
 * Hero variant of seven strings, all defaulting to empty, so any subset can be passed by name.
 */
package com.selrano.descarga.tv.models

data class FullHero(
    val title: String = "",
    val iconUrl: String = "",
    val genre: String = "",
    val rating: String = "",
    val copyrightYear: String = "",
    val description: String = "",
    val sponsorLogoUrl: String = ""
) : HeroContent()
