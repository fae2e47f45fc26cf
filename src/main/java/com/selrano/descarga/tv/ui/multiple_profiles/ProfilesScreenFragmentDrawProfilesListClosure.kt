/*
 * Listens for a layout pass of the fragment's profiles list, restores the list's focus there, and
 * then unregisters itself, all inside the fragment's runProtected wrapper.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.view.ViewTreeObserver

class ProfilesScreenFragmentDrawProfilesListClosure internal constructor(
    private val fragment: ProfilesScreenFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    // Restores the list focus once, then stops listening for layout passes.
    override fun onGlobalLayout() {
        fragment.runProtected {
            fragment.binding.uiProfilesListContainer.profilesRv.restoreFocus()
            // Removal passes this listener's own reference, and the safe call means that when
            // viewTreeObserver is null nothing is removed and the listener stays registered.
            fragment.binding.uiProfilesListContainer.profilesRv.viewTreeObserver?.removeOnGlobalLayoutListener(
                this@ProfilesScreenFragmentDrawProfilesListClosure
            )
        }
    }
}
