/*
 * Lays out profile avatars in an Epoxy grid where each real profile spans two cells. An
 * add-profile button follows while there are fewer than PROFILES_LIMIT real profiles. With
 * itemsCentered, assigning profilesList strips old fake entries and inserts one spacer ProfileDto
 * that shifts the last row toward the middle, and focusedIndex skips that spacer. Setting the
 * list, selectedId or focusedIndex requests a rebuild, and view focus events feed back into
 * focusedIndex.
 */
package com.selrano.descarga.ui.views.controllers

import com.airbnb.epoxy.EpoxyController
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.interfaces.ProfileClickListener
import com.selrano.descarga.ui.views.newProfileIconView
import com.selrano.descarga.ui.views.profileIconView

class ProfilesController(
    private val itemsCentered: Boolean? = false,
    private val showEditIcon: Boolean? = false,
    private val showAddNewProfileButton: Boolean? = false,
    private val profileClickListener: ProfileClickListener? = null,
    private val isTV: Boolean? = false,
    private val showHighlightedSelectedItem: Boolean? = false
) : EpoxyController() {

    private val PROFILES_LIMIT = 5

    var profilesList: ArrayList<ProfileDto> = ArrayList()
        set(value) {
            field = value
            // Strips fakes from the passed list object itself, so reassigning an already padded
            // list does not stack spacers.
            value.removeAll { it.isFake }
            if (itemsCentered == true) {
                addFakeItems()
            }
            // An empty list normally skips the rebuild, but with centering plus the add button a
            // spacer is inserted first, so the rebuild still happens.
            if (profilesList.isNotEmpty()) {
                requestModelBuild()
            }
        }
    var selectedId: String? = null
        set(value) {
            field = value
            if (value != null) {
                requestModelBuild()
            }
        }

    /**
     * Read only when profilesList is assigned, so a later change takes effect the next time the
     * list is set.
     */
    var itemsLineBreak: Int = 3

    var focusedIndex: Int = 0
        set(value) {
            field = value
            // Fake spacer items can't hold focus; move it to the first real profile
            if (focusedIndex >= 0 && focusedIndex < profilesList.size && profilesList[focusedIndex].isFake) {
                val firstRealItemIndex = profilesList.indexOfFirst { !it.isFake }
                field = if (firstRealItemIndex >= 0) firstRealItemIndex else 0
            }
            if (focusedIndex >= 0) {
                requestModelBuild()
            }
        }

    fun setInitialSelection() {
        val currentProfileId = UserDataPreferences.getInstance().currentProfileId
        if (currentProfileId != null)
            profilesList.forEachIndexed { index, profileDto ->
                if (profileDto.profileId == currentProfileId) {
                    // Matches on profileId but stores the DTO's id, because isSelected compares
                    // against id.
                    focusedIndex = index
                    selectedId = profileDto.id
                }
            }

        // Falls back to the main profile when no current id is stored or none matched, and stays
        // null if there is no main profile either.
        if (selectedId == null) {
            selectedId = profilesList.firstOrNull { it.isMainProfile == true }?.id
        }
    }

    fun getRealListSize(): Int = profilesList.filter { !it.isFake }.size

    // Inserts a fake item spanning the empty cells of the last row so the items stay centered
    private fun addFakeItems() {
        // The add button counts as an item when it will be shown. Example with itemsLineBreak 3,
        // four profiles and the button: 5 items, 5 % 3 = 2, totalListSize 6, one spacer slot,
        // inserted at index 3 before the fourth profile. Its spanCount 1 is half of the two cells
        // one missing item would take.
        var realListSize = profilesList.size
        if (showAddNewProfileButton == true && realListSize < PROFILES_LIMIT) {
            realListSize++
        }
        if (realListSize % itemsLineBreak != 0) {
            val totalListSize = (realListSize / itemsLineBreak + 1) * itemsLineBreak
            val spacesFakeItems = totalListSize - realListSize
            val emptyItemIndex = (itemsLineBreak * (realListSize / itemsLineBreak))
            profilesList.add(
                emptyItemIndex,
                ProfileDto(
                    id = "-1",
                    spanCount = spacesFakeItems,
                    isFake = true
                )
            )
        }
    }

    override fun buildModels() {
        profilesList.forEachIndexed { index, profile ->
            profileIconView {
                id("profile_item_$index")
                profileDto(profile)
                isSelected(profile.id == selectedId)
                isFocused(index == focusedIndex)
                isTV(isTV)
                showEditIcon(showEditIcon)
                showHighlightedSelectedItem(showHighlightedSelectedItem)
                onClickListener {
                    profileClickListener?.profileClicked(index, profile)
                }
                onFocusListener {
                    focusedIndex = index
                }
                spanSizeOverride { _, _, _ ->
                    if (profile.isFake) {
                        profile.spanCount
                    } else {
                        2
                    }
                }
                showKidsLabel(profile.isKidProfile ?: false)
            }
        }
        val realListSize = profilesList.filter { !it.isFake }.size
        if (realListSize < PROFILES_LIMIT && showAddNewProfileButton == true) {
            // Index size + 1 lies past every list position, so it never equals a profile's index
            // in focusedIndex.
            val newButtonIndex = profilesList.size + 1
            newProfileIconView {
                id("add_profile_item")
                isFocused(newButtonIndex == focusedIndex)
                isTV(isTV)
                onClickListener {
                    profileClickListener?.onNewProfileClicked()
                }
                onFocusListener {
                    focusedIndex = newButtonIndex
                }
                spanSizeOverride { _, _, _ ->
                    2
                }
            }
        }
    }
}
