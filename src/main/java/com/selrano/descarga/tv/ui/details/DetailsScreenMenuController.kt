/*
 * Keeps the details-screen menu entries and builds one Epoxy item view per entry, requesting a
 * rebuild after each list change. updateDetailsMenu replaces the list, while updateMenuWithCW and
 * enableRestartButton edit it, so those two only act on a list that has already been built. Focus
 * callbacks and play set a shared focus index that is read while building, and clicks and play
 * call the same listener, which onDestroy clears.
 */
package com.selrano.descarga.tv.ui.details

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.tv.helpers.DetailsMenuHelper.DetailsMenuItem
import com.selrano.descarga.tv.helpers.DetailsMenuHelper.MenuItemType.CONTINUE_WATCHING
import com.selrano.descarga.tv.helpers.DetailsMenuHelper.MenuItemType.PLAY_FROM_BEGINNING
import com.selrano.descarga.tv.helpers.DetailsMenuHelper.MenuItemType.PLAY_NOW
import com.selrano.descarga.tv.helpers.DetailsMenuHelper.createDetailsMenu
import com.selrano.descarga.tv.helpers.DetailsMenuHelper.getCWMenuItems
import com.selrano.descarga.tv.ui.views.DetailsScreenMenuItemView_

class DetailsScreenMenuController(
    private val glideRequestManager: RequestManager,
    private var itemSelectedListener: ((DetailsMenuItem) -> Unit)? = null
) : EpoxyController() {

    /**
     * Not reset when the list shrinks, so an index past the end marks no item as focused.
     */
    internal var currentFocusedIndex = 0

    private var detailsMenuItems = listOf<DetailsMenuItem>()

    fun updateDetailsMenu(
        isVideoReady: Boolean,
        contentType: VideoType,
        position: Int?,
        completed: Boolean?,
        hasSeasons: Boolean,
        hasSimilarVideos: Boolean,
        hasDetails: Boolean,
        hasTrailer: Boolean,
        requiresSub: Boolean? = false
    ) {
        // Replaces every item, so changes made earlier by updateMenuWithCW or enableRestartButton
        // are lost until they are applied again.
        detailsMenuItems =
            createDetailsMenu(
                isVideoReady,
                contentType,
                position,
                completed,
                hasSeasons,
                hasSimilarVideos,
                hasDetails,
                hasTrailer,
                requiresSub
            )
        requestModelBuild()
    }

    fun updateMenuWithCW(requiresSub: Boolean) {
        // Only a leading PLAY_NOW entry is swapped out; if it is absent or not first, the menu is
        // left as it is and no rebuild is requested.
        val containsPlayNow =
            detailsMenuItems.firstOrNull()?.type == PLAY_NOW

        if (containsPlayNow) {
            val tempList = detailsMenuItems.toMutableList()
            tempList.removeFirst()
            tempList.addAll(
                0,
                getCWMenuItems(requiresSub)
            )
            detailsMenuItems = tempList
            requestModelBuild()
        }
    }

    fun enableRestartButton() {
        detailsMenuItems = detailsMenuItems.map {
            // Edits the existing item objects in place, since map returns the same instances.
            if (it.type == PLAY_FROM_BEGINNING) it.enabled = true
            it
        }
        requestModelBuild()
    }

    fun play() {
        // Picks the playback entry by priority: CONTINUE_WATCHING, then PLAY_NOW, then
        // PLAY_FROM_BEGINNING; if none is present, nothing happens.
        var watchItem = detailsMenuItems.firstOrNull { it.type == CONTINUE_WATCHING }

        if (watchItem == null) {
            watchItem = detailsMenuItems.firstOrNull { it.type == PLAY_NOW }
        }

        if (watchItem == null) {
            watchItem = detailsMenuItems.firstOrNull { it.type == PLAY_FROM_BEGINNING }
        }

        watchItem?.let { item ->
            currentFocusedIndex = detailsMenuItems.indexOf(item)
            itemSelectedListener?.invoke(item)
        }
    }

    override fun buildModels() {
        detailsMenuItems.forEachIndexed { index, menuItem ->
            DetailsScreenMenuItemView_()
                .id("details_menu_$index")
                .itemFocused(index == currentFocusedIndex)
                .textRes(menuItem.title)
                .iconRes(menuItem.icon)
                .enabled(menuItem.enabled)
                .clickListener { itemSelectedListener?.invoke(menuItem) }
                .focusListener { currentFocusedIndex = index }

                .glideRequestManager(glideRequestManager)
                .addTo(this)
        }
    }

    fun onDestroy() {
        itemSelectedListener = null
    }
}
