/*
 * Gives create, update and delete error effects the same feedback: the loading state is hidden and
 * a generic error snackbar appears. Other effects pass through without action.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.tv.R
import kotlinx.coroutines.flow.FlowCollector

internal class EditSingleProfileScreenFragmentInitObserversClosure3x1(
    private val fragment: EditSingleProfileScreenFragment
) : FlowCollector<MultipleProfilesContract.Effect> {
    override suspend fun emit(effect: MultipleProfilesContract.Effect) {
        if (effect is MultipleProfilesContract.Effect.CreateProfileError) {
            // Hiding loading here ends the loading state that the update and delete collectors
            // turn on when their Loading states arrive.
            fragment.showLoadingState(false)
            // Each error type shows the same generic message, and no detail from the effect is
            // used.
            fragment.getString(R.string.multiple_profiles_generic_error).also {
                fragment.showSnackbar(it, false)
            }
        }
        if (effect is MultipleProfilesContract.Effect.UpdateProfileError) {
            fragment.showLoadingState(false)
            fragment.getString(R.string.multiple_profiles_generic_error).also {
                fragment.showSnackbar(it, false)
            }
        }
        if (effect is MultipleProfilesContract.Effect.DeleteProfileError) {
            fragment.showLoadingState(false)
            fragment.getString(R.string.multiple_profiles_generic_error).also {
                fragment.showSnackbar(it, false)
            }
        }
    }
}
