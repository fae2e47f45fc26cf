/*
 * Builds the Leanback rows of a TV content page from a list of carousel descriptions and keeps
 * them in step as carousels page in more items or arrive asynchronously. updateAdapter stores the
 * carousels and installs a row presenter selector. invalidateListContent then turns each carousel
 * into a ContentCarouselRow, whose inner ArrayObjectAdapter uses a presenter picked by carousel
 * type, and diffs the rows into this adapter. A page cache keyed by carousel id holds each
 * carousel's item list and paging info and is read back on every rebuild, so items appended later
 * survive it. The adapter reports a virtual size and maps indices back by modulo, and clears
 * requested before any carousels exist are queued until the next updateAdapter.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.uipage.TreatmentType
import com.selrano.descarga.helpers.ContinueWatchingHelper
import com.selrano.descarga.helpers.ProgressUpdateTimerMap
import com.selrano.descarga.presentation.models.CarouselPageInfo
import com.selrano.descarga.presentation.viewmodels.continue_watching.VideoProgressDelegate
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselItem
import com.selrano.descarga.tv.models.ContentCarouselItem.CarouselType.*
import com.selrano.descarga.tv.models.ContentCarouselRow
import com.selrano.descarga.tv.models.ContentHeroItem
import com.selrano.descarga.tv.models.ContentInlineBannerItem
import com.selrano.descarga.tv.ui.ui_page.row_presenters.ContentRowPresenterSelector
import com.selrano.descarga.tv.ui.views.ContinueWatchingPresenterView
import com.selrano.descarga.tv.ui.views.HeroButtonView
import com.selrano.descarga.tv.ui.views.InlineBannerButtonView
import com.selrano.descarga.tv.ui.views.LandscapePresenterView
import com.selrano.descarga.tv.ui.views.LiveLandscapePresenterView
import com.selrano.descarga.tv.ui.views.NewsPresenterView
import com.selrano.descarga.tv.ui.views.NewsProgramPresenterView
import com.selrano.descarga.tv.ui.views.ScrollingHeroItemPresenterView
import com.selrano.descarga.tv.ui.views.SportsPresenterView
import com.selrano.descarga.tv.ui.views.base.BasePresenterView
import java.util.LinkedList

/**
 * isUserSubscribed is handed to each card presenter view built here and also picks the
 * single-button hero label; onScrollListener is only forwarded to the row presenter selector.
 */
class UiPageAdapter(
    private val glideRequestManager: RequestManager,
    private val isUserSubscribed: Boolean,
    private val videoProgressDelegate: VideoProgressDelegate,
    private val onScrollListener: RecyclerView.OnScrollListener? = null
) : ArrayObjectAdapter() {

    /**
     * Set while addMoreHorizontalItems or setAsyncHorizontalItems is changing a row;
     * addMoreHorizontalItems skips its insert while it is true.
     */
    private var isAdapterLoadingPending = false

    /**
     * One timer map shared by every live, sports and news presenter created below, across all
     * rows.
     */
    private val progressMap = ProgressUpdateTimerMap()

    private val carouselItems: MutableList<ContentCarouselItem> = mutableListOf()
    /**
     * Per-row selected positions, passed to the presenter selector on each updateAdapter.
     */
    private var selectedPositionByRow: List<Int> = emptyList()
    /**
     * Page cache keyed by carouselId; it is replaced wholesale by updateAdapter and edited in
     * place by the async and paging methods.
     */
    private var pageInfoMap: MutableMap<String, CarouselPageInfo> = mutableMapOf()

    /**
     * Carousel ids cleared while no carousels were loaded, replayed in order once rows exist.
     */
    private val pendingToDelete: LinkedList<String> = LinkedList()
    private val diffCallbackItems = object : DiffCallback<ContentCarouselRow>() {
        // Rows are the same carousel when their ids match; a row whose carouselItem was nulled by
        // a clear only matches another such row.
        override fun areItemsTheSame(oldItem: ContentCarouselRow, newItem: ContentCarouselRow): Boolean =
            oldItem.carouselItem?.carouselId == newItem.carouselItem?.carouselId

        // Contents are unchanged only when the whole carousel item is equal, so a new title or
        // item list triggers a rebind.
        override fun areContentsTheSame(oldItem: ContentCarouselRow, newItem: ContentCarouselRow): Boolean =
            oldItem.carouselItem == newItem.carouselItem
    }

    private fun setCarouselItems(newCarouselItems: List<ContentCarouselItem>) {
        synchronized(carouselItems) {
            carouselItems.clear()
            carouselItems.addAll(newCarouselItems)
        }
    }

    private fun getCarouselItems(): MutableList<ContentCarouselItem> {
        return synchronized(carouselItems) { carouselItems }
    }

    fun updateAdapter(
        newCarouselItems: List<ContentCarouselItem>,
        newSelectedPositionByRow: List<Int>,
        newPageInfoMap: MutableMap<String, CarouselPageInfo>
    ) {
        // Row count before the new carousels replace the old ones.
        val firstIndex = actualCarouselItemsSize
        setCarouselItems(newCarouselItems)
        selectedPositionByRow = newSelectedPositionByRow
        pageInfoMap = newPageInfoMap
        // The selector is rebuilt every time because it captures the selected positions and the
        // real row count at this moment.
        setPresenterSelector(
            ContentRowPresenterSelector(
                selectedPositionByRow = selectedPositionByRow,
                rowCount = actualCarouselItemsSize,
                glideRequestManager = glideRequestManager,
                onScrollListener = onScrollListener
            )
        )
        invalidateListContent(firstIndex, actualCarouselItemsSize)
        // Replays queued clears; clearAsyncHorizontalItems only re-queues when the row count is
        // zero, and this loop requires it to be above zero, so each id is popped once and the loop
        // ends.
        while (actualCarouselItemsSize > 0 && pendingToDelete.isNotEmpty()) {
            clearAsyncHorizontalItems(pendingToDelete.pop(), "", null)
        }
    }

    /**
     * Rebuilds every row from carouselItems, not just a range, and syncs each carousel with the
     * page cache before building its row.
     */
    private fun invalidateListContent(firstIndex: Int, lastIndex: Int) {
        val carousels = ArrayList<ContentCarouselRow>()
        // Used so a row can count as last even when the carousels after it are all empty. Example:
        // A has 5 items, B and C have none, so lastIndexWithItems is 0 and both A (index 0) and C
        // (last index) get isLastRow true.
        val lastIndexWithItems = getCarouselItems().indexOfLast { it.itemList.isNotEmpty() }
        getCarouselItems().let { contentList ->
            contentList.forEachIndexed { itemIndex, item ->
                if (!pageInfoMap.containsKey(item.carouselId)) {
                    // First time a carousel is seen, its own item list and page info seed the
                    // cache.
                    updatePageMap(
                        item.carouselId, CarouselPageInfo(
                            size = item.itemList.size,
                            pageInfo = item.pageInfo,
                            itemList = item.itemList
                        )
                    )
                } else {
                    // Otherwise the cache wins, so pages appended earlier or a clear done earlier
                    // overwrite whatever list the carousel object holds.
                    item.itemList = getPageInfoOfCarouselId(item.carouselId)?.itemList ?: emptyList()
                    if (getPageInfoOfCarouselId(item.carouselId)?.itemList.isNullOrEmpty()) {
                        // A carousel with an empty cached list gets a blank title, so its header
                        // shows no text.
                        item.title = ""
                    }
                }
                val isLastRow =
                    itemIndex == getCarouselItems().lastIndex || itemIndex == lastIndexWithItems
                carousels.add(addCarouselToAdapter(itemIndex, item, isLastRow))
            }
        }
        // Diffing against the previous rows with diffCallbackItems lets Leanback rebind only the
        // changed rows.
        setItems(carousels, diffCallbackItems)
        // The range is also signalled as changed from the first row, so visible rows refresh even
        // when the diff finds them equal.
        notifyArrayItemRangeChanged(0, lastIndex)
    }

    private fun addCarouselToAdapter(
        index: Int,
        carouselItem: ContentCarouselItem,
        isLastRow: Boolean
    ): ContentCarouselRow {
        // Hero, scrolling hero and inline page carousels get button or hero rows; every other type
        // becomes a row of cards.
        return when (carouselItem.type) {
            TYPE_HERO -> createRegularHero(index, carouselItem, isLastRow)

            TYPE_SCROLLING_HERO -> addScrollingHeroCards(carouselItem, isLastRow, index)

            TYPE_INLINE_PAGE -> addInlinePageHeroView(carouselItem, index)

            // The cleaned list goes into a copy, so the carousel held in carouselItems keeps its
            // original list.
            TYPE_CONTINUE_WATCHING -> addCardItems(
                carouselItem.copy(itemList = ContinueWatchingHelper.cleanSeriesEpisodes(carouselItem.itemList)),
                isLastRow,
                index,
                progressMap
            )

            else -> addCardItems(
                carouselItem,
                isLastRow,
                index,
                progressMap
            )
        }
    }

    private fun createRegularHero(
        index: Int,
        carouselItem: ContentCarouselItem,
        isLastRow: Boolean
    ): ContentCarouselRow {
        // Only the first item's heroNode decides the layout: a channel or sports node gets one
        // button, anything else gets two.
        return if (carouselItem.itemList.firstOrNull()?.heroNode?.isChannelNode == true ||
            carouselItem.itemList.firstOrNull()?.heroNode?.isSportsNode == true
        ) {
            with(carouselItem.itemList.firstOrNull()?.heroNode) {
                // True only for a sports node whose event is present and reports not live; a
                // missing event leaves it false.
                val isNotLiveSports =
                    this?.isSportsNode == true && this.sportsEvent?.isLive() == false
                addSingleButtonHeroView(
                    carouselItem,
                    index,
                    isNotLiveSports,
                    this?.sportsEvent?.isPremium()
                )
            }
        } else {
            addTwoButtonsHeroView(carouselItem, index)
        }
    }

    // Virtual size so rows wrap around; get() maps the index back with a modulo.
    override fun size(): Int = actualCarouselItemsSize * 128

    val actualCarouselItemsSize: Int
        get() = getCarouselItems().size

    fun getCarouselRow(rowIndex: Int): ContentCarouselRow? {
        return get(rowIndex) as? ContentCarouselRow
    }

    /**
     * Maps a virtual index back to a real row. Example: with 3 carousels, index 7 gives 7 % 3 = 1,
     * so row 1 is returned with its index set to 7.
     */
    override fun get(index: Int): Any? {
        return if (getCarouselItems().isNotEmpty()) {
            val mod = index % actualCarouselItemsSize
            val selectedItem = try {
                // The backing list can hold fewer rows than carouselItems, for instance between
                // setCarouselItems and setItems in updateAdapter, so an out-of-range lookup yields
                // null instead of throwing.
                super.get(mod) as? ContentCarouselRow
            } catch (_: IndexOutOfBoundsException) {
                null
            }
            // The returned row object is shared by every virtual copy, so its index holds the
            // index of the latest lookup.
            selectedItem?.index = index
            selectedItem
        } else {
            null
        }
    }

    /**
     * Two-button hero: both buttons carry the full item list, one to play and one for details.
     */
    private fun addTwoButtonsHeroView(
        carouselItem: ContentCarouselItem,
        index: Int
    ): ContentCarouselRow {
        val presenterView = HeroButtonView()

        val contentHeroAdapter = ArrayObjectAdapter(presenterView)
        contentHeroAdapter.addAll(
            0,
            listOf(
                ContentHeroItem(
                    ContentHeroItem.HeroItemType.SEE_NOW,
                    R.string.see_now,
                    carouselItem.itemList
                ),
                ContentHeroItem(
                    ContentHeroItem.HeroItemType.MORE_INFO,
                    R.string.see_info,
                    carouselItem.itemList
                )
            )
        )

        val carouselHeader = HeaderItem(carouselItem.title)

        return ContentCarouselRow(carouselHeader, contentHeroAdapter, index, carouselItem, false)
    }

    /**
     * Inline banner row: its button and title come from the first item's hero target and
     * promotion, with the title defaulting to an empty string.
     */
    private fun addInlinePageHeroView(
        carouselItem: ContentCarouselItem,
        index: Int
    ): ContentCarouselRow {
        val presenterView = InlineBannerButtonView()

        val contentHeroAdapter = ArrayObjectAdapter(presenterView)
        contentHeroAdapter.addAll(
            0,
            listOf(
                ContentInlineBannerItem(
                    buttonTitle = carouselItem.itemList.firstOrNull()?.heroNode?.heroTarget?.ctaText,
                    title = carouselItem.itemList.firstOrNull()?.heroNode?.promotion?.title
                        .orEmpty(),
                    itemList = carouselItem.itemList
                )
            )
        )

        val carouselHeader = HeaderItem(carouselItem.title)

        return ContentCarouselRow(carouselHeader, contentHeroAdapter, index, carouselItem, false)
    }

    /**
     * One-button hero label: premium content for a user without a subscription gets the premium
     * call-to-action, a sports event that is not live gets the more-info label, and anything else
     * gets see-now.
     */
    private fun addSingleButtonHeroView(
        carouselItem: ContentCarouselItem,
        index: Int,
        isNotLiveSports: Boolean?,
        isPremium: Boolean?
    ): ContentCarouselRow {
        val presenterView = HeroButtonView()

        val contentHeroAdapter = ArrayObjectAdapter(presenterView)
        contentHeroAdapter.addAll(
            0,
            listOf(
                ContentHeroItem(
                    ContentHeroItem.HeroItemType.SEE_NOW,
                    titleRes = if (isPremium == true && !isUserSubscribed) {
                        R.string.see_now_vix_plus
                    } else {
                        if (isNotLiveSports == true) R.string.more_info else R.string.see_now
                    },
                    itemList = carouselItem.itemList
                )
            )
        )

        val carouselHeader = HeaderItem(carouselItem.title)

        return ContentCarouselRow(carouselHeader, contentHeroAdapter, index, carouselItem, false)
    }

    /**
     * Scrolling hero rows have no header and, unlike the other hero rows, keep the real isLastRow
     * flag.
     */
    private fun addScrollingHeroCards(
        carouselItem: ContentCarouselItem,
        isLastRow: Boolean,
        index: Int
    ): ContentCarouselRow {
        val presenterView = ScrollingHeroItemPresenterView(glideRequestManager, isUserSubscribed)
        val carouselAdapter = ArrayObjectAdapter(presenterView)
        carouselAdapter.addAll(0, carouselItem.itemList)
        return ContentCarouselRow(null, carouselAdapter, index, carouselItem, isLastRow)
    }

    private fun addCardItems(
        carouselItem: ContentCarouselItem,
        isLastRow: Boolean,
        index: Int,
        progressMap: ProgressUpdateTimerMap
    ): ContentCarouselRow {
        // Presenter by carousel type: sports VOD carousels set the sports view's boolean flag,
        // news video shows pass an extra true flag, and news views draw square cards when the
        // treatment is HORIZONTAL_LOGO_LIST.
        val presenterView: BasePresenterView<*> = when (carouselItem.type) {
            TYPE_CONTINUE_WATCHING -> ContinueWatchingPresenterView(
                glideRequestManager,
                isUserSubscribed,
                videoProgressDelegate
            )

            TYPE_LIVE_VIDEO -> LiveLandscapePresenterView(
                glideRequestManager,
                progressMap,
                isUserSubscribed
            )

            TYPE_SPORTS_LIVE, TYPE_SPORTS_VIDEO, TYPE_SPORTS_VOD ->
                SportsPresenterView(
                    glideRequestManager,
                    progressMap,
                    carouselItem.type == TYPE_SPORTS_VOD,
                    isUserSubscribed
                )

            TYPE_NEWS_PROGRAMS -> NewsProgramPresenterView(glideRequestManager, isUserSubscribed)

            TYPE_NEWS_VIDEO_SHOWS -> NewsPresenterView(
                glideRequestManager,
                progressMap,
                isUserSubscribed,
                true,
                isSquare = carouselItem.treatment == TreatmentType.HORIZONTAL_LOGO_LIST
            )

            TYPE_NEWS_VIDEO -> NewsPresenterView(
                glideRequestManager,
                progressMap,
                isUserSubscribed,
                isSquare = carouselItem.treatment == TreatmentType.HORIZONTAL_LOGO_LIST
            )

            else -> LandscapePresenterView(
                glideRequestManager,
                isUserSubscribed,
                showVideoTitle = carouselItem.showVideoTitle
            )
        }

        val carouselAdapter = ArrayObjectAdapter(presenterView)
        carouselAdapter.addAll(0, carouselItem.itemList)

        val carouselHeader = HeaderItem(carouselItem.title)

        return ContentCarouselRow(carouselHeader, carouselAdapter, index, carouselItem, isLastRow)
    }

    /**
     * Appends a page of items to an existing carousel row and records the new size in the page
     * cache; onUpdated runs whether or not anything was added.
     */
    fun addMoreHorizontalItems(
        carouselId: String,
        newest: List<ContentsEdgeDto>,
        pageInfoNew: PageInfoDto?,
        onUpdated: () -> Unit
    ) {
        // Unknown carousel ids are ignored without calling onUpdated.
        val carouselAdapter = getCarouselAdapter(carouselId) ?: return

        // The cached list size gives the insert point, so a carousel with no cache entry or an
        // empty list falls through to the else branch.
        var carouselAdapterPosition = getPageInfoOfCarouselId(carouselId)?.itemList?.size ?: 0

        if (carouselAdapterPosition > 0 && isAdapterLoadingPending.not()) {
            isAdapterLoadingPending = true
            // Loading placeholders are subtracted so new items go ahead of them. Example: cached
            // size 20 with one loading entry in the adapter gives position 19, and inserting 10
            // items records size 29.
            carouselAdapterPosition -= carouselAdapter.unmodifiableList<ContentsEdgeDto>()
                .count { it.isLoading }

            // Clamped to the last slot when the cached size runs past the adapter, e.g. a 15-item
            // adapter with position 19 inserts at 14.
            if (carouselAdapterPosition >= carouselAdapter.size()) {
                carouselAdapterPosition = carouselAdapter.size() - 1
            }
            carouselAdapter.addAll(carouselAdapterPosition, newest)

            carouselAdapterPosition += newest.size
            updatePageMap(
                carouselId, CarouselPageInfo(
                    size = carouselAdapterPosition,
                    pageInfo = pageInfoNew,
                    itemList = carouselAdapter.unmodifiableList()
                )
            )
            isAdapterLoadingPending = false
            onUpdated()
        } else {
            onUpdated()
        }
    }

    /**
     * Empties a carousel's cache entry and, if its row exists, the row's items, header and
     * carousel item; the next rebuild then blanks that carousel's title.
     */
    fun clearAsyncHorizontalItems(
        carouselId: String,
        title: String,
        pageInfoNew: PageInfoDto?
    ) {
        updatePageMap(
            carouselId, CarouselPageInfo(
                size = 0,
                pageInfo = pageInfoNew,
                itemList = listOf()
            )
        )
        // With no carousels loaded there is no row to clear yet, so the id is queued for
        // updateAdapter.
        if (actualCarouselItemsSize == 0) {
            pendingToDelete.add(carouselId)
        }
        getCarouselRowById(carouselId)?.let { currentRow ->
            if (currentRow.first == null) return
            (currentRow.first?.adapter as ArrayObjectAdapter).clear()
            currentRow.first?.headerItem = null
            currentRow.first?.carouselItem = null
        }
    }

    /**
     * Fills, replaces or empties a carousel row from an async result, inserting a new row at
     * prevIndex when the id is not yet present, and always ends with a full rebuild and onUpdated.
     */
    fun setAsyncHorizontalItems(
        carouselId: String,
        newest: List<ContentsEdgeDto>,
        pageInfoNew: PageInfoDto?,
        carouselTitle: String,
        prevIndex: Int,
        contentType: ContentCarouselItem.CarouselType,
        onUpdated: (carouselId: String, carouselRowIndex: Int) -> Unit = { _, _ -> }
    ) {
        val carouselRowById = getCarouselRowById(carouselId)
        carouselRowById ?: run {
            // A prevIndex of -1 skips insertion, but onUpdated and the rebuild below still run.
            if (prevIndex != -1) {
                val (newCarouselItems, newAdapter, headerItem) = createNewAdapterAndHeader(
                    carouselId = carouselId,
                    carouselTitle = carouselTitle,
                    contentType = contentType,
                    newest = newest,
                    pageInfoNew = pageInfoNew
                )

                newAdapter.addAll(0, newest)
                // super.size() is the real row count, not the virtual size, so insertion happens
                // only at an existing position; the carousel and its row go in at the same index
                // to keep the two lists aligned.
                if (prevIndex < super.size()) {
                    synchronized(carouselItems) { carouselItems.add(prevIndex, newCarouselItems) }
                    add(
                        prevIndex,
                        ContentCarouselRow(headerItem, newAdapter, prevIndex, newCarouselItems, false)
                    )
                    // With no items the cache is left unset here, and the rebuild seeds it from
                    // the new carousel's own list.
                    if (newest.isNotEmpty()) {
                        updatePageMap(
                            carouselId, CarouselPageInfo(
                                size = newest.size,
                                pageInfo = pageInfoNew,
                                itemList = newAdapter.unmodifiableList()
                            )
                        )
                    }
                }
            }

            onUpdated(carouselId, prevIndex)
            invalidateListContent(0, actualCarouselItemsSize)
            return
        }

        val currentRow = carouselRowById.first
        val carouselAdapter = getCarouselAdapter(carouselId)
        carouselAdapter ?: return

        isAdapterLoadingPending = true
        if (newest.isNotEmpty()) {
            // Matches by the row's current carousel id, so a row whose carouselItem was cleared
            // finds no carousel here and no title is set.
            getCarouselItems().firstOrNull { it.carouselId == currentRow?.carouselItem?.carouselId }?.title =
                carouselTitle
            // A null header marks a row emptied earlier; it gets a fresh header and carousel item
            // and its items are added to the cleared adapter.
            if (currentRow?.headerItem == null) {
                val (newCarouselItems, _, headerItem) = createNewAdapterAndHeader(
                    carouselId = carouselId,
                    carouselTitle = carouselTitle,
                    contentType = contentType,
                    newest = newest,
                    pageInfoNew = pageInfoNew
                )

                carouselAdapter.addAll(0, newest)
                currentRow?.headerItem = headerItem
                currentRow?.carouselItem = newCarouselItems
                updatePageMap(
                    carouselId, CarouselPageInfo(
                        size = newest.size,
                        pageInfo = pageInfoNew,
                        itemList = carouselAdapter.unmodifiableList()
                    )
                )
            } else {
                // A live row has its items replaced, not appended, and the cache is reset to just
                // this batch.
                carouselAdapter.clear()
                carouselAdapter.addAll(0, newest)
                updatePageMap(
                    carouselId, CarouselPageInfo(
                        size = newest.size,
                        pageInfo = pageInfoNew,
                        itemList = carouselAdapter.unmodifiableList()
                    )
                )
            }
        } else {
            // An empty result clears the row the same way clearAsyncHorizontalItems does, without
            // touching the page cache.
            carouselAdapter.clear()
            currentRow?.apply {
                headerItem = null
                carouselItem = null
                ArrayObjectAdapter()
            }
        }

        invalidateListContent(0, actualCarouselItemsSize)
        isAdapterLoadingPending = false
        // Reports the row's real position from the carousel list, not a virtual index.
        onUpdated(carouselId, carouselRowById.second)
    }

    /**
     * Builds a carousel item holding the new items, an empty landscape-card adapter and a header
     * from the title; callers add the items to the adapter themselves, and contentType only
     * reaches the carousel item, not the presenter.
     */
    private fun createNewAdapterAndHeader(
        carouselId: String,
        carouselTitle: String,
        contentType: ContentCarouselItem.CarouselType,
        newest: List<ContentsEdgeDto>,
        pageInfoNew: PageInfoDto?,
        treatment: TreatmentType = TreatmentType.UNKNOWN
    ): Triple<ContentCarouselItem, ArrayObjectAdapter, HeaderItem> {
        val carouselItem = ContentCarouselItem(
            contentType,
            carouselTitle,
            treatment,
            newest,
            null,
            carouselId,
            pageInfoNew
        )

        val newAdapter =
            ArrayObjectAdapter(LandscapePresenterView(glideRequestManager, isUserSubscribed))

        val headerItem = HeaderItem(carouselItem.title)
        return Triple(carouselItem, newAdapter, headerItem)
    }

    /**
     * Marks a cached carousel as loading only when its flag is exactly false; a carousel with no
     * cache entry is left alone.
     */
    fun addLoadingHorizontalItem(carouselId: String) {
        val currentPageInfo = getPageInfoOfCarouselId(carouselId)
        if (currentPageInfo != null && currentPageInfo.isLoading == false) {
            currentPageInfo.isLoading = true
            updatePageMap(carouselId, currentPageInfo)
        }
    }

    /**
     * Clears the loading flag on every cached carousel that has it set, editing each entry in
     * place.
     */
    fun removeLastLoadingOnError() {
        val loadingItems = pageInfoMap.filterValues { it.isLoading == true }
        loadingItems.forEach { (carouselId, currentPageInfo) ->
            currentPageInfo.isLoading = false
            updatePageMap(carouselId, currentPageInfo)
        }
    }

    /**
     * The carousel list index is below the row count, so getCarouselRow's modulo returns that same
     * row.
     */
    private fun getCarouselAdapter(carouselId: String): ArrayObjectAdapter? {
        val carouselAdapterIndex = getCarouselItems().indexOfFirst { it.carouselId == carouselId }
        if (carouselAdapterIndex < 0) return null

        val currentRow = getCarouselRow(carouselAdapterIndex)
        return currentRow?.adapter as ArrayObjectAdapter
    }

    /**
     * Returns the row, which may be null if the backing list is shorter, paired with its real
     * index; null means the id is unknown.
     */
    private fun getCarouselRowById(carouselId: String): Pair<ContentCarouselRow?, Int>? {
        val carouselAdapterIndex = getCarouselItems().indexOfFirst { it.carouselId == carouselId }
        if (carouselAdapterIndex < 0) return null

        val currentRow = getCarouselRow(carouselAdapterIndex)
        return currentRow to carouselAdapterIndex
    }

    /**
     * Returns null for ids never cached; the returned object is shared with the cache, so changing
     * its fields changes the cache.
     */
    fun getPageInfoOfCarouselId(carouselId: String): CarouselPageInfo? {
        return pageInfoMap[carouselId]
    }

    /**
     * Replaces any existing entry for the id.
     */
    private fun updatePageMap(carouselId: String, newInfo: CarouselPageInfo) {
        pageInfoMap[carouselId] = newInfo
    }
}
