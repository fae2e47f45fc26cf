/*
 * Tracks the navigation state of a channels screen that has a tab strip and EPG rows, and
 * publishes the selected category together with its EPG states. A private config object records
 * which section, tab and row is selected, focused or playing. Setters change it in place and query
 * methods read it, without notifying anyone. The category flow is separate: updateEpgState stores
 * fresh states, selectCategory swaps only the id, and reEmitSelectedCategory raises a counter so
 * collectors get the same content again.
 */
package com.selrano.descarga.presentation.viewmodels.channels

import androidx.lifecycle.ViewModel

import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChannelsViewModel : ViewModel() {

    var index: Int = 0

    /**
     * Every field is a var that the view model mutates in place, so a change here is not
     * observable and callers must poll it through the getters.
     */
    data class ChannelsScreenConfig(
        var currentSelectedTabIndex: Int = 0,
        var currentFocusedTabIndex: Int = 0,
        var currentSelectedRowIndex: Int = 0,
        var currentSelectedProgramType: EpgProgramType = EpgProgramType.ACTIVE,
        var currentFocusedRowIndex: Int = 0,
        var currentFocusedProgramType: EpgProgramType = EpgProgramType.ACTIVE,
        var currentSelectedSection: SectionType = SectionType.EPG,
        var currentPlayingRowIndex: Int = 0
    )

    enum class EpgProgramType {
        ACTIVE,
        INACTIVE
    }

    enum class SectionType {
        TABS,
        EPG
    }

    /**
     * Data class to hold the selected category, channel bindings state, and EPG categories state.
     * This is used to keep track of the current selected category and its associated state.
     * [reEmitCount] sets a re-emitted value apart from the current one, which StateFlow would skip.
     */
    data class SelectedCategoryChange(
        val categoryId: String?,
        val channelBindingsState: EpgScreenContract.EpgCategoryChannelBindingsState?,
        val epgCategoriesState: EpgScreenContract.EpgCategoriesState?,
        val reEmitCount: Int = 0
    )

    /**
     * Starts with no id, no states and a count of 0; collectors see this value until
     * selectCategory or updateEpgState replaces it.
     */
    private val _selectedCategory = MutableStateFlow(SelectedCategoryChange(null, null, null))
    val selectedCategory: StateFlow<SelectedCategoryChange> get() = _selectedCategory
    /**
     * This one instance is the only place the navigation state lives; every setter writes to it
     * and every query reads from it.
     */
    private val channelsScreenConfig = ChannelsScreenConfig()

    fun isInTabs() = channelsScreenConfig.currentSelectedSection == SectionType.TABS
    fun isInEpg() = channelsScreenConfig.currentSelectedSection == SectionType.EPG

    fun setSelectedSection(sectionType: SectionType) {
        channelsScreenConfig.currentSelectedSection = sectionType
    }

    fun setSelectedTab(index: Int) {
        channelsScreenConfig.currentSelectedTabIndex = index
    }

    fun setFocusedTab(index: Int) {
        channelsScreenConfig.currentFocusedTabIndex = index
    }

    fun setSelectedProgram(index: Int, programType: EpgProgramType) {
        channelsScreenConfig.currentSelectedRowIndex = index
        channelsScreenConfig.currentSelectedProgramType = programType
    }

    fun setFocusedProgram(index: Int, programType: EpgProgramType) {
        channelsScreenConfig.currentFocusedRowIndex = index
        channelsScreenConfig.currentFocusedProgramType = programType
    }

    /**
     * Moves focus and selection onto the playing row as well, so after this call
     * isCurrentProgramFocusedAndSelected is true; both program types keep their old values.
     */
    fun setPlayingProgram(index: Int) {
        channelsScreenConfig.currentPlayingRowIndex = index
        channelsScreenConfig.currentFocusedRowIndex = index
        channelsScreenConfig.currentSelectedRowIndex = index
    }

    /**
     * Returns false while the EPG section is selected, even if the stored focused tab index is 0.
     */
    fun isFocusedTabFirstItem() = isInTabs() && channelsScreenConfig.currentFocusedTabIndex == 0
    fun getSelectedTabIndex() = channelsScreenConfig.currentSelectedTabIndex
    fun getFocusedTabIndex() = channelsScreenConfig.currentFocusedTabIndex
    fun isInEpgFirstRow() = isInEpg() && channelsScreenConfig.currentFocusedRowIndex == 0
    /**
     * With epgSize 5 this is true only when row 4 is focused; with epgSize 0 it compares against
     * -1.
     */
    fun isInEpgBottomRow(epgSize: Int) =
        isInEpg() && channelsScreenConfig.currentFocusedRowIndex == epgSize - 1

    fun getSelectedRowIndex() = channelsScreenConfig.currentSelectedRowIndex
    fun isActiveProgramSelected() =
        channelsScreenConfig.currentSelectedProgramType == EpgProgramType.ACTIVE

    fun getFocusedRowIndex() = channelsScreenConfig.currentFocusedRowIndex
    fun getFocusedProgramType() = channelsScreenConfig.currentFocusedProgramType
    fun isActiveProgramFocused() =
        channelsScreenConfig.currentFocusedProgramType == EpgProgramType.ACTIVE

    /**
     * Compares row indices only, so an active and an inactive program on the same row still count
     * as focused and selected.
     */
    fun isCurrentProgramFocusedAndSelected() =
        channelsScreenConfig.currentSelectedRowIndex == channelsScreenConfig.currentFocusedRowIndex

    fun isActiveProgramFocusedAndSelected() = isActiveProgramFocused() &&
            isCurrentProgramFocusedAndSelected()

    fun selectCategory(categoryId: String) {
        // Only the id changes here; both EPG states and the re-emit count are carried over.
        // StateFlow skips a value equal to the current one, and data class equality compares
        // fields, so selecting the already-selected category with unchanged states emits nothing.
        _selectedCategory.value = SelectedCategoryChange(
            categoryId = categoryId,
            channelBindingsState = _selectedCategory.value.channelBindingsState,
            epgCategoriesState = _selectedCategory.value.epgCategoriesState,
            reEmitCount = _selectedCategory.value.reEmitCount
        )
    }

    fun updateEpgState(
        channelBindingsState: EpgScreenContract.EpgCategoryChannelBindingsState,
        categoriesState: EpgScreenContract.EpgCategoriesState
    ) {
        // An id that is already selected wins over the new data; the first category edge is used
        // only when nothing is selected yet, and the id stays null when there are no edges.
        val categoryId: String? = _selectedCategory.value.categoryId
            ?: (categoriesState._data?.edges?.firstOrNull()?.id)

        // reEmitCount is left at its default, so a count of 3 drops back to 0 on every EPG update.
        _selectedCategory.value = SelectedCategoryChange(
            categoryId = categoryId,
            channelBindingsState = channelBindingsState,
            epgCategoriesState = categoriesState
        )
    }

    /**
     * Raising the count, for example from 2 to 3, makes the new value unequal to the current one,
     * so StateFlow emits it even though the id and both states are unchanged.
     */
    fun reEmitSelectedCategory() {
        _selectedCategory.value = SelectedCategoryChange(
            categoryId = _selectedCategory.value.categoryId,
            channelBindingsState = _selectedCategory.value.channelBindingsState,
            epgCategoriesState = _selectedCategory.value.epgCategoriesState,
            reEmitCount = _selectedCategory.value.reEmitCount + 1
        )
    }
}
