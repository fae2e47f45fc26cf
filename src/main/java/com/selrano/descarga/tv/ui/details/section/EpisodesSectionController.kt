/*
 * Turns a list of episode records into focusable, clickable Epoxy row models, and grows that list
 * page by page with a trailing loading placeholder. Every change to `episodes` or `shouldFocus`
 * requests a model rebuild. `currentFocusedIndex` is remembered across rebuilds so the focused row
 * is drawn as selected. Call `onLoadMore` before a page is fetched, then `addMore` with the
 * result; it drops the placeholder and stops loading when the page is empty.
 */
package com.selrano.descarga.tv.ui.details.section

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.tv.ui.views.EpisodeItemView_

class EpisodesSectionController(
    private val glideRequestManager: RequestManager,
    private var itemSelectedListener: ((VideoDto, Int) -> Unit)? = null,
    private var itemFocusedListener: ((Int) -> Unit)? = null,
    private var isUserSubscribed: Boolean? = false,
    private var showEpisodePublishDate: Boolean? = false
): EpoxyController() {
    /**
     * Assigning a new list is the only way the paging methods below refresh the rows, so they
     * always build a copy rather than mutating the current list.
     */
    var episodes: List<VideoDto>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var shouldFocus: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var currentFocusedIndex = 0
        private set

    fun resetCurrentFocusedIndex() {
        currentFocusedIndex = 0
    }

    /**
     * Negative indices are ignored, so the stored index never goes below zero.
     */
    fun setCurrentFocusedIndex(index: Int) {
        if (index >= 0) {
            currentFocusedIndex = index
        }
    }

    /**
     * After this, clicks and focus changes still update `currentFocusedIndex` but notify no one.
     */
    fun onDestroy() {
        itemSelectedListener = null
        itemFocusedListener = null
    }

    override fun buildModels() {
        episodes?.forEachIndexed { index, episode ->
            val backgroundImage = episode.snapshotImageLink ?: episode.horizontalPosterImageLink ?: episode.imageAssets.firstOrNull()?.link ?: ""
            EpisodeItemView_()
                .id("details_section_episode_$index")
                .episodeIndex(index)
                .itemSelected(shouldFocus && index == currentFocusedIndex)
                .episodeShortCode(episode.getEpisodesShortCode())
                .episodeNumber(episode.getEpisodeNumber())
                .episodeTitle(episode.title)
                .episodeDescription(episode.description)
                .episodeDuration(episode.videoDuration)
                .episodeIsComplete(episode.isCompleted())
                .episodePercentComplete(episode.videoPercentComplete)
                .episodeIsInProgress(episode.inProgress ?: false)
                .episodeBackgroundImage(backgroundImage)
                .clickListener { itemSelectedListener?.invoke(episode, index) }
                .focusListener { index ->
                    currentFocusedIndex = index
                    // The index is stored without a rebuild, so the selection highlight changes
                    // only on the next build.
                    itemFocusedListener?.invoke(index)
                }
                .glideRequestManager(glideRequestManager)
                .badgeViewVariantType(BadgeTagHelper.getBadgeViewVariant(episode.badges))
                .showPublishDate(showEpisodePublishDate)
                .episodePublishDate(episode.dateReleased)
                .addTo(this)
        }
    }

    fun onLoadMore() {
        val list = episodes?.toMutableList() ?: mutableListOf()
        // The placeholder is built into a row like any other episode.
        val loadingModel = VideoDto(
            id = "vertical_loading"
        )
        list.add(loadingModel)
        episodes = list
    }

    fun stopLoading() {
        episodes?.let {
            // The placeholder is removed only when it is the last item.
            if (it.isNotEmpty() && it.last().id == "vertical_loading") {
                val list = it.toMutableList()
                list.removeLast()
                episodes = list
            }
        }
    }

    fun addMore(newest: List<VideoDto>) {
        if (newest.isEmpty()) {
            stopLoading()
            return
        }
        // keep current items without the loading placeholder, then append new items not already present
        val newList: MutableList<VideoDto> = mutableListOf()
        val newSet: MutableSet<String> = mutableSetOf()
        episodes?.forEach { item ->
            val id = item.id
            // Items with a null id are dropped along with the placeholder.
            if (id != null && id != "vertical_loading") {
                newList.add(item)
                newSet.add(id)
            }
        }
        var insertIndex = newList.size
        newest.forEach { newItem ->
            if (!newSet.contains(newItem.id)) {
                // `insertIndex` always equals the list size here, so new items are appended; for
                // example, [a, b, placeholder] plus [b, c] gives [a, b, c].
                newList.add(insertIndex, newItem)
                ++insertIndex
            }
        }
        episodes = newList
    }
}
