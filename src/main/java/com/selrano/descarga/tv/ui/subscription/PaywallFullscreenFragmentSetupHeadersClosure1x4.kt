package com.selrano.descarga.tv.ui.subscription

import com.selrano.descarga.domain.dtos.common.TextPartDto

/** Maps a text part to its title. */
internal object PaywallFullscreenFragmentSetupHeadersClosure1x4 : (TextPartDto) -> CharSequence {

    /**
     * The title is passed through unchanged, keeping any surrounding whitespace.
     */
    override fun invoke(part: TextPartDto): CharSequence = part.title
}
