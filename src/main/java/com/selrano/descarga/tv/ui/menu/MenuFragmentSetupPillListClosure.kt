/*
 * Turns a navigation item into its text for display, giving an empty string when the text is null.
 */
package com.selrano.descarga.tv.ui.menu

import com.selrano.descarga.domain.dtos.NavigationItemDto

internal object MenuFragmentSetupPillListClosure : Function1<NavigationItemDto, String> {

    override fun invoke(item: NavigationItemDto): String {
        return item.text.orEmpty()
    }

}
