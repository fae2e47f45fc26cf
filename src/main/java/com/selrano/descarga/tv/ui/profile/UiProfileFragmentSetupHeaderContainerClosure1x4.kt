/*
 * Singleton function turning a TextPartDto into its title with surrounding whitespace trimmed.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.domain.dtos.common.TextPartDto

internal object UiProfileFragmentSetupHeaderContainerClosure1x4 : (TextPartDto) -> CharSequence {
    override fun invoke(it: TextPartDto): CharSequence = it.title.trim()
}
