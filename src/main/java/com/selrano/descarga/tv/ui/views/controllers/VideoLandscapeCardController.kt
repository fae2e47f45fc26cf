/*
 * Builds one Epoxy card per video and sends each card's click, focus and bind events to listeners
 * given at construction. Assigning videos schedules a rebuild, and each rebuild clears
 * lastItemReached before the cards are added again. Binding the final card sets that flag and
 * fires the last-item listener. A click is reported as a video selection when label equals "Search
 * Results" and as a suggestion selection otherwise. After onDestroy clears the listeners, later
 * events are dropped.
 */
package com.selrano.descarga.tv.ui.views.controllers

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.presentation.interfaces.VideoItemSelectionListener
import com.selrano.descarga.tv.ui.views.ResizableLandscapeCardView_
import com.selrano.descarga.ui.views.BadgeViewVariantType

class VideoLandscapeCardController(
    private val glideRequestManager: RequestManager,
    private var onItemSelectionListener: VideoItemSelectionListener? = null,
    private var onItemFocusedListener: ((position: Int) -> Unit)? = null,
    private var onLastItemVisibilityListener: (() -> Unit)? = null,
    private val isUserSubscribed: Boolean
) : EpoxyController() {

    var videos: List<VideoDto> = emptyList()
        set(value) {
            field = value
            // Only a new list schedules buildModels; changing label does not rebuild, but clicks
            // read label when they happen, so a new label still applies.
            requestModelBuild()
        }

    /**
     * The default equals the string checked in the click handler, so clicks count as video
     * selections until label is changed.
     */
    var label: String = "Search Results"

    private var lastItemReached: Boolean = false

    fun onDestroy() {
        onItemSelectionListener = null
        onItemFocusedListener = null
        onLastItemVisibilityListener = null
    }

    override fun buildModels() {
        this.buildCollectionItemsCarousel()
    }

    private fun buildCollectionItemsCarousel() {
        lastItemReached = false
        // For an empty list this is -1, so no card is added and the last-item listener never
        // fires.
        val lastIndex = videos.lastIndex
        videos.forEachIndexed { index, video ->
            ResizableLandscapeCardView_()
                .id("collection_items_${index}")
                .glideRequestManager(glideRequestManager)
                .onClickListener {
                    if (label == "Search Results") {
                        onItemSelectionListener?.onVideoSelected(
                            video = it,
                            index = index,
                            eventLabel = label
                        )
                    } else {
                        onItemSelectionListener?.onSuggestionSelected(
                            video = it,
                            index = index,
                            eventLabel = label
                        )
                    }
                }
                .onFocusListener {
                    onItemFocusedListener?.invoke(index)
                }
                .onBind { _, _, position ->
                    if (lastIndex == position) {
                        lastItemReached = true
                        onLastItemVisibilityListener?.invoke()
                    }
                }
                .videoDto(video)
                .spanSizeOverride { _, _, _ ->
                    1
                }
                .badgeViewVariantType(
                    getBadgeViewVariant(video.badges)
                )
                .addTo(this)
        }
    }

    private fun getBadgeViewVariant(badges: List<BadgeType>?): List<BadgeViewVariantType> {
        return BadgeTagHelper.getBadgeViewVariant(badges)
    }
}
