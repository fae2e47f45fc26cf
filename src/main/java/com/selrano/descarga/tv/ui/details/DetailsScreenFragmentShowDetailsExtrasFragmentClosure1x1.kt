/*
 * Works as a two-argument function value that hands the chosen video and its track position
 * straight to the fragment's playTrailer.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.domain.dtos.uipage.VideoDto

internal class DetailsScreenFragmentShowDetailsExtrasFragmentClosure1x1(private val fragment: DetailsScreenFragment) : (VideoDto, Int) -> Unit {

    override fun invoke(video: VideoDto, trackPosition: Int) {
        fragment.playTrailer(video, trackPosition)
    }
}
