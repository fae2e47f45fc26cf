/*
 * Defines the actions a context submenu can produce, each carrying one item id. Because the class
 * is sealed, a when over it can be exhaustive. Because it is Parcelable, an action can be stored
 * in a Bundle.
 */
package com.selrano.descarga.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ContextSubMenuAction: Parcelable {
    @Parcelize
    data class WatchNow(val id: String): ContextSubMenuAction()

    @Parcelize
    data class AddToWatchlist(val id: String): ContextSubMenuAction()

    @Parcelize
    data class RemoveFromWatchlist(val id: String): ContextSubMenuAction()

    @Parcelize
    data class MoreInfo(val id: String): ContextSubMenuAction()

    @Parcelize
    data class Download(val id: String): ContextSubMenuAction()

    @Parcelize
    data class Share(val id: String): ContextSubMenuAction()
}
