package com.selrano.descarga.tv.ui.subscription

import com.selrano.descarga.domain.dtos.common.TextPartDto

/** Maps a text part to its trimmed title. */
internal object PaywallFullscreenFragmentSetupHeadersClosure1x3 : (TextPartDto) -> CharSequence {

    /**
     * Trimming drops leading and trailing whitespace, so a blank title maps to an empty sequence.
     */
    override fun invoke(part: TextPartDto): CharSequence = part.title.trim()
}
