/*
 * Builds an Epoxy list of season menu items from the seasons list, and rebuilds it whenever
 * seasons is assigned or a season is selected. Clicking or focusing an item makes its index the
 * current one, reports the index to the matching listener, and triggers a rebuild.
 */
package com.selrano.descarga.tv.ui.details.section

import com.airbnb.epoxy.EpoxyController
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.tv.ui.views.DetailsScreenSeasonsMenuItemView_

class SeasonSectionController(
    private var itemSelectedListener: ((Int) -> Unit)? = null,
    private var itemFocusedListener: ((Int) -> Unit)? = null,
) : EpoxyController() {

    /**
     * Starts at the first season; it is not reset when a new seasons list is assigned.
     */
    private var currentFocusedIndex = 0
    var shouldFocus = true
    var seasons: List<SeasonDto>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        seasons?.forEachIndexed { index, seasonDto ->
            add(
                DetailsScreenSeasonsMenuItemView_().apply {
                    // Ids come from the position, so the item at each index keeps its id across
                    // rebuilds.
                    id("season_$index")
                    // With shouldFocus false, no item is highlighted.
                    itemSelected(this@SeasonSectionController.shouldFocus && index == this@SeasonSectionController.currentFocusedIndex)
                    textString(seasonDto.title)
                    clickListener {
                        this@SeasonSectionController.itemSelectedListener?.invoke(index)
                        this@SeasonSectionController.setSelectedSeason(index)
                    }
                    focusListener {
                        this@SeasonSectionController.currentFocusedIndex = index
                        this@SeasonSectionController.itemFocusedListener?.invoke(index)
                        this@SeasonSectionController.setSelectedSeason(index)
                    }
                }
            )
        }
    }

    /**
     * Clears both listeners; later clicks or focus changes still move the index but report
     * nothing.
     */
    fun onDestroy() {
        itemSelectedListener = null
        itemFocusedListener = null
    }

    fun setSelectedSeason(index: Int) {
        currentFocusedIndex = index
        requestModelBuild()
    }
}
