/*
 * Collects available-profile states and, on Success, loads the profiles into the fragment's
 * controller, sets the initial selection and hands the focused index to the list view. A one-shot
 * global-layout listener then restores focus after the list has laid out. Loading and any other
 * state do nothing.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.view.ViewTreeObserver
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract.AvailableProfilesState
import kotlinx.coroutines.flow.FlowCollector

internal class WhosWatchingScreenFragmentInitObserversClosure2x1(
    private val fragment: WhosWatchingScreenFragment
) : FlowCollector<AvailableProfilesState> {
    override suspend fun emit(value: AvailableProfilesState) {
        if (value is AvailableProfilesState.Loading) { } else if (value is AvailableProfilesState.Success) {
            value.let { state ->
                fragment.profilesController.profilesList =
                    ArrayList(state.data)
                fragment.profilesController.setInitialSelection()

                fragment.binding.uiProfilesListContainer.profilesRv.resetFocusPosition(
                    fragment.profilesController.focusedIndex
                )
                // observe when all items are rendered to set focus
                val vto = fragment.binding.uiProfilesListContainer.profilesRv.viewTreeObserver
                vto?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            fragment.runProtected {
                                fragment.binding.uiProfilesListContainer.profilesRv.restoreFocus()
                                // Removing the listener through this keeps restoreFocus from
                                // running again on every later layout pass.
                                fragment.binding.uiProfilesListContainer.profilesRv
                                    .viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                )
            }
        }
    }
}
