/*
 * Builds one Epoxy landscape card model for each entry in videos. Assigning videos requests a
 * rebuild. Each card sends its clicks, focus and binding to the optional listeners. onDestroy
 * nulls those listeners, so later callbacks do nothing.
 */
package com.selrano.descarga.tv.ui.views.controllers

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.presentation.interfaces.SearchVideoItemSelectionListener
import com.selrano.descarga.tv.ui.views.ResizableSearchLandscapeCardView_
import com.selrano.descarga.ui.views.BadgeViewVariantType

class SearchVideoLandscapeCardController(
    private val glideRequestManager: RequestManager,
    private var onItemSelectionListener: SearchVideoItemSelectionListener? = null,
    private var onItemFocusedListener: ((Int) -> Unit)? = null,
    private var onLastItemVisibilityListener: (() -> Unit)? = null,
    private val isUserSubscribed: Boolean
) : EpoxyController() {

    var videos = emptyList<SearchItemDto>()
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Clicks compare label against this exact text. If they match, the click goes to
     * onVideoSelected; any other value goes to onSuggestionSelected.
     */
    var label = "Search Results"

    private var lastItemReached = false

    fun onDestroy() {
        onItemSelectionListener = null
        onItemFocusedListener = null
        onLastItemVisibilityListener = null
    }

    override fun buildModels() {
        buildCollectionItemsCarousel()
    }

    private fun buildCollectionItemsCarousel() {
        // Each rebuild clears the flag, so it only reflects binds of the current list.
        lastItemReached = false
        // Holds the last index, not the size. For 5 videos it is 4. For an empty list it is -1,
        // which no position matches.
        val listSize = videos.lastIndex
        videos.forEachIndexed { index, searchItemDto ->
            ResizableSearchLandscapeCardView_()
                .id("collection_items_$index")
                .glideRequestManager(glideRequestManager)
                .onClickListener { videoDto ->
                    if (label == "Search Results") {
                        onItemSelectionListener?.onVideoSelected(videoDto, index, label)
                    } else {
                        onItemSelectionListener?.onSuggestionSelected(videoDto, index, label)
                    }
                }
                .onFocusListener {
                    onItemFocusedListener?.let { listener ->
                        listener(index)
                    }
                }
                .onBind { _, _, position ->
                    if (listSize == position) {
                        // Position is the adapter position and each video has one model, so only
                        // the final card matches. The listener fires again every time that card is
                        // rebound.
                        lastItemReached = true
                        onLastItemVisibilityListener?.let { listener ->
                            listener()
                        }
                    }
                }
                .videoDto(searchItemDto)
                .spanSizeOverride { _, _, _ -> 1 }
                .badgeViewVariantType(getBadgeViewVariant(searchItemDto.getBadges()))
                .addTo(this)
        }
    }

    /**
     * Nullable badges are passed straight to BadgeTagHelper for mapping.
     */
    private fun getBadgeViewVariant(badges: List<BadgeType>?): List<BadgeViewVariantType> {
        return BadgeTagHelper.getBadgeViewVariant(badges)
    }
}
