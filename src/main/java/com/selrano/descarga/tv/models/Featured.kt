/*
 * Hero variant holding a title, empty by default, and a required sponsorLogoUrl.
 */
package com.selrano.descarga.tv.models

data class Featured(
    val title: String = "",
    val sponsorLogoUrl: String
): HeroContent()
