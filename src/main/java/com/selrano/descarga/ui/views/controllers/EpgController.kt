/*
 * Builds the Epoxy models for a program guide, turning each channel node into a row model with an
 * optional category header before it. Callers push data through updateChannels and
 * updateCategories, and push selection and focus through the update methods, which request a
 * rebuild. buildModels then reads all of that state in a single pass. Row callbacks pass clicks,
 * focus, scroll, program end and empty-channel events to the three listener interfaces, and
 * onDestroy nulls those listeners so later callbacks do nothing. Set categories before channels,
 * because a non-empty channel list triggers a rebuild that looks up header titles.
 */
package com.selrano.descarga.ui.views.controllers

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelNodeDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.helpers.ProgressUpdateTimer
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import com.selrano.descarga.ui.views.EpgChannelCategoryView_
import com.selrano.descarga.ui.views.EpgChannelRowView_
import com.selrano.descarga.ui.views.EpgConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.properties.Delegates

class EpgController(
    private val glideRequestManager: RequestManager,
    internal var epgControllerListenersInterface: EpgControllerListenersInterface? = null,
    private var epgControllerHorizontalScrollInterface: EpgControllerHorizontalScrollInterface? = null,
    private var epgControllerSyncInterface: EpgControllerSyncInterface? = null,
    private val config: EpgConfig,
    private var dispatcher: CoroutineDispatcher?,
    private val useHeaderDivider: Boolean
) : EpoxyController() {

    /**
     * Only a non-empty list triggers a rebuild; assigning an empty list leaves the models from the
     * previous build on screen.
     */
    var categoryChannelList: List<EpgCategoryChannelNodeDto> by Delegates.observable(mutableListOf()) { _, _, newList ->
        if (newList.isNotEmpty()) {
            invalidateEpg()
        }
    }
    /**
     * Source for header titles and category positions; replacing it does not rebuild by itself.
     */
    private var categoriesList: List<EpgCategoryDto> = mutableListOf()
    private var selectedRowIndex = 0
    private var focusedRowIndex = 0
    private var focusedColumnType = ChannelsViewModel.EpgProgramType.ACTIVE
    /**
     * Set by a row click so that focus events arriving after the click are not forwarded; each
     * rebuild clears it.
     */
    private var blockFocusCallback = false
    /**
     * One timer per row; each build cancels the old timers before creating new ones, so timers
     * from earlier builds stop.
     */
    private val progressTimers = mutableListOf<ProgressUpdateTimer>()
    /**
     * Row indices that are currently bound; the check in onBind keeps each index only once.
     */
    private val boundPositions = mutableListOf<Int>()
    /**
     * While true, no row is drawn as focused; both focus update methods clear it.
     */
    private var isPlayerFullscreen = false

    /**
     * After this, row callbacks do nothing because of their safe calls, and models built later
     * receive a null dispatcher.
     */
    fun onDestroy() {
        dispatcher = null
        epgControllerSyncInterface = null
        epgControllerListenersInterface = null
        epgControllerHorizontalScrollInterface = null
    }

    fun updateChannels(channels: List<EpgCategoryChannelNodeDto>) {
        // Copies the caller's list, so later changes to that list do not reach the guide; the
        // assignment runs through the observable delegate.
        categoryChannelList = channels.toMutableList()
    }

    fun updateCategories(categories: List<EpgCategoryDto>) {
        categoriesList = categories.toMutableList()
    }

    fun invalidateEpg() {
        requestModelBuild()
    }

    /**
     * Returns an empty title when no category matches or its title is null.
     */
    private fun getCategoryTitle(id: String?) = categoriesList.firstOrNull { it.id == id }?.title.orEmpty()

    /**
     * Returns -1 when no category matches.
     */
    fun getCategoryPosition(id: String?) = categoriesList.indexOfFirst { it.id == id }

    fun updatePlayerFullscreenFlag(isFocusable: Boolean) {
        isPlayerFullscreen = isFocusable
    }

    /**
     * Pass invalidateView as false to defer the rebuild to a later call.
     */
    fun updateFocusedProgram(index: Int, isActive: Boolean, invalidateView: Boolean = true) {
        focusedRowIndex = index
        focusedColumnType = if (isActive) ChannelsViewModel.EpgProgramType.ACTIVE else ChannelsViewModel.EpgProgramType.INACTIVE
        isPlayerFullscreen = false
        if (invalidateView) {
            invalidateEpg()
        }
    }

    fun updateSelectedAndFocusedIndex(selectedIndex: Int, focusedIndex: Int, isActive: Boolean = true, invalidateView: Boolean = true) {
        selectedRowIndex = selectedIndex
        focusedRowIndex = focusedIndex
        focusedColumnType = if (isActive) ChannelsViewModel.EpgProgramType.ACTIVE else ChannelsViewModel.EpgProgramType.INACTIVE
        isPlayerFullscreen = false
        if (invalidateView) {
            invalidateEpg()
        }
    }

    override fun buildModels() {
        progressTimers.forEach {
            it.cancel()
        }
        progressTimers.clear()
        blockFocusCallback = false
        // With categoryIds [a, a, b], headers are added before rows 0 and 2.
        var previousCategoryId: String? = ""
        categoryChannelList.forEachIndexed { i, categoryChannelNode ->
            val channel = categoryChannelNode.channel
            // The timer is added before its row is built, so lastOrNull below gives each row its
            // own timer.
            progressTimers.add(ProgressUpdateTimer())
            if (useHeaderDivider && categoryChannelNode.categoryId != previousCategoryId) {
                // The header id includes the index, so a category that appears again later still
                // gets a unique id.
                EpgChannelCategoryView_()
                    .id("epg_category_${i}_${categoryChannelNode.categoryId}")
                    .categoryTitle(getCategoryTitle(categoryChannelNode.categoryId))
                    .addTo(this)
            }
            // The id pairs the index with the channel id, so rows whose channel is null still get
            // distinct ids.
            EpgChannelRowView_()
                .id("epg_channel_${i}_${channel?.id}")
                .channel(channel)
                .rowIndex(i)
                .showVixPlusLabel(shouldShowVixPlusBadge(channel))
                .showPremiumLabel(shouldShowPremiumBadge(channel))
                .glideRequestManager(glideRequestManager)
                .progressUpdateTimer(progressTimers.lastOrNull())
                .platformIsTV(config.isTV)
                .platformIsTablet(config.isTablet)
                .focusedColumnType(focusedColumnType)
                .rowSelected(i == selectedRowIndex)
                .rowFocused(i == focusedRowIndex && !isPlayerFullscreen)
                .apply {
                    // Every row gets the same scrollState flow, and its scroll events are passed
                    // back with the row index; with no scroll listener, neither is set.
                    epgControllerHorizontalScrollInterface?.let {
                        val colsScrollState = it.scrollState
                        scrollState(colsScrollState)
                        scrollListener { index, scrollX ->
                            epgControllerHorizontalScrollInterface?.onChannelRowScrolled(index, scrollX)
                        }
                    }
                }
                .onEmptyChannelListener { isBound, channelId ->
                    epgControllerSyncInterface?.onEmptyChannelListener(isBound, channelId, categoryChannelNode.categoryId ?: "")
                }
                .dispatcher(dispatcher)
                .clickListener { clickedIndex, schedule, type ->
                    blockFocusCallback = true
                    // closeOnBackPath is left at its default.
                    epgControllerListenersInterface?.onProgramClicked(clickedIndex, type, schedule, categoryChannelNode, channelDto = channel)
                }
                .focusListener { focusedIndex, schedule, type -> if (!blockFocusCallback) epgControllerListenersInterface?.onProgramFocused(focusedIndex, type, schedule) }
                .onProgramEndedListener { key ->
                    channel?.id?.let {
                        // Forwarded only when the channel has an id.
                        epgControllerListenersInterface?.onProgramEnded(channelId = it, key = key, categoryChannelNode.categoryId)
                    }
                }
                .onBind { _, _, _ ->
                    if (!boundPositions.contains(i)) {
                        boundPositions.add(i)
                    }
                }
                .onUnbind { _, _ ->
                    boundPositions.remove(i)
                }
                .addTo(this)
            // Stored for the next node's header check.
            previousCategoryId = categoryChannelNode.categoryId
        }
    }

    /**
     * Returns false when the channel or its badge list is null.
     */
    private fun shouldShowVixPlusBadge(channel: EpgChannelDto?) = channel?.badges?.contains(BadgeType.VIX_PLUS) ?: false

    private fun shouldShowPremiumBadge(channel: EpgChannelDto?) = channel?.badges?.contains(BadgeType.PREMIUM) ?: false
}
