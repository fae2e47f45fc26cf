/*
 * Maps a takeover lead to its display text, giving an empty string when the text is null.
 */
package com.selrano.descarga.tv.ui.liveplus

import com.selrano.descarga.domain.dtos.live.TakeoverLeadDto

internal object LivePlusScreenFragmentLoadDataClosure :
    Function1<TakeoverLeadDto, CharSequence> {
    override fun invoke(lead: TakeoverLeadDto): CharSequence {
        return lead.text.orEmpty()
    }

}
