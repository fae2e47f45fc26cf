/*
 * Shows the TV grid of profiles in edit mode and sends clicks on to the add-profile or
 * edit-profile screens. prepareView wires a ProfilesController into a GridLayoutManager, starts
 * collecting the available-profiles state from the activity-scoped view model, and then requests
 * the profiles. Each Success state replaces the controller's list, chooses an initial selection
 * and restores RecyclerView focus after the next layout pass. A profile click stores that profile
 * in the same view model before navigating.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.interfaces.ProfileClickListener
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentEditProfilesScreenBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import com.selrano.descarga.ui.views.controllers.ProfilesController
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EditProfilesScreenFragment : BaseAuthScreenFragment<FragmentEditProfilesScreenBinding>(),
    ProfileClickListener {

    /**
     * Activity-scoped, so this fragment and the other fragments of the activity share this
     * instance, along with its state and any profile selected through it.
     */
    private val multipleProfilesViewModel: MultipleProfilesViewModel by activityViewModel()

    override fun getFragmentFingerprint() = FragmentFingerprint("EditProfilesScreenFragment")
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditProfilesScreenBinding
        get() =
        FragmentEditProfilesScreenBinding::inflate

    private val profilesController by lazy {
        ProfilesController(
            itemsCentered = true,
            showEditIcon = true,
            showAddNewProfileButton = true,
            profileClickListener = this,
            isTV = true
        )
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        setupProfilesLayout()
        initObservers()
        // Observers are set up first, so the collector is already waiting when this request is
        // sent.
        multipleProfilesViewModel.setEvent(MultipleProfilesContract.Event.GetAvailableProfiles(100))
        segmentHelper.editProfilesScreenEvent()
    }

    private fun setupProfilesLayout() {
        binding.uiProfilesListContainer.profilesRv.adapter = profilesController.adapter
        // The configured count is doubled to give the span count, so a resource value of 4 gives 8
        // spans; the controller's spanSizeLookup decides how many spans each item takes.
        val numOfItemsPerLine =
            resources.getInteger(R.integer.multi_profiles_settings_item_count) * 2
        binding.uiProfilesListContainer.profilesRv.layoutManager =
            GridLayoutManager(context, numOfItemsPerLine).apply {
                spanSizeLookup = profilesController.spanSizeLookup
            }
        // Halving restores the configured count, so 8 spans gives a line break every 4 items.
        profilesController.itemsLineBreak = numOfItemsPerLine / 2
        binding.cancelButton.setOnClickListener {
            segmentHelper.userClickCancelButtonInEditMode(binding.cancelButton.text.toString())
            findNavController().navigateUp()
        }
    }

    private fun initObservers() {
        // If no flow currently holds an AvailableProfilesState, firstOrNull returns null and
        // nothing is collected.
        launchAtStart {
            // Collect the state flow that currently holds the available profiles state
            multipleProfilesViewModel.stateFlows
                .firstOrNull { it.value is MultipleProfilesContract.AvailableProfilesState }
                ?.collect { state ->
                    when (state) {
                        is MultipleProfilesContract.AvailableProfilesState.Loading -> state.data?.let { data -> }
                        is MultipleProfilesContract.AvailableProfilesState.Success -> state.data.let { data ->
                            profilesController.profilesList = ArrayList(data)
                            // This must run before focusedIndex is read on the next line, so that
                            // the focus position comes from the new list.
                            profilesController.setInitialSelection()
                            binding.uiProfilesListContainer.profilesRv.resetFocusPosition(
                                profilesController.focusedIndex
                            )
                            // The RecyclerView has not laid out the new items yet, so focus is
                            // restored on the next global layout.
                            binding.uiProfilesListContainer.profilesRv.viewTreeObserver?.addOnGlobalLayoutListener(
                                object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        runProtected {
                                            binding.uiProfilesListContainer.profilesRv.restoreFocus()
                                            // The listener removes itself after its first call, so
                                            // focus is restored once per Success and not on every
                                            // later layout.
                                            binding.uiProfilesListContainer.profilesRv.viewTreeObserver?.removeOnGlobalLayoutListener(
                                                this
                                            )
                                        }
                                    }
                                }
                            )
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Left empty; focus changes trigger no action here.
     */
    override fun profileFocused(index: Int) {

    }

    override fun onNewProfileClicked() {
        segmentHelper.userClickNewProfileButtonInEditMode()
        (activity)?.findNavController(R.id.nav_host_fragment)
            ?.navigateFading(R.id.tv_nav_add_new_profile)
    }

    override fun profileClicked(index: Int, profile: ProfileDto) {
        segmentHelper.userClickEditProfileIcon()
        // The profile is stored in the shared view model before navigation starts.
        multipleProfilesViewModel.selectProfile(profile)
        (activity)?.findNavController(R.id.nav_host_fragment)?.navigateFading(
            R.id.tv_nav_edit_single_profile,
            bundleOf(
                "can_delete_profile" to (profile.isMainProfile != true)
            )
        )
    }

    /**
     * Left empty; color clicks are ignored on this screen.
     */
    override fun onColorClicked(index: Int, color: AvailableProfileIconColorDto) {

    }
}
