/*
 * Feeds kid-age results into the fragment: each success stores its list as availableAges, then,
 * when an existing kid profile is being edited, applies the age entry that matches its
 * kidCategory.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector

internal class EditSingleProfileScreenFragmentSetupKidClosure1x1(
    private val fragment: EditSingleProfileScreenFragment
) : FlowCollector<MultipleProfilesContract.KidAgesState> {
    override suspend fun emit(value: MultipleProfilesContract.KidAgesState) {
        when (value) {
            is MultipleProfilesContract.KidAgesState.Success -> {
                fragment.availableAges = value.data
                // Ages are stored before this check, so a null profile still leaves them available
                // to the fragment.
                val prof = fragment.profile ?: return
                if (!fragment.isCreateProfile && prof.isKidProfile == true) {
                    // When no entry has a matching id, the kid age is left unchanged.
                    value.data.find { it.id == prof.kidCategory }?.let { ages ->
                        fragment.updateKidAge(
                            true, ages.id, ages.name, ages.ratings
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
