/*
 * Hides the kid-profile checkbox and the rating button when a success state reports the feature as
 * disabled; a true value and every other state leave the views as they are.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.widget.Button
import com.selrano.descarga.extensions.goneView
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector

internal class EditSingleProfileScreenFragmentSetupKidClosure2x1(
    private val fragment: EditSingleProfileScreenFragment
) : FlowCollector<MultipleProfilesContract.IsKidProfileEnabledState> {
    override suspend fun emit(value: MultipleProfilesContract.IsKidProfileEnabledState) {
        when (value) {
            is MultipleProfilesContract.IsKidProfileEnabledState.Success -> {
                with(fragment.binding) {
                    // This collector only hides views, so a later true value does not make them
                    // visible again.
                    if (!value.data) {
                        listOf<Button>(
                            kidProfileCb, editRatingButton
                        ).forEach { it.goneView() }
                    }
                }
            }

            else -> Unit
        }
    }
}
