/*
 * Maps a RatingDto to its ratingValue, giving an empty string when that value is null.
 */
package com.selrano.descarga.tv.models

import com.selrano.descarga.domain.dtos.series.RatingDto

internal object HeroContentFactoryCreateLiveHeroContentClosure : (RatingDto) -> CharSequence {
    override fun invoke(rating: RatingDto): CharSequence {
        return rating.ratingValue ?: ""
    }
}
